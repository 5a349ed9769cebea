/*
 * Binds PinTuanListActivity's fields to views under the given root and sends debounced clicks on
 * tvLeft to the activity's no-argument onViewClicked. The single-argument constructor uses the
 * window decor view, so it must run after the content view is set; a missing or mistyped view
 * throws at once. unbind clears the fields and the listener, and a second call throws.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PinTuanListActivity_ViewBinding implements Unbinder {
  private PinTuanListActivity target;

  /**
   * Kept so unbind can remove the listener after target.tvLeft has been set to null.
   */
  private View tvLeftView;

  @UiThread
  public PinTuanListActivity_ViewBinding(PinTuanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinTuanListActivity_ViewBinding(final PinTuanListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MyLoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTuanListActivity target = this.target;
    // The target is cleared first, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.ivTitle = null;
    target.lv = null;
    target.loading = null;
    target.refreshLayout = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
