package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.mirotor.antqueen.util.RightAreaModel;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * One row per province with its cities listed below.
 */
public class RightAreaAdapter extends TextRowAdapter<RightAreaModel> {

    public RightAreaAdapter(Context context, List<RightAreaModel> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(RightAreaModel item, int position) {
        return item.getPROVINCE();
    }

    @Override
    protected CharSequence detail(RightAreaModel item, int position) {
        return item.getCITY_LIST() == null ? null : TextUtils.join("、", item.getCITY_LIST());
    }
}
