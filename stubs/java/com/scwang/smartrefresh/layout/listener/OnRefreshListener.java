package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshListener { void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout r); }
