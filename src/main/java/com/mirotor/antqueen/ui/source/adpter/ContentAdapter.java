/*
 * Shows share-content entries as key and value rows, with each entry's name in tv_key and its
 * value in tv_value.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.ShareContentBean;

public class ContentAdapter extends BaseQuickAdapter<ShareContentBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public ContentAdapter(Context mContext) {
        super(R.layout.item_content);
        context = mContext;
    }

    /**
     * Both texts are set on every bind, so a recycled row never shows a previous entry's name or
     * value.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShareContentBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_key, item.getName());
        helper.setText(R.id.tv_value, item.getValue());
    }
}
