package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

/*
 * Stand-in for the unserved shizhefei ViewPagerIndicator library: slidebar.ColorBar, written from the app's calls.
 */

/**
 * A bar of one colour, as wide as the tab and of the given height.
 */
public class ColorBar implements ScrollBar {
    private final View view;
    private final int height;

    public ColorBar(Context context, int color, int height) {
        this.view = new View(context);
        this.view.setBackgroundColor(color);
        this.height = height;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height;
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public Gravity getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
