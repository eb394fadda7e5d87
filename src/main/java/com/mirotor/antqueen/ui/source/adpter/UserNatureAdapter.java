/*
 * Lists use-nature options as item_option rows, each showing a name and value, and highlights at
 * most one row. clickPos holds the highlighted adapter position, with -1 meaning none. convert
 * compares each holder's adapter position against it and applies either the orange selected
 * background, divider and text colours or the grey defaults.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.OptionBean;

public class UserNatureAdapter extends BaseQuickAdapter<OptionBean.DataBean.UseNatureDataBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row starts highlighted.
     */
    private int clickPos =-1;

    public int getClickPos() {
        return clickPos;
    }

    /**
     * Only stores the position; the caller must notify the adapter for the highlight to move, e.g.
     * setClickPos(2) followed by notifyDataSetChanged.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    private Context context;
    public UserNatureAdapter(Context mContext) {
        super(R.layout.item_option);
        this.context=mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OptionBean.DataBean.UseNatureDataBean item) {
        helper.setText(R.id.tv_type,item.getName());
        helper.setText(R.id.tv_des,item.getValue());
        // Both branches set every styled view, so a recycled row that was highlighted is fully
        // reset to the grey style.
        if (helper.getAdapterPosition() == getClickPos()) {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_radius3_colorfff4f0);
            helper.setBackgroundColor(R.id.line, context.getResources().getColor(R.color.color_ff602a));
            helper.setTextColor(R.id.tv_type, context.getResources().getColor(R.color.color_ff602a));
            helper.setTextColor(R.id.tv_des, context.getResources().getColor(R.color.color_ff602a));
        } else {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_radius3_colorf8f8f8);
            helper.setBackgroundColor(R.id.line, context.getResources().getColor(R.color.color_eeeeee));
            helper.setTextColor(R.id.tv_type, context.getResources().getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_des, context.getResources().getColor(R.color.color_999999));
        }
    }
}
