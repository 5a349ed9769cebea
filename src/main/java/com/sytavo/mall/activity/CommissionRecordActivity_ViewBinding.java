/*
 * Connects CommissionRecordActivity's annotated fields to views in its layout and sends clicks on
 * the back button and the three date tabs to onViewClicked. The constructor finds each view by id
 * and casts it to the field's type. It keeps the four clickable views so that unbind() can remove
 * their listeners and clear every field afterwards.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class CommissionRecordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and a second unbind() call uses that to
     * detect the repeat.
     */
    private CommissionRecordActivity target;

    /**
     * Kept only so that unbind() can remove the listener set on each view.
     */
    private View tvLeftView;
    private View tvBYView;
    private View tvJRView;
    private View tvBZView;

    @UiThread
    public CommissionRecordActivity_ViewBinding(CommissionRecordActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommissionRecordActivity_ViewBinding(final CommissionRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The message names the
        // field and method that need it.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The debouncing listener drops repeated taps that come close together. Each tap is passed
        // to the activity's single onViewClicked handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept here.
        target.tvCommisson = Utils.findRequiredViewAsType(source, R.id.tvCommisson, "field 'tvCommisson'", TextView.class);
        target.rlay = Utils.findRequiredViewAsType(source, R.id.rlay, "field 'rlay'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.llayTab = Utils.findRequiredViewAsType(source, R.id.llayTab, "field 'llayTab'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tvJR, "field 'tvJR' and method 'onViewClicked'");
        target.tvJR = Utils.castView(view, R.id.tvJR, "field 'tvJR'", TextView.class);
        tvJRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBZ, "field 'tvBZ' and method 'onViewClicked'");
        target.tvBZ = Utils.castView(view, R.id.tvBZ, "field 'tvBZ'", TextView.class);
        tvBZView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBY, "field 'tvBY' and method 'onViewClicked'");
        target.tvBY = Utils.castView(view, R.id.tvBY, "field 'tvBY'", TextView.class);
        tvBYView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // loading and refreshLayout must be bound before the activity's init() runs, because
        // init() uses both of them.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommissionRecordActivity target = this.target;
        if (target == null) {
            // A second call reaches this point because this.target was set to null by the first
            // call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeft = null;
        target.tvCommisson = null;
        target.rlay = null;
        target.tv = null;
        target.llayTab = null;
        target.rv = null;
        target.tvJR = null;
        target.tvBZ = null;
        target.tvBY = null;
        target.loading = null;
        target.refreshLayout = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous listener classes.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvBYView.setOnClickListener(null);
        tvBYView = null;
        tvJRView.setOnClickListener(null);
        tvJRView = null;
        tvBZView.setOnClickListener(null);
        tvBZView = null;
    }
}
