package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class CarStateDedailBean {
    private List<List<String>> data;

    public List<List<String>> getData() {
        return data;
    }

    public void setData(List<List<String>> data) {
        this.data = data;
    }
}
