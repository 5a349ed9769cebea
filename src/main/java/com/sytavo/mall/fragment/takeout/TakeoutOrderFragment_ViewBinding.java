/*
 * ButterKnife binding for TakeoutOrderFragment. The constructor looks up the list, refresh layout
 * and loading layout by id and stores them in the fragment's fields, failing if any view is
 * missing or of the wrong type. unbind clears those fields again.
 */
package com.sytavo.mall.fragment.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TakeoutOrderFragment_ViewBinding implements Unbinder {
  private TakeoutOrderFragment target;

  @UiThread
  public TakeoutOrderFragment_ViewBinding(TakeoutOrderFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lvStore, "field 'lv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayoutStore, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loadingStore, "field 'loading'", MyLoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutOrderFragment target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
