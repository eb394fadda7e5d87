package com.mirotor.antqueen.adapter;

import android.content.Context;

import com.mirotor.antqueen.model.SelectCityForGuaranteeBean;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * Cities of the chosen province in the extended-warranty city picker's drawer.
 */
public class LeftSelectCityForGuaranteeAdapter extends TextRowAdapter<SelectCityForGuaranteeBean.DataBean.CityBean> {

    public LeftSelectCityForGuaranteeAdapter(List<SelectCityForGuaranteeBean.DataBean.CityBean> list, Context context) {
        super(context, list);
    }

    @Override
    protected CharSequence title(SelectCityForGuaranteeBean.DataBean.CityBean item, int position) {
        return item.getCity_name();
    }
}
