/*
 * Wires LuckySuntanRecordActivity's annotated fields to views found under a source view and routes
 * clicks on tvLeft to onViewClicked. The one-argument constructor uses the window's decor view as
 * that source, and the findRequired calls throw if an id is missing or the view has the wrong
 * type. unbind nulls every bound field and detaches the click listener; a second call throws
 * because target is already cleared.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class LuckySuntanRecordActivity_ViewBinding implements Unbinder {
  private LuckySuntanRecordActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View tvLeftView;

  @UiThread
  public LuckySuntanRecordActivity_ViewBinding(LuckySuntanRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckySuntanRecordActivity_ViewBinding(final LuckySuntanRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops rapid repeat taps before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckySuntanRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the exception above.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rv = null;
    target.loading = null;
    target.refreshLayout = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
