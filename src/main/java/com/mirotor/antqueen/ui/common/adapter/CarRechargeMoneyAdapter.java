/*
 * Binds RechargeModel.DataBean.FcListBean offers into item_car_recharge rows and highlights the
 * row whose position equals the stored clickPos. The caller chooses the row with setClickPos, and
 * convert reads that value each time a row is bound. The selected row gets white text and white
 * divider lines on the selected background. Every other row gets grey text, orange-red prices and
 * light grey lines.
 */
package com.mirotor.antqueen.ui.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.RechargeModel;
import com.mirotor.antqueen.util.TextViewUtil;

public class CarRechargeMoneyAdapter extends BaseQuickAdapter<RechargeModel.DataBean.FcListBean, BaseViewHolder> {

    /**
     * Adapter positions start at 0, so -1 matches no row and nothing is highlighted until
     * setClickPos is called.
     */
    private int clickPos = -1;
    /**
     * Only TextViewUtil.setText uses this context, while the colour lookups below go through the
     * base class's mContext.
     */
    private Context context;

    public CarRechargeMoneyAdapter(Context mContext) {
        super(R.layout.item_car_recharge);
        context = mContext;
    }

    public int getClickPos() {
        return clickPos;
    }

    /**
     * Only stores the index, so rows already on screen keep their old colours until the adapter
     * binds them again, for example after notifyDataSetChanged.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeModel.DataBean.FcListBean item) {

        // Runs on the price view before the price text is written on the next line.
        TextViewUtil.setText(context, helper.getView(R.id.tv_item_money));
        helper.setText(R.id.tv_item_money, item.getPrice());

        helper.setText(R.id.tv_m_price, item.getM_price() + "元");
        helper.setText(R.id.tv_i_price, item.getI_price() + "元");


        helper.setText(R.id.car_ticket, "送" + item.getFc_day() + "天房车使用权");

        // Compares the holder's adapter position rather than an index into the data list, and with
        // the default of -1 no row matches.
        if (helper.getAdapterPosition() == getClickPos()) {
            helper.setTextColor(R.id.tv_item_money, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setTextColor(R.id.tv2, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setTextColor(R.id.tv3, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setTextColor(R.id.tv_m_price, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setTextColor(R.id.tv_i_price, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setTextColor(R.id.car_ticket, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setBackgroundColor(R.id.line, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setBackgroundColor(R.id.line2,mContext.getResources().getColor(R.color.color_ffffff));
            helper.setBackgroundRes(R.id.ll_recharge, R.drawable.shape_recharge_money_sel_bg);
        } else {
            helper.setTextColor(R.id.tv_item_money, mContext.getResources().getColor(R.color.color_666666));
            helper.setTextColor(R.id.car_ticket, mContext.getResources().getColor(R.color.color_666666));
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.color_666666));
            helper.setTextColor(R.id.tv2, mContext.getResources().getColor(R.color.color_666666));
            helper.setTextColor(R.id.tv3, mContext.getResources().getColor(R.color.color_666666));
            helper.setTextColor(R.id.tv_m_price, mContext.getResources().getColor(R.color.color_ff602a));
            helper.setTextColor(R.id.tv_i_price, mContext.getResources().getColor(R.color.color_ff602a));
            helper.setBackgroundColor(R.id.line, mContext.getResources().getColor(R.color.color_dddddd));
            helper.setBackgroundColor(R.id.line2,mContext.getResources().getColor(R.color.color_dddddd));
            helper.setBackgroundRes(R.id.ll_recharge, R.drawable.shape_item_recharge_money);
        }
    }
}
