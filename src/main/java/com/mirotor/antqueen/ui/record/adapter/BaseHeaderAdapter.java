/*
 * Base for sectioned multi-type lists built on BaseMultiItemQuickAdapter, where TYPE_HEADER rows
 * are laid out across the full width and TYPE_DATA rows fill the normal cells. Subclasses register
 * their layouts through addItemTypes.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;
    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // This runs before any subclass constructor body, so addItemTypes implementations must not
        // rely on subclass fields.
        addItemTypes();
    }

    protected abstract void addItemTypes();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) { // 此处儿保证header可以展示单独一行
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // This is the per-holder counterpart of the call above and applies to each header view as
        // it appears.
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }
}
