package com.scwang.smartrefresh.layout.api;

/*
 * Stand-in for the unserved SmartRefreshLayout 1.x library: api.RefreshFooter, written from the app's calls.
 */

/**
 * The 1.x refresh footer type, on the served 2.x interface.
 */
public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
