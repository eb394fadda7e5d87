/*
 * Lists condition strings in item_condition rows and hides a row's ll container when its condition
 * is null or empty, so blank entries take no space.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.ConditionBean;

public class ConditionAdapter extends BaseQuickAdapter<ConditionBean, BaseViewHolder> {


    private Context context;

    public ConditionAdapter(Context mContext) {
        super(R.layout.item_condition);
        this.context = mContext;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConditionBean item) {
        helper.setText(R.id.tv_condition, item.getCondition());
        // TextUtils.isEmpty treats null and "" alike, and setGone with false gives GONE, so the
        // row collapses in both cases.
        if (TextUtils.isEmpty(item.getCondition())) {
            helper.setGone(R.id.ll, false);
        } else {
            helper.setGone(R.id.ll, true);
        }
    }

}
