/*
 * Wires StoreQuanListFragment's three @BindView fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreQuanListFragment_ViewBinding implements Unbinder {
    private StoreQuanListFragment target;

    @UiThread
    public StoreQuanListFragment_ViewBinding(StoreQuanListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MyLoadingLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreQuanListFragment target = this.target;
        // Unbinding a second time throws, because the target is cleared before the fields are set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.loading = null;
        target.lv = null;
    }
}
