package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.util.DisplayUtil;

import java.util.List;

/**
 * Grid of report or car pictures by URL, each a centre-cropped thumbnail built in code.
 */
public class GridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> urls;

    public GridAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(context, 80)));
        }
        Glide.with(context).load(urls.get(position)).placeholder(R.mipmap.picture_default)
                .error(R.mipmap.picture_default).centerCrop().into(image);
        return image;
    }
}
