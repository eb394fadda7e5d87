/*
 * Adapts a list of BrandInfo to rows inflated from R.layout.item and reuses any row passed back
 * in. A row shows its letter heading only when its letter differs from the previous item's letter.
 * The headings are right only if items sharing a letter are next to each other; otherwise a letter
 * heads more than one group.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.BrandInfo;

import java.util.List;

/**
 * The A-Z brand list (sorted by letter): logo and name, with the letter heading shown on the first
 * brand of each letter. Rows use {@code R.layout.item}.
 */
public class BrandAdapter extends BaseAdapter {

    private final Context context;
    private final List<BrandInfo> list;

    public BrandAdapter(Context context, List<BrandInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever requested; getItem and getView have no
        // null check of their own.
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item, parent, false);
        }
        BrandInfo info = list.get(position);
        TextView letter = (TextView) view.findViewById(R.id.catalog);
        String current = info.getLetter();
        String previous = position > 0 ? list.get(position - 1).getLetter() : null;
        // For letters A, A, B, row 0 shows A, row 1 hides its heading and row 2 shows B. The GONE
        // branch matters because a reused row may still show an old heading, and TextUtils.equals
        // treats two nulls as equal.
        if (position == 0 || !TextUtils.equals(current, previous)) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(current);
        } else {
            letter.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.title)).setText(info.getBrand_name());
        ImageView logo = (ImageView) view.findViewById(R.id.iv);
        // This is checked because the inflated layout may lack R.id.iv, and a failed load shows
        // car_brand_hold.
        if (logo != null) {
            Glide.with(context).load(info.getBrandImage()).error(R.drawable.car_brand_hold).into(logo);
        }
        return view;
    }
}
