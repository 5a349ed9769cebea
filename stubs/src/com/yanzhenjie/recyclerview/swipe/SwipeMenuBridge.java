package com.yanzhenjie.recyclerview.swipe;

/*
 * Stand-in for the unserved SwipeRecyclerView library (old .swipe API): SwipeMenuBridge, written from the app's calls.
 */

/**
 * Given with a menu click: which side's menu, which button in it, and a way to close the row's menu.
 */
public class SwipeMenuBridge {
    private final int direction;
    private final int position;
    private final SwipeMenuRecyclerView.SwipeMenuLayout layout;

    SwipeMenuBridge(int direction, int position, SwipeMenuRecyclerView.SwipeMenuLayout layout) {
        this.direction = direction;
        this.position = position;
        this.layout = layout;
    }

    /**
     * The menu's side: SwipeMenuRecyclerView.RIGHT_DIRECTION.
     */
    public int getDirection() {
        return direction;
    }

    /**
     * The button's position in its menu.
     */
    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        layout.smoothScrollTo(0, 0);
    }
}
