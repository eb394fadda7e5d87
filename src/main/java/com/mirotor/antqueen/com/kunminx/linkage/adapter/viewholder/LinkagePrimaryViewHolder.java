package com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of the left (group) list of a LinkageRecyclerView; {@code mLayout} is the row's root.
 */
public class LinkagePrimaryViewHolder extends RecyclerView.ViewHolder {

    public View mLayout;

    public LinkagePrimaryViewHolder(View itemView, int rootViewId) {
        super(itemView);
        View root = itemView.findViewById(rootViewId);
        mLayout = root != null ? root : itemView;
    }
}
