package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/*
 * Stand-in for the unserved SmartRefreshLayout 1.x library: listener.OnMultiPurposeListener, written from the app's calls.
 */

/**
 * Told of every header and footer move, refresh, load and state change. The 2.x layout calls the
 * 2.x methods, which hand on to the 1.x ones with the 1.x types.
 */
public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener, OnMultiListener {

    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);

    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    @Override
    default void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        onHeaderMoving((RefreshHeader) header, isDragging, percent, offset, headerHeight, maxDragHeight);
    }

    @Override
    default void onHeaderReleased(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
        onHeaderReleased((RefreshHeader) header, headerHeight, maxDragHeight);
    }

    @Override
    default void onHeaderStartAnimator(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
        onHeaderStartAnimator((RefreshHeader) header, headerHeight, maxDragHeight);
    }

    @Override
    default void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean success) {
        onHeaderFinish((RefreshHeader) header, success);
    }

    @Override
    default void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
        onFooterMoving((RefreshFooter) footer, isDragging, percent, offset, footerHeight, maxDragHeight);
    }

    @Override
    default void onFooterReleased(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int footerHeight, int maxDragHeight) {
        onFooterReleased((RefreshFooter) footer, footerHeight, maxDragHeight);
    }

    @Override
    default void onFooterStartAnimator(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int footerHeight, int maxDragHeight) {
        onFooterStartAnimator((RefreshFooter) footer, footerHeight, maxDragHeight);
    }

    @Override
    default void onFooterFinish(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean success) {
        onFooterFinish((RefreshFooter) footer, success);
    }

    @Override
    default void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                                @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                                @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        // A 2.x state whose name is missing from this RefreshState enum would make valueOf throw
        // IllegalArgumentException, so both enums must keep the same names.
        onStateChanged((RefreshLayout) refreshLayout, RefreshState.valueOf(oldState.name()), RefreshState.valueOf(newState.name()));
    }
}
