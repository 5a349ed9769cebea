package com.scwang.smartrefresh.layout.api;

/*
 * Stand-in for the unserved SmartRefreshLayout 1.x library: api.RefreshLayout, written from the app's calls.
 */

/**
 * The 1.x refresh layout type that the app's listeners receive. Every method comes from the
 * served 2.x interface.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
