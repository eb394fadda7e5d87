package com.mirotor.antqueen.ui.adapter;

import android.content.Context;

import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * Rows of an insurance report. Type 1 (policy): each label with its value below. Type 2 (claims):
 * each claim's date with its description below.
 */
public class InsuranceInformationAdapter extends TextRowAdapter<String> {

    private final String[] labels;
    private final int type;

    public InsuranceInformationAdapter(Context context, String[] labels, List<String> values, int type) {
        super(context, values);
        this.labels = labels;
        this.type = type;
    }

    @Override
    protected CharSequence title(String value, int position) {
        String label = labels != null && position < labels.length ? labels[position] : "";
        return type == 1 ? label + "：" : label;
    }

    @Override
    protected CharSequence detail(String value, int position) {
        return value;
    }
}
