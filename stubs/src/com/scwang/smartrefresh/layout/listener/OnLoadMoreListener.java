package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/*
 * Stand-in for the unserved SmartRefreshLayout 1.x library: listener.OnLoadMoreListener, written from the app's calls.
 */

/**
 * Told when the user pulls up to load more. The 2.x layout calls the 2.x method, which hands
 * on to the 1.x one with the 1.x layout type.
 */
public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
