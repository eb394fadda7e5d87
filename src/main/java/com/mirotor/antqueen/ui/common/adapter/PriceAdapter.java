/*
 * Binds RechargeModel.DataBean.ListBean prices, prefixed with "¥", into item_price rows. The row
 * at the stored clickPos gets the first background, white text and a visible arrow. Every other
 * row gets the second background, orange-red text and a hidden arrow. clickPos starts at -1, so no
 * row is marked until setClickPos is called and the rows are bound again.
 */
package com.mirotor.antqueen.ui.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.RechargeModel;

public class PriceAdapter extends BaseQuickAdapter<RechargeModel.DataBean.ListBean, BaseViewHolder> {

    private int clickPos = -1;
    private Context context;

    public PriceAdapter(Context mContext) {
        super(R.layout.item_price);
        context = mContext;
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeModel.DataBean.ListBean item) {

        helper.setText(R.id.tv_price, "¥" + item.getPrice());

        // Both branches set the background, the colour and the arrow, because a recycled row would
        // otherwise keep the state of the row it last showed.
        if (helper.getAdapterPosition() == getClickPos()) {
            helper.setBackgroundRes(R.id.rl_price_bg, R.drawable.shape_radius100_colorff602a);
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setVisible(R.id.iv_arrow, true);
        } else {
            helper.setBackgroundRes(R.id.rl_price_bg, R.drawable.shape_radius100_colorff602a2);
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_ff602a));
            helper.setVisible(R.id.iv_arrow, false);
        }
    }
}
