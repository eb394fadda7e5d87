package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

/** Left-column entry of the car-model parameter screen: its parameter names and whether it is expanded. */
public class IsShowBean {
    private boolean is_show;
    private List<String> list;

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
