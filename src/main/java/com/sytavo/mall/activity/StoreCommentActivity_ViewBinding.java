/*
 * Binds StoreCommentActivity's view fields and its back-button click through ButterKnife. The
 * constructor looks up each required view by id under a root view and assigns it to the activity.
 * It routes tvLeft clicks through a DebouncingOnClickListener to onViewClicked. unbind clears the
 * fields and that listener, and a second unbind throws.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class StoreCommentActivity_ViewBinding implements Unbinder {
  private StoreCommentActivity target;

  private View tvLeftView;

  @UiThread
  public StoreCommentActivity_ViewBinding(StoreCommentActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCommentActivity_ViewBinding(final StoreCommentActivity target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The same view fills the tvLeft field and gets the click handler, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // Kept so that unbind can remove the click listener from this view.
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCommentActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching the nulled fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.loading = null;
    target.refreshLayout = null;
    target.tvLeft = null;
    target.tvTitle = null;

    // Removing the listener drops its reference to the activity held through target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
