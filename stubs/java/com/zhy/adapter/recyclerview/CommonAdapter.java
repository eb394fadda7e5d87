package com.zhy.adapter.recyclerview;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {}
