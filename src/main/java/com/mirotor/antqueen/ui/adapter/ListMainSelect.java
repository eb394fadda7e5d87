package com.mirotor.antqueen.ui.adapter;

import android.content.Context;

import com.mirotor.antqueen.info.CityBean;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * Provinces of the traffic-violation city picker.
 */
public class ListMainSelect extends TextRowAdapter<CityBean.ResultBean.DataBean> {

    public ListMainSelect(Context context, List<CityBean.ResultBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(CityBean.ResultBean.DataBean item, int position) {
        return item.getProvince();
    }
}
