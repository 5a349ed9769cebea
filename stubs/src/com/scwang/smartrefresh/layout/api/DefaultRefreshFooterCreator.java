package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/*
 * Stand-in for the unserved SmartRefreshLayout 1.x library: api.DefaultRefreshFooterCreator, written from the app's calls.
 */

/**
 * Builds the footer of every refresh layout. The 2.x layout calls the 2.x method, which hands
 * on to the 1.x one with the 1.x layout type.
 */
public interface DefaultRefreshFooterCreator extends com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);

    @Override
    default com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        return createRefreshFooter(context, (RefreshLayout) layout);
    }
}
