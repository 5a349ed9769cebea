package com.sytavo.mall.view.takeout_view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * The pager of the takeout store screen. Its height offset is where its top is pinned on the
 * screen: under the status bar and the title bar.
 */
public class MatchViewPager extends ViewPager {
    public MatchViewPager(Context context) {
        super(context);
    }

    public MatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The status bar height plus the action bar size of the theme, in pixels.
     */
    public int getHeightOffset() {
        Resources res = getResources();
        int offset = 0;
        int statusId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (statusId > 0) {
            offset = res.getDimensionPixelSize(statusId);
        }
        TypedValue tv = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            offset += TypedValue.complexToDimensionPixelSize(tv.data, res.getDisplayMetrics());
        }
        return offset;
    }
}
