package com.sytavo.mall.view.takeout_view;

/**
 * Told by DetailScrollView about the touches it shares with the pages inside it.
 */
public interface DetailScrollStateListener {
    /**
     * Whether the scroll view should intercept touches (false leaves them to the pages).
     */
    void updateTouchEvent(boolean canTouch);

    /**
     * Whether the current page still wants the touch itself (its content can scroll up).
     */
    boolean isChildTouchEvent();
}
