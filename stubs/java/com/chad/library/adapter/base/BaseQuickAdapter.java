package com.chad.library.adapter.base;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends android.support.v7.widget.RecyclerView.Adapter<K> { public interface OnItemClickListener{} public interface OnItemChildClickListener{} protected abstract void convert(K helper, T item);}
