package com.mirotor.antqueen.model;

public class InsuranceCompanyModel {
    private String name;
    private String m;
    private String letter;
    private String pingyin_name;
    private String image;
    private String is_able;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getPingyin_name() {
        return pingyin_name;
    }

    public void setPingyin_name(String pingyin_name) {
        this.pingyin_name = pingyin_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_able() {
        return is_able;
    }

    public void setIs_able(String is_able) {
        this.is_able = is_able;
    }
}
