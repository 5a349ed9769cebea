/*
 * Connects the tab indicator and ViewPager fields of StoreOrderListFragment to the views with the
 * matching ids, and clears them on unbind.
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

public class StoreOrderListFragment_ViewBinding implements Unbinder {
  private StoreOrderListFragment target;

  @UiThread
  public StoreOrderListFragment_ViewBinding(StoreOrderListFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, with the field name in the message.
    target.moreTabIndicator = Utils.findRequiredViewAsType(source, R.id.moreTabIndicatorStore, "field 'moreTabIndicator'", FixedIndicatorView.class);
    target.moreTabViewPager = Utils.findRequiredViewAsType(source, R.id.moreTabViewPagerStore, "field 'moreTabViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderListFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTabIndicator = null;
    target.moreTabViewPager = null;
  }
}
