package com.mirotor.antqueen.ui.common.entity;

/** Province row of the province/city pickers. */
public class ProvinceBean {
    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }
}
