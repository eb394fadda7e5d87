/*
 * Holds one entry: a string value, a list of strings, and two flags for whether it is shown and
 * whether it is marked different; ShowHiddenRightBean keeps a list of these.
 */
package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class CarRightListBean {

    private String car_value;
    private boolean is_show;
    private List<String> list;
    /**
     * Starts false, so a new entry is not marked different until setIs_difference is called;
     * is_show has no initializer and also starts false.
     */
    private boolean is_difference=false;

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public String getCar_value() {
        return car_value;
    }

    public void setCar_value(String car_value) {
        this.car_value = car_value;
    }
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public boolean isIs_difference() {
        return is_difference;
    }

    public void setIs_difference(boolean is_difference) {
        this.is_difference = is_difference;
    }

    @Override
    public String toString() {
        // Only car_value is printed; the list and both flags are left out.
        return "CarRightListBean{" +
                "car_value='" + car_value + '\'' +
                '}';
    }
}
