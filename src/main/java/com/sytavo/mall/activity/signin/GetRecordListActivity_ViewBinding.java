/*
 * Binds GetRecordListActivity's title bar, record list, loading layout and refresh layout to its
 * fields, and routes clicks on tvLeft to onViewClicked, which closes the screen. Every lookup is
 * required, so a missing or mistyped id fails during construction. unbind nulls the target first,
 * so a second call throws.
 */
package com.sytavo.mall.activity.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetRecordListActivity_ViewBinding implements Unbinder {
  private GetRecordListActivity target;

  private View tvLeftView;

  @UiThread
  public GetRecordListActivity_ViewBinding(GetRecordListActivity target) {
    // Searching from the decor view reaches every id in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetRecordListActivity_ViewBinding(final GetRecordListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // The view is kept here so unbind can still detach its listener after tvLeft is nulled.
    tvLeftView = view;
    // Debouncing drops rapid repeated taps, so the activity is not asked to finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MyLoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.lv = null;
    target.loading = null;
    target.refreshLayout = null;

    // Clearing the listener removes the view's reference to the activity through the anonymous
    // class.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
