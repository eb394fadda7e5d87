package com.mirotor.antqueen.ui.adapter;

import android.content.Context;

import com.mirotor.antqueen.info.BrandInfo;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * The sub-brands of a chosen brand, each with its hint (if any) below.
 */
public class BrandsAdapetr extends TextRowAdapter<BrandInfo> {

    public BrandsAdapetr(Context context, List<BrandInfo> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(BrandInfo item, int position) {
        return item.getBrand_name();
    }

    @Override
    protected CharSequence detail(BrandInfo item, int position) {
        return item.getBrand_hint();
    }
}
