package com.zhy.adapter.recyclerview.base;

public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder { public ViewHolder(android.view.View v){super(v);} }
