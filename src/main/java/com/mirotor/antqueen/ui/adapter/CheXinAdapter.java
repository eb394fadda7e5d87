package com.mirotor.antqueen.ui.adapter;

import android.content.Context;

import com.mirotor.antqueen.info.CheXinInfo;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * Rows of the car information lookup: each field's name with the car's value below it.
 */
public class CheXinAdapter extends TextRowAdapter<CheXinInfo> {

    public CheXinAdapter(Context context, List<CheXinInfo> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(CheXinInfo item, int position) {
        return item.getName();
    }

    @Override
    protected CharSequence detail(CheXinInfo item, int position) {
        return item.getCarName();
    }
}
