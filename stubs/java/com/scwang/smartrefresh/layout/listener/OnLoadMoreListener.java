package com.scwang.smartrefresh.layout.listener;

public interface OnLoadMoreListener { void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout r); }
