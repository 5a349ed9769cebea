/*
 * Binds StoreCategoriesNewActivity's views. It looks up each required view under a root view,
 * stores it in the matching activity field, and sends taps on tvLocation, ivScan, ivMsg and
 * tvSearch to onViewClicked through debouncing listeners. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class StoreCategoriesNewActivity_ViewBinding implements Unbinder {
    private StoreCategoriesNewActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * activity's fields are cleared.
     */
    private View tvLocationView;
    private View ivScanView;
    private View ivMsgView;
    private View tvSearchView;

    @UiThread
    public StoreCategoriesNewActivity_ViewBinding(StoreCategoriesNewActivity target) {
        // Without an explicit root, views are searched for in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreCategoriesNewActivity_ViewBinding(final StoreCategoriesNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with a message naming the field and method
        // that need it.
        view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMsg, "field 'ivMsg' and method 'onViewClicked'");
        target.ivMsg = Utils.castView(view, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
        ivMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lvClass and rvTwoType are only looked up and cast; they get no click wiring.
        target.lvClass = Utils.findRequiredViewAsType(source, R.id.lvClass, "field 'lvClass'", ListView.class);
        target.rvTwoType = Utils.findRequiredViewAsType(source, R.id.rvTwoType, "field 'rvTwoType'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreCategoriesNewActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocation = null;
        target.ivScan = null;
        target.ivMsg = null;
        target.tvSearch = null;
        target.lvClass = null;
        target.rvTwoType = null;

        // Listeners are detached so the views no longer call into the activity.
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        ivMsgView.setOnClickListener(null);
        ivMsgView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
