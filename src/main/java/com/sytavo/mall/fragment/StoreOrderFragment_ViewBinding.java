/*
 * Connects the fragment's list, refresh layout and loading layout fields to the views with the
 * matching ids in the given root, and sets them back to null on unbind.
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

public class StoreOrderFragment_ViewBinding implements Unbinder {
  private StoreOrderFragment target;

  @UiThread
  public StoreOrderFragment_ViewBinding(StoreOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the field name in
    // the message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lvStore, "field 'lv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayoutStore, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loadingStore, "field 'loading'", MyLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
