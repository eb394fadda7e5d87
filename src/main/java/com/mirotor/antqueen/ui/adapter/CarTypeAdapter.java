package com.mirotor.antqueen.ui.adapter;

import android.content.Context;

import com.mirotor.antqueen.ui.carstate.bean.CarTypeBean;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * Rows of the car types to pick from (name).
 */
public class CarTypeAdapter extends TextRowAdapter<CarTypeBean.Data> {

    public CarTypeAdapter(Context context, List<CarTypeBean.Data> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(CarTypeBean.Data item, int position) {
        return item.getCarType();
    }
}
