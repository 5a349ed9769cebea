/*
 * Stands in for com.lzy.widget.HeaderScrollHelper of the HeaderViewPager library, which no registry
 * here serves. Only the member the app uses (fragment.HeaderViewPagerFragment).
 */
package com.lzy.widget;

import android.view.View;

/**
 * Helper of a header view pager; here only the type its pages implement.
 */
public class HeaderScrollHelper {

    /**
     * A page that hands out the view that scrolls its content.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
