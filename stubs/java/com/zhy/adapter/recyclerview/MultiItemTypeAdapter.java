package com.zhy.adapter.recyclerview;

public class MultiItemTypeAdapter<T> extends android.support.v7.widget.RecyclerView.Adapter<com.zhy.adapter.recyclerview.base.ViewHolder> { public int getItemCount(){return 0;} public com.zhy.adapter.recyclerview.base.ViewHolder onCreateViewHolder(android.view.ViewGroup p,int t){return null;} public void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder h,int p){} }
