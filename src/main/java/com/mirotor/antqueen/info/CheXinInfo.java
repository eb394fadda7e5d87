/*
 * Mutable holder pairing a name with a car name; both fields start null and change only through
 * their setters.
 */
package com.mirotor.antqueen.info;

/** One car-letter row: name and car name. */
public class CheXinInfo {
    private String name;
    private String carName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }
}
