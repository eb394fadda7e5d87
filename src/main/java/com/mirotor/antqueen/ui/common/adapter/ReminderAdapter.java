/*
 * Binds a list of strings into item_reminder rows, one string per row, in the tv_reminder text.
 */
package com.mirotor.antqueen.ui.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;

public class ReminderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int clickPos = -1;
    private Context context;

    public ReminderAdapter(Context mContext) {
        super(R.layout.item_reminder);
        context = mContext;
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        // Each bind overwrites the text, so a recycled row never keeps an earlier reminder.
        helper.setText(R.id.tv_reminder, item);
    }
}
