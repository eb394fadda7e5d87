/*
 * Reuses the earnings-detail row layout to list spending records, labelling every row 消费 and
 * showing its date and amount as a negative.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.RechrgeRecordBean;

public class ConsumeRecordAdapter extends BaseQuickAdapter<RechrgeRecordBean.DataBean, BaseViewHolder> {
    private Context context;

    public ConsumeRecordAdapter(Context mContext) {
        super(R.layout.item_earning_detail);
        context = mContext;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechrgeRecordBean.DataBean item) {
        // The price colour is set from color_ff602a on every bind, and the price gets a leading
        // minus, so 30 is shown as -30.
        helper.setTextColor(R.id.tv_price, context.getResources().getColor(R.color.color_ff602a));
        helper.setText(R.id.tv_type, "消费");
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_price, "-" + item.getPrice());
    }
}
