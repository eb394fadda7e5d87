package com.chad.library.adapter.base;

public abstract class BaseMultiItemQuickAdapter<T extends com.chad.library.adapter.base.entity.MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T,K> {}
