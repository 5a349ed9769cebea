/*
 * Connects ZTListActivity's annotated fields to views found by id under a source view, and routes
 * clicks on tvLeft, tvBuy and tvXieYi to its onViewClicked. The one-argument constructor searches
 * the activity's window decor view. unbind nulls the fields and detaches the listeners, and it may
 * be called only once per binding.
 */
package com.sytavo.mall.activity.n95;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ZTListActivity_ViewBinding implements Unbinder {
  private ZTListActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View tvLeftView;

  private View tvBuyView;

  private View tvXieYiView;

  @UiThread
  public ZTListActivity_ViewBinding(ZTListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZTListActivity_ViewBinding(final ZTListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source, and the description string is
    // used in that error message. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, which guards against launching OrderEditActivity twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvXieYi, "field 'tvXieYi' and method 'onViewClicked'");
    target.tvXieYi = Utils.castView(view, R.id.tvXieYi, "field 'tvXieYi'", TextView.class);
    tvXieYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayXieYi = Utils.findRequiredViewAsType(source, R.id.llayXieYi, "field 'llayXieYi'", LinearLayout.class);
    target.rlay = Utils.findRequiredViewAsType(source, R.id.rlay, "field 'rlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZTListActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.layoutTitleBar = null;
    target.lv = null;
    target.loading = null;
    target.refreshLayout = null;
    target.tvBuy = null;
    target.cb = null;
    target.tvXieYi = null;
    target.llayXieYi = null;
    target.rlay = null;

    // Clearing the listeners stops these views from calling onViewClicked on the released activity
    // after unbinding.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvXieYiView.setOnClickListener(null);
    tvXieYiView = null;
  }
}
