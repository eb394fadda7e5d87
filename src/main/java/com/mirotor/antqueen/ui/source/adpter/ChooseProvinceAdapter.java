/*
 * Lists provinces. The row at clickPos gets a white background and the others a grey one. A badge
 * shows each province's count when it is above zero and is hidden otherwise.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.CityListBean;

public class ChooseProvinceAdapter extends BaseQuickAdapter<CityListBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * -1 matches no adapter position, so no province starts highlighted.
     */
    private int clickPos = -1;//点击的下标

    public ChooseProvinceAdapter(Context mContext) {
        super(R.layout.item_province);
        context = mContext;
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_province, item.getProv_name());
        // Both branches set a colour, so reused rows never keep an old highlight.
        if (helper.getAdapterPosition() == getClickPos()) {
            helper.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color.color_ffffff));
        } else {
            helper.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color.color_f7f7fa));
        }
        // A count of 3 shows the badge "3", while 0 hides it. String.valueOf is needed because an
        // int passed to setText is taken as a string resource id.
        if (item.getCount() > 0) {
            helper.setText(R.id.tv_choose_count, String.valueOf(item.getCount()));
            helper.setGone(R.id.tv_choose_count, true);
        } else {
            helper.setGone(R.id.tv_choose_count, false);
        }
    }
}
