package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/*
 * Stand-in for the unserved shizhefei ViewPagerIndicator library: slidebar.ScrollBar, written from the app's calls.
 */

/**
 * The bar drawn under the selected tab: its view, size and place.
 */
public interface ScrollBar {

    /**
     * Where the bar sits against the tab; the bar is drawn along the tab's bottom.
     */
    enum Gravity {
        BOTTOM, BOTTOM_FLOAT
    }

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    View getSlideView();

    Gravity getGravity();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
