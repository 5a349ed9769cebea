/*
 * Fills the fragment's list, refresh layout and loading view fields from the inflated root by id,
 * failing at once if any view is missing or of the wrong type. unbind nulls those fields again and
 * throws if it is called a second time.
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

public class KillGoodsListFragment_ViewBinding implements Unbinder {
  private KillGoodsListFragment target;

  @UiThread
  public KillGoodsListFragment_ViewBinding(KillGoodsListFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MyLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KillGoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
