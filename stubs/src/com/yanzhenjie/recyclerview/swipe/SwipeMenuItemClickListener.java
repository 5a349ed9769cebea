package com.yanzhenjie.recyclerview.swipe;

/*
 * Stand-in for the unserved SwipeRecyclerView library (old .swipe API): SwipeMenuItemClickListener,
 * written from the app's calls.
 */

/**
 * Told when a menu button is clicked, with the bridge and the row's adapter position.
 */
public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
