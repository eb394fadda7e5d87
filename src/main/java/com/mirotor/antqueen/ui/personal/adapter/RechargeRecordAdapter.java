/*
 * Shows recharge records in the shared earning-detail row layout. Each row gets the fixed label
 * "充值", the record's date, and its price prefixed with "+".
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.RechrgeRecordBean;

/**
 * 充值记录适配器
 */

public class RechargeRecordAdapter extends BaseQuickAdapter<RechrgeRecordBean.DataBean, BaseViewHolder> {

    private Context context;

    public RechargeRecordAdapter(Context mContext) {
        super(R.layout.item_earning_detail);
        context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechrgeRecordBean.DataBean item) {
        // The price colour is set on every bind, so it is always dark grey, whatever the layout's
        // default colour is.
        helper.setTextColor(R.id.tv_price,context.getResources().getColor(R.color.color_333333));
        helper.setText(R.id.tv_type,"充值");
        helper.setText(R.id.tv_time,item.getDate());
        // The plus sign is joined onto the price text, so "50" is shown as "+50".
        helper.setText(R.id.tv_price,"+"+item.getPrice());
    }
}
