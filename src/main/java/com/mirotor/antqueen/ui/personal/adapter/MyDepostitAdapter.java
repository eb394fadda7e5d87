/*
 * Shows deposit records in the shared earning-detail row layout. The base adapter inflates the
 * layout and calls convert for each bound row. convert copies the record's title, date and price
 * into the three text views.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.MyDespositBean;

/**
 * 我的保证金明细适配器
 */

public class MyDepostitAdapter extends BaseQuickAdapter<MyDespositBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public MyDepostitAdapter(Context mContext) {
        super(R.layout.item_earning_detail);
        context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyDespositBean.DataBean.ListBean item) {
        // All three texts are set on every bind, so a recycled row never shows an older record's
        // values.
        helper.setText(R.id.tv_type, item.getTitle());
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_price, item.getPrice());
    }
}
