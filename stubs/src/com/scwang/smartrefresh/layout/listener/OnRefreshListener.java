package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/*
 * Stand-in for the unserved SmartRefreshLayout 1.x library: listener.OnRefreshListener, written from the app's calls.
 */

/**
 * Told when the user pulls to refresh. The 2.x layout calls the 2.x method, which hands on to
 * the 1.x one with the 1.x layout type.
 */
public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
