/*
 * Supplies each city entry's name as its row title through the title override of TextRowAdapter,
 * and keeps no state of its own.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;

import com.mirotor.antqueen.model.CarInFromAtionMedel;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * Cities of the chosen province in the city picker's drawer.
 */
public class LeftListMainSelect2 extends TextRowAdapter<CarInFromAtionMedel.DataBean.CitysBean> {

    public LeftListMainSelect2(Context context, List<CarInFromAtionMedel.DataBean.CitysBean> list) {
        super(context, list);
    }

    /**
     * The position argument is ignored, and getCity_name is returned as it is, so a null city name
     * gives a null title.
     */
    @Override
    protected CharSequence title(CarInFromAtionMedel.DataBean.CitysBean item, int position) {
        return item.getCity_name();
    }
}
