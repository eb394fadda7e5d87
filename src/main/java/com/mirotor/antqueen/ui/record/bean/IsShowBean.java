package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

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
