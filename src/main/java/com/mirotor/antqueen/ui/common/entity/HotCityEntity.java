/*
 * Holds a list of CityBean.CityListBean entries, stored by reference exactly as passed. The
 * no-argument constructor leaves the list null until setCityListBeen assigns it.
 */
package com.mirotor.antqueen.ui.common.entity;

import java.util.List;

public class HotCityEntity {

    private List<CityBean.CityListBean> cityListBeen;

    public HotCityEntity(List<CityBean.CityListBean> cityListBeen) {
        this.cityListBeen = cityListBeen;
    }

    public HotCityEntity() {
    }

    public List<CityBean.CityListBean> getCityListBeen() {
        return cityListBeen;
    }

    public void setCityListBeen(List<CityBean.CityListBean> cityListBeen) {
        this.cityListBeen = cityListBeen;
    }
}
