package com.mirotor.antqueen.ui.adapter;

import android.content.Context;

import com.mirotor.antqueen.info.SelectResultInfo;
import com.mirotor.antqueen.util.TextRowAdapter;

import java.util.List;

/**
 * One row per traffic violation: what was done, then when, where, points and fine.
 */
public class SelectResultAdapter extends TextRowAdapter<SelectResultInfo> {

    public SelectResultAdapter(Context context, List<SelectResultInfo> list) {
        super(context, list);
    }

    @Override
    protected CharSequence title(SelectResultInfo item, int position) {
        return item.getReason();
    }

    @Override
    protected CharSequence detail(SelectResultInfo item, int position) {
        return item.getTime() + "\n" + item.getPlace() + "\n扣分：" + item.getScore() + "  罚款：" + item.getMoney() + "元";
    }
}
