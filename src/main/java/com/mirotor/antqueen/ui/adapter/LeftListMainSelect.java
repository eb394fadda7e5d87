package com.mirotor.antqueen.ui.adapter;

import android.content.Context;

import com.mirotor.antqueen.info.CityBean;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * Cities of the chosen province in the traffic-violation city picker's drawer.
 */
public class LeftListMainSelect extends TextRowAdapter<CityBean.ResultBean.DataBean.ListBean> {

    public LeftListMainSelect(Context context, List<CityBean.ResultBean.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(CityBean.ResultBean.DataBean.ListBean item, int position) {
        return item.getCity();
    }
}
