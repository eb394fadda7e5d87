/*
 * Stands in for RefreshLayout of the SmartRefreshLayout library (com.scwang.smartrefresh, 1.x API),
 * which no registry here serves. Small replacement written from the app's calls.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A layout offering pull-down refresh and pull-up load-more; setters chain. */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends the running refresh and closes the header. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more and closes the footer. */
    RefreshLayout finishLoadMore();
}
