/*
 * Gives TextRowAdapter one row per city, titled by that city's city_name. The constructor takes
 * the list first and passes it to the superclass as (context, list).
 */
package com.mirotor.antqueen.ui.othertools;

import android.content.Context;

import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * Cities of the chosen province in the inspection-booking city picker's drawer.
 */
public class LeftListCitySelectAdapter extends TextRowAdapter<CitySelcetBean.DataBean.CityBean> {

    public LeftListCitySelectAdapter(List<CitySelcetBean.DataBean.CityBean> list, Context context) {
        super(context, list);
    }

    @Override
    protected CharSequence title(CitySelcetBean.DataBean.CityBean item, int position) {
        return item.getCity_name();
    }
}
