// A stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

/** A view shown at the bottom of the layout while it loads more. */
public interface RefreshFooter {
}
