/*
 * Holds one insurance company as six strings; implementing Serializable lets a whole instance be
 * put into an Intent extra or a Bundle.
 */
package com.mirotor.antqueen.model;

import java.io.Serializable;

/** Reply model filled from the server's JSON by NewInsuranceBrandImpl. */
public class InsuranceCompanyModel implements Serializable {
    private String name;
    private String m;
    private String letter;
    private String pingyin_name;
    private String image;
    private String is_able;

    public String getName() {
        return name;
    }

    public String getM() {
        return m;
    }

    public String getLetter() {
        return letter;
    }

    /**
     * The only setter, so letter is the one field callers can change after mapping; it stores the
     * given reference as is.
     */
    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getPingyin_name() {
        return pingyin_name;
    }

    public String getImage() {
        return image;
    }

    public String getIs_able() {
        return is_able;
    }
}
