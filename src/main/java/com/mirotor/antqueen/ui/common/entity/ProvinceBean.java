package com.mirotor.antqueen.ui.common.entity;

public class ProvinceBean {
    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
