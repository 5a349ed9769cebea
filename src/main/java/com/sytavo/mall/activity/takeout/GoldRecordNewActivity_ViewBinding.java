package com.sytavo.mall.activity.takeout;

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

/**
 * Binds GoldRecordNewActivity's fields and click handler to its layout. unbind() undoes every
 * assignment made in the constructor.
 */
public class GoldRecordNewActivity_ViewBinding implements Unbinder {
  private GoldRecordNewActivity target;

  private View tvLeftView;
  private View tvSRView;
  private View tvZCView;

  @UiThread
  public GoldRecordNewActivity_ViewBinding(GoldRecordNewActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldRecordNewActivity_ViewBinding(final GoldRecordNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout must hold every id bound here.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSR, "field 'tvSR' and method 'onViewClicked'");
    target.tvSR = Utils.castView(view, R.id.tvSR, "field 'tvSR'", TextView.class);
    tvSRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZC, "field 'tvZC' and method 'onViewClicked'");
    target.tvZC = Utils.castView(view, R.id.tvZC, "field 'tvZC'", TextView.class);
    tvZCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRecordNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.tvLeft = null;
    target.tvSR = null;
    target.tvZC = null;
    target.rv = null;
    target.refreshLayout = null;
    target.tvGold = null;

    // Removing the listeners drops their references to target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSRView.setOnClickListener(null);
    tvSRView = null;
    tvZCView.setOnClickListener(null);
    tvZCView = null;
  }
}
