package com.chad.library.adapter.base;

public class BaseViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder { public BaseViewHolder(android.view.View v){super(v);} }
