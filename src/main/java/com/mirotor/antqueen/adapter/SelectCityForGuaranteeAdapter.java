package com.mirotor.antqueen.adapter;

import android.content.Context;

import com.mirotor.antqueen.model.SelectCityForGuaranteeBean;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * Provinces of the extended-warranty city picker.
 */
public class SelectCityForGuaranteeAdapter extends TextRowAdapter<SelectCityForGuaranteeBean.DataBean> {

    public SelectCityForGuaranteeAdapter(Context context, List<SelectCityForGuaranteeBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(SelectCityForGuaranteeBean.DataBean item, int position) {
        return item.getProvince_name();
    }
}
