/*
 * Lists car interior options as name and value pairs, and highlights the row whose adapter
 * position equals clickPos with an orange background, line and text. clickPos starts at -1, so no
 * row is highlighted until setClickPos is called. setClickPos only stores the value, so the caller
 * must refresh the adapter for the highlight to move.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.OptionBean;

public class OptionAdapter2 extends BaseQuickAdapter<OptionBean.DataBean.CarInteriorDataBean, BaseViewHolder> {


    /**
     * -1 matches no adapter position, meaning nothing is highlighted.
     */
    private int clickPos = -1;
    private Context context;

    public OptionAdapter2(Context mContext) {
        super(R.layout.item_option);
        this.context = mContext;
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OptionBean.DataBean.CarInteriorDataBean item) {

        helper.setText(R.id.tv_type, item.getName());
        helper.setText(R.id.tv_des, item.getValue());
        // getAdapterPosition counts any header rows the base adapter adds, so clickPos has to be
        // given in those same adapter positions.
        if (helper.getAdapterPosition() == getClickPos()) {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_radius3_colorfff4f0);
            helper.setBackgroundColor(R.id.line, context.getResources().getColor(R.color.color_ff602a));
            helper.setTextColor(R.id.tv_type, context.getResources().getColor(R.color.color_ff602a));
            helper.setTextColor(R.id.tv_des, context.getResources().getColor(R.color.color_ff602a));

        } else {
            // Every style is reset here so a recycled row that was highlighted returns to gray
            // text and a light line.
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_radius3_colorf8f8f8);
            helper.setBackgroundColor(R.id.line, context.getResources().getColor(R.color.color_eeeeee));
            helper.setTextColor(R.id.tv_type, context.getResources().getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_des, context.getResources().getColor(R.color.color_999999));

        }
    }
}
