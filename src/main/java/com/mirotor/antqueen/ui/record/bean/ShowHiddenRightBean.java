/*
 * Groups a list of CarRightListBean entries with one visibility flag; is_show has no access
 * modifier, so classes in this package can also set it directly.
 */
package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class ShowHiddenRightBean {
    boolean is_show;
    private List<CarRightListBean> list;

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public List<CarRightListBean> getList() {
        return list;
    }

    public void setList(List<CarRightListBean> list) {
        this.list = list;
    }
}
