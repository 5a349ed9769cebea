package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/*
 * Stand-in for the unserved SmartRefreshLayout 1.x library: com.scwang.smartrefresh.layout.SmartRefreshLayout,
 * written from the app's calls. The work is done by the served 2.0.5 layout it extends.
 */

/**
 * Pull-to-refresh layout under its 1.x name. The 2.x layout does the pulling and the loading;
 * this class only adds the 1.x type and the 1.x multi-purpose listener setter.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * As in 1.x, finishing acts only on a refresh under way; an autoRefresh still opening goes on
     * (2.x would cancel it, and the app calls this after each answer, even the one that started it).
     */
    @Override
    public com.scwang.smart.refresh.layout.api.RefreshLayout finishRefresh() {
        if (getState() != com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing) {
            return this;
        }
        return super.finishRefresh();
    }

    /**
     * The 1.x name of setOnMultiListener.
     */
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        setOnMultiListener(listener);
        return this;
    }
}
