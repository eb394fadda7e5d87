/*
 * Gives TextRowAdapter one row per province, titled by province_name. Unlike the city adapter, its
 * constructor takes the context before the list.
 */
package com.mirotor.antqueen.ui.othertools;

import android.content.Context;

import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * Provinces of the inspection-booking city picker.
 */
public class ListCityAdapter extends TextRowAdapter<CitySelcetBean.DataBean> {

    public ListCityAdapter(Context context, List<CitySelcetBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(CitySelcetBean.DataBean item, int position) {
        return item.getProvince_name();
    }
}
