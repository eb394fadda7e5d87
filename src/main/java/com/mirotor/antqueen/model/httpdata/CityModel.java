/*
 * Holds five String values for a city and its province, written and read through plain accessors.
 * Its only logic is toString, which renders the city and province names together for display.
 */
package com.mirotor.antqueen.model.httpdata;

public class CityModel {

    private String city_id;
    private String city_name;
    private String initial;
    private String prov_id;
    private String prov_name;

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setProv_id(String prov_id) {
        this.prov_id = prov_id;
    }

    public void setProv_name(String prov_name) {
        this.prov_name = prov_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getInitial() {
        return initial;
    }

    public String getProv_id() {
        return prov_id;
    }

    public String getProv_name() {
        return prov_name;
    }

    @Override
    public String toString() {
        // Joins city_name and prov_name with a hyphen: city_name "Suzhou" and prov_name "Jiangsu"
        // give "Suzhou-Jiangsu". A null field is appended as the text "null", so an unset province
        // yields "Suzhou-null".
        StringBuilder objString=new StringBuilder();
        objString.append(city_name).append("-").append(prov_name);
        return objString.toString();
    }
}
