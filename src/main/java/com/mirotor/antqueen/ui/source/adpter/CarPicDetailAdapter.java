/*
 * Shows car-condition images from a list of URL strings through GlideUtil. A view_bg overlay is
 * shown only on the row whose adapter position equals clickPos, so the caller marks one picture by
 * setting clickPos and refreshing.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.util.GlideUtil;

/**
 * 车况图适配器
 */
public class CarPicDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * -1 matches no adapter position, so no row shows the overlay until setClickPos is called.
     */
    private int clickPos = -1;//点击的下标

    public CarPicDetailAdapter(Context mContext) {
        super(R.layout.item_car_pic);
        context = mContext;
    }

    public int getClickPos() {
        return clickPos;
    }

    /**
     * Only stores the index. Rows redraw with the new mark only after the caller notifies the
     * adapter.
     */
    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        GlideUtil.display(context, item, (ImageView) helper.getView(R.id.iv_pic), 4);
        // In BaseViewHolder, setGone with true makes the view visible and with false hides it.
        // Both branches are set because holders are reused.
        if (helper.getAdapterPosition() == getClickPos()) {
            helper.setGone(R.id.view_bg, true);
        } else {
            helper.setGone(R.id.view_bg, false);
        }
    }
}
