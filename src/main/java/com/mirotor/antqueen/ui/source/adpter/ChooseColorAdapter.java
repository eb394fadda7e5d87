/*
 * Shows colour options, each with a label and an image loaded through GlideUtil. The row at
 * clickPos gets one rounded background drawable and every other row gets another, so one choice
 * reads as selected after the caller sets clickPos and refreshes.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.ColorBean;
import com.mirotor.antqueen.util.GlideUtil;

public class ChooseColorAdapter extends BaseQuickAdapter<ColorBean.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * -1 matches no adapter position, so no colour looks selected at first.
     */
    private int clickPos = -1;//点击的下标

    public ChooseColorAdapter(Context mContext) {
        super(R.layout.item_color);
        context = mContext;
    }

    public int getClickPos() {
        return clickPos;
    }

    /**
     * Only stores the index; the caller must notify the adapter for backgrounds to change.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColorBean.DataBean item) {
        helper.setText(R.id.tv_color, item.getText());
        GlideUtil.display(mContext, (ImageView) helper.getView(R.id.iv_color), item.getImg());
        // Both branches set the background, so a recycled row drops a previous selected look.
        if (helper.getAdapterPosition() == getClickPos()) {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_radius3_colorfff4f0);
        } else {
            helper.setBackgroundRes(R.id.rl_bg, R.drawable.shape_radius3_colorf8f8f8);
        }
    }
}
