package com.scwang.smartrefresh.layout.api;

/*
 * Stand-in for the unserved SmartRefreshLayout 1.x library: api.RefreshHeader, written from the app's calls.
 */

/**
 * The 1.x refresh header type, on the served 2.x interface.
 */
public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
