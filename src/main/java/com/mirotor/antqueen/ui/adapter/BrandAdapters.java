/*
 * Adapts a list of BrandInfo to grid cells built in code rather than inflated. A new cell gets its
 * image view and single-line label once; reused cells keep that structure, and only the image and
 * label text change per position. The image comes from getUrl(), whereas BrandAdapter loads
 * getBrandImage().
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.BrandInfo;
import com.mirotor.antqueen.util.DisplayUtil;

import java.util.List;

/**
 * Grid of the hot brands: logo above name, built in code.
 */
public class BrandAdapters extends BaseAdapter {

    private final List<BrandInfo> list;
    private final Context context;

    public BrandAdapters(List<BrandInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes any convertView is a cell made by this adapter, and any other view
        // passed back would throw ClassCastException.
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int pad = DisplayUtil.dip2px(context, 6);
            cell.setPadding(pad, pad, pad, pad);
            // AbsListView.LayoutParams is the type a list or grid parent expects for its children.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int size = DisplayUtil.dip2px(context, 36);
            // The add order fixes the indexes used below: child 0 is the 36-unit square image and
            // child 1 is the label, so inserting another view first would break the getChildAt
            // calls.
            cell.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setTextSize(12);
            name.setTextColor(Color.parseColor("#333333"));
            name.setGravity(Gravity.CENTER);
            name.setSingleLine(true);
            cell.addView(name);
        }
        BrandInfo info = list.get(position);
        Glide.with(context).load(info.getUrl()).error(R.drawable.car_brand_hold).into((ImageView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(info.getBrand_name());
        return cell;
    }
}
