/*
 * Carries a single city name string. The no-argument constructor leaves it null until
 * setLocationCity assigns one.
 */
package com.mirotor.antqueen.ui.common.entity;

public class LocationEntity {
    private String locationCity;

    public LocationEntity(String locationCity) {
        this.locationCity = locationCity;
    }

    public LocationEntity() {
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }
}
