package com.scwang.smartrefresh.layout.constant;

/*
 * Stand-in for the unserved SmartRefreshLayout 1.x library: constant.RefreshState, written from the app's calls.
 */

/**
 * The states of a refresh layout, named as the served 2.x states so that one maps to the other
 * by name.
 */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad,
    ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish
}
