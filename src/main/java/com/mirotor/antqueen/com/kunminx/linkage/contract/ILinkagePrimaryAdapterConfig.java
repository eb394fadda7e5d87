package com.mirotor.antqueen.com.kunminx.linkage.contract;

import android.content.Context;
import android.view.View;

import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

/**
 * How the left (group) list of a LinkageRecyclerView looks and reacts.
 */
public interface ILinkagePrimaryAdapterConfig {

    void setContext(Context context);

    /** Row layout. */
    int getLayoutId();

    /** Id of the TextView in the row that shows the group title. */
    int getGroupTitleViewId();

    /** Id of the row's root view (the row itself when the id is not found in it). */
    int getRootViewId();

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title, int position);

    void onItemClick(View view, String title, int position);
}
