package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {}
