package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

/** Reply model of Config.CAR_STATUS_DETAIL, filled from the server's JSON by CarStateDetailActivity. */
public class CarStateDedailBean {
    private List<List<String>> data;

    public List<List<String>> getData() {
        return data;
    }
}
