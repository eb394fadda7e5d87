/*
 * Shows colour names as plain strings. The row whose adapter position equals clickPos gets the
 * highlighted background and text colour, and all other rows get the normal pair.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;

public class ChooseColorAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * -1 matches no adapter position, so nothing starts highlighted.
     */
    private int clickPos = -1;//点击的下标

    public ChooseColorAdapter2(Context mContext) {
        super(R.layout.item_color2);
        context = mContext;
    }

    public int getClickPos() {
        return clickPos;
    }

    /**
     * Stores the index only. A redraw is needed before the highlight moves.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_color, item);
        // Background and text colour are both set in each branch, so a reused row never mixes a
        // selected and a normal look.
        if (helper.getAdapterPosition() == getClickPos()) {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_radius3_colorfff4f0);
            helper.setTextColor(R.id.tv_color, context.getResources().getColor(R.color.color_ff602a));
        } else {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_radius3_colorf8f8f8);
            helper.setTextColor(R.id.tv_color, context.getResources().getColor(R.color.color_555555));
        }
    }
}
