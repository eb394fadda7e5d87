package com.chad.library.adapter.base.entity;

public interface MultiItemEntity { int getItemType(); }
