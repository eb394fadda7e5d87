/*
 * Shows Integer amounts in item_recharge rows and highlights the row whose adapter position equals
 * clickPos. The highlighted row gets white text on the selected background, and the others get
 * grey text on the plain background. The selection is set from outside through setClickPos and is
 * read only when a row is bound.
 */
package com.mirotor.antqueen.ui.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.util.TextViewUtil;

public class RechargeMoneyAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int clickPos = -1;
    private Context context;

    public RechargeMoneyAdapter(Context mContext) {
        super(R.layout.item_recharge);
        context = mContext;
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {

        helper.setText(R.id.tv_item_money, String.valueOf(item));
        // Runs after the amount text is written, so it acts on a view that already holds the
        // number.
        TextViewUtil.setText(context, helper.getView(R.id.tv_item_money));

        // With the default clickPos of -1 no row matches, and every row takes the grey branch.
        if (helper.getAdapterPosition() == getClickPos()) {
            helper.setTextColor(R.id.tv_item_money, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setBackgroundRes(R.id.ll_recharge, R.drawable.shape_recharge_money_sel_bg);
        } else {
            helper.setTextColor(R.id.tv_item_money, mContext.getResources().getColor(R.color.color_666666));
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.color_666666));
            helper.setBackgroundRes(R.id.ll_recharge, R.drawable.shape_item_recharge_money);
        }
    }
}
