/*
 * Wires a PointRecordActivity to its layout. The constructor looks up each required view under a
 * root view, which defaults to the window's decor view, and stores it in the matching activity
 * field. It also hooks a debounced click on tvLeft to the activity's no-argument onViewClicked.
 * unbind reverses all of this in one pass and may run only once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class PointRecordActivity_ViewBinding implements Unbinder {
    private PointRecordActivity target;

    /**
     * Keeps the tvLeft view so unbind can still detach its click listener after the activity's own
     * field has been cleared.
     */
    private View view7f0905d5;

    @UiThread
    public PointRecordActivity_ViewBinding(PointRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointRecordActivity_ViewBinding(final PointRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view7f0905d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'lv'", ListView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointRecordActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is torn down at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvPoint = null;
        target.lv = null;
        target.loading = null;
        target.refreshLayout = null;

        view7f0905d5.setOnClickListener(null);
        view7f0905d5 = null;
    }
}
