/*
 * Turns each province entry of CarInFromAtionMedel.DataBean into a text row whose title is its
 * province string, and leaves all other row handling to TextRowAdapter.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;

import com.mirotor.antqueen.model.CarInFromAtionMedel;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * Provinces of the city picker.
 */
public class ListMainSelect2 extends TextRowAdapter<CarInFromAtionMedel.DataBean> {

    public ListMainSelect2(Context context, List<CarInFromAtionMedel.DataBean> list) {
        super(context, list);
    }

    /**
     * Position is unused, and the result is getProvince unchanged, so a null province gives a null
     * title.
     */
    @Override
    protected CharSequence title(CarInFromAtionMedel.DataBean item, int position) {
        return item.getProvince();
    }
}
