/*
 * Connects MyLuckyDrawActivity's annotated fields to the views in its layout, and routes taps on
 * the back view to onViewClicked through a debouncing listener. The one-argument constructor
 * searches the activity window's decor view. unbind clears every field and the listener and may
 * run only once, throwing if the bindings are already cleared.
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

public class MyLuckyDrawActivity_ViewBinding implements Unbinder {
  private MyLuckyDrawActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tvLeftView;

  @UiThread
  public MyLuckyDrawActivity_ViewBinding(MyLuckyDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLuckyDrawActivity_ViewBinding(final MyLuckyDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent, naming both the field and the
    // method in its message.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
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
    MyLuckyDrawActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rv = null;
    target.loading = null;
    target.refreshLayout = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
