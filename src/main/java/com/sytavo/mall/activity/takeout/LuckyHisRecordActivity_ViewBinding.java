/*
 * Connects LuckyHisRecordActivity to its layout by finding each required view under a root view,
 * casting it, and storing it in the activity's fields. tvLeft also gets a debouncing click
 * listener that calls onViewClicked. unbind nulls the fields and detaches that listener, and it
 * may run only once.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class LuckyHisRecordActivity_ViewBinding implements Unbinder {
    private LuckyHisRecordActivity target;

    private View tvLeftView;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run.
     */
    @UiThread
    public LuckyHisRecordActivity_ViewBinding(LuckyHisRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckyHisRecordActivity_ViewBinding(final LuckyHisRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        // Kept separately so unbind can remove the listener after the activity's field is nulled.
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each lookup throws if the id is absent or the view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LuckyHisRecordActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.rv = null;
        target.loading = null;
        target.refreshLayout = null;

        // Removes the listener, which holds the activity, from the view.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
