// A stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

/** What a refresh listener gets back: the layout, to end its states. */
public interface RefreshLayout {
    void finishLoadMore();

    void resetNoMoreData();
}
