/*
 * Stands in for OnRefreshListener of the SmartRefreshLayout library (com.scwang.smartrefresh, 1.x API),
 * which no registry here serves. Small replacement written from the app's calls.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user has pulled the list down far enough and let go. */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
