/*
 * Stands in for OnLoadMoreListener of the SmartRefreshLayout library (com.scwang.smartrefresh, 1.x API),
 * which no registry here serves. Small replacement written from the app's calls.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user has pulled the end of the list up far enough and let go. */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
