/*
 * Binds MallOrderListFragment's views for ButterKnife. The constructor looks up moreTabIndicator
 * and moreTabViewPager by id in the inflated view and assigns them to the target, failing if
 * either view is missing or of the wrong type. unbind clears both fields.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class MallOrderListFragment_ViewBinding implements Unbinder {
  private MallOrderListFragment target;

  @UiThread
  public MallOrderListFragment_ViewBinding(MallOrderListFragment target, View source) {
    this.target = target;

    target.moreTabIndicator = Utils.findRequiredViewAsType(source, R.id.moreTabIndicator, "field 'moreTabIndicator'", FixedIndicatorView.class);
    target.moreTabViewPager = Utils.findRequiredViewAsType(source, R.id.moreTabViewPager, "field 'moreTabViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderListFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTabIndicator = null;
    target.moreTabViewPager = null;
  }
}
