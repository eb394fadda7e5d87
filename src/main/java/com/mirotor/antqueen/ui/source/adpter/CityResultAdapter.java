/*
 * Shows a list of CityBeans by name only, with one text per row in the item_sel_city layout.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.CityListBean;

public class CityResultAdapter extends BaseQuickAdapter<CityListBean.DataBean.ListBean.CityBean, BaseViewHolder> {

    /**
     * Takes no Context, because convert only sets text through the holder.
     */
    public CityResultAdapter() {
        super(R.layout.item_sel_city);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityListBean.DataBean.ListBean.CityBean item) {
        helper.setText(R.id.tv_city, item.getCity_name());
    }
}
