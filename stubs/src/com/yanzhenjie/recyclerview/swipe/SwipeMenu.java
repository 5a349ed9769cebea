package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the unserved SwipeRecyclerView library (old .swipe API): SwipeMenu, written from the app's calls.
 */

/**
 * The items of one side's menu, in order.
 */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
