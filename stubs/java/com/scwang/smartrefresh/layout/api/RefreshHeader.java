// A stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

/** A view shown at the top of the layout while it refreshes. */
public interface RefreshHeader {
}
