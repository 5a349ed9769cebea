package com.sytavo.mall.fragment.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;

/**
 * Binds TakeoutPJFragment's fields to its layout. unbind() undoes every
 * assignment made in the constructor.
 */
public class TakeoutPJFragment_ViewBinding implements Unbinder {
  private TakeoutPJFragment target;

  @UiThread
  public TakeoutPJFragment_ViewBinding(TakeoutPJFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout must hold every id bound here.
    target.rvPj = Utils.findRequiredViewAsType(source, R.id.rvPj, "field 'rvPj'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutPJFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPj = null;
    target.loading = null;
    target.refreshLayout = null;
  }
}
