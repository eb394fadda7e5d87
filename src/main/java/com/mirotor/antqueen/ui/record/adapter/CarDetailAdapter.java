/*
 * Feeds an AdapterView with two-column rows: each inner list gives a title at index 0 and a
 * right-hand value at index 1, and views are recycled through a holder stored in each view's tag.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirotor.antqueen.R;

import java.util.List;

public class CarDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<List<String>> mLists;

    public CarDetailAdapter(Context context, List<List<String>> list) {
        this.mContext = context;
        this.mLists = list;
    }

    @Override
    public int getCount() {
        // mLists must not be null, because no empty default is kept.
        return mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        List<String> list = mLists.get(position);
        ViewHoler holer;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.car_state_detail_item, null);
            holer = new ViewHoler();
            holer.titleView = (TextView) view.findViewById(R.id.title_view);
            holer.rightView = (TextView) view.findViewById(R.id.right_view);
            view.setTag(holer);
        } else {
            holer = (ViewHoler) view.getTag();
        }
        // An inner list with fewer than two entries throws IndexOutOfBoundsException here, and any
        // extra entries are ignored.
        holer.titleView.setText(list.get(0));
        holer.rightView.setText(list.get(1));
        return view;
    }

    static class ViewHoler {
        TextView titleView;
        TextView rightView;
    }
}
