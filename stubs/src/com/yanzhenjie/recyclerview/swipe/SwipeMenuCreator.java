package com.yanzhenjie.recyclerview.swipe;

/*
 * Stand-in for the unserved SwipeRecyclerView library (old .swipe API): SwipeMenuCreator, written from the app's calls.
 */

/**
 * Fills the left and right menus of a row of the given view type.
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
