package com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of the right list of a LinkageRecyclerView; {@link #getView(int)} finds a child.
 */
public class LinkageSecondaryHeaderViewHolder extends RecyclerView.ViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
