package com.mirotor.antqueen.com.kunminx.linkage.contract;

import android.content.Context;

import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.mirotor.antqueen.com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * How the right (grouped items) list of a LinkageRecyclerView looks. Items are laid out one per
 * row with the linear layout; a footer layout of 0 means no group footers.
 */
public interface ILinkageSecondaryAdapterConfig<T> {

    void setContext(Context context);

    int getGridLayoutId();

    int getLinearLayoutId();

    int getHeaderLayoutId();

    int getFooterLayoutId();

    int getHeaderTextViewId();

    int getSpanCountOfGridMode();

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item, int position);

    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item, int position);

    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item, int position);
}
