package com.mirotor.antqueen.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * ListView adapter whose rows are built in code: a title line and, when there is one, a grey
 * detail line below it. Subclasses say what each item shows.
 */
public abstract class TextRowAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> list;

    protected TextRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** The title of the item. */
    protected abstract CharSequence title(T item, int position);

    /** The detail line of the item; null or empty hides it. */
    protected CharSequence detail(T item, int position) {
        return null;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padH = DisplayUtil.dip2px(context, 15);
            int padV = DisplayUtil.dip2px(context, 12);
            row.setPadding(padH, padV, padH, padV);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            title.setTextSize(15);
            title.setTextColor(Color.parseColor("#333333"));
            row.addView(title);
            TextView detail = new TextView(context);
            detail.setTextSize(13);
            detail.setTextColor(Color.parseColor("#999999"));
            detail.setPadding(0, DisplayUtil.dip2px(context, 4), 0, 0);
            row.addView(detail);
        }
        T item = getItem(position);
        ((TextView) row.getChildAt(0)).setText(title(item, position));
        CharSequence detailText = detail(item, position);
        TextView detail = (TextView) row.getChildAt(1);
        detail.setText(detailText);
        detail.setVisibility(TextUtils.isEmpty(detailText) ? View.GONE : View.VISIBLE);
        return row;
    }
}
