package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/*
 * Stand-in for the unserved SmartRefreshLayout 1.x library: header.ClassicsHeader, written from the app's calls.
 * The served 2.0.5 classic header does the drawing.
 */

/**
 * The classic arrow-and-text refresh header under its 1.x name.
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
