package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/*
 * Stand-in for the unserved SmartRefreshLayout 1.x library: footer.ClassicsFooter, written from the app's calls.
 * The served 2.0.5 classic footer does the drawing.
 */

/**
 * The classic arrow-and-text load-more footer under its 1.x name.
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    /**
     * Sets the arrow and progress drawable size in dp, returning the 1.x type.
     */
    @Override
    public ClassicsFooter setDrawableSize(float size) {
        super.setDrawableSize(size);
        return this;
    }
}
