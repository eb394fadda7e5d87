/*
 * Fills each bid row of R.layout.item_bid from one list entry: the bidder's user type, the price
 * with a 万 suffix, and the creation time, each read straight from the entry.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.BidListBean;

public class BidListAdapter extends BaseQuickAdapter<BidListBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private int position = -1;

    public BidListAdapter(Context mContext) {
        super(R.layout.item_bid);
        context = mContext;
        position = position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BidListBean.DataBean.ListBean item) {
        // All three texts are overwritten on every bind, so a recycled row keeps none of an
        // earlier bid.
        helper.setText(R.id.tv_name, item.getUserType());
        helper.setText(R.id.tv_price, item.getPrice() + "万");
        helper.setText(R.id.tv_time, item.getCreated_at());
    }
}
