/*
 * Looks up ten views in the inflated layout and stores each in a field of OrderListIndexFragment;
 * unbind() then nulls those fields and drops the fragment reference. The constructor must run
 * first, and unbind() may run only once after it, since a second call finds target null and
 * throws.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * Binds OrderListIndexFragment's fields to its layout. unbind() undoes every
 * assignment made in the constructor.
 */
public class OrderListIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here is what marks the bindings as
   * already cleared.
   */
  private OrderListIndexFragment target;

  /**
   * Writes the fragment's fields directly, so they cannot be private; source must be a view that
   * holds all ten ids.
   */
  @UiThread
  public OrderListIndexFragment_ViewBinding(OrderListIndexFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout must hold every id bound here.
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.tabMainIndicator = Utils.findRequiredViewAsType(source, R.id.tabMainIndicator, "field 'tabMainIndicator'", FixedIndicatorView.class);
    target.tabMainViewPager = Utils.findRequiredViewAsType(source, R.id.tabMainViewPager, "field 'tabMainViewPager'", SViewPager.class);
    target.llayBody = Utils.findRequiredViewAsType(source, R.id.llayBody, "field 'llayBody'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.radioMallStore = Utils.findRequiredViewAsType(source, R.id.radioMallStore, "field 'radioMallStore'", RadioButton.class);
    target.radioStoreOrder = Utils.findRequiredViewAsType(source, R.id.radioStoreOrder, "field 'radioStoreOrder'", RadioButton.class);
    target.radioTakeOutOrder = Utils.findRequiredViewAsType(source, R.id.radioTakeOutOrder, "field 'radioTakeOutOrder'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer keeps the fragment reachable once unbind() returns.
    this.target = null;

    // Afterwards any fragment code reading these ten fields gets null, so it must not touch them
    // after unbind().
    target.layoutTitleBar = null;
    target.tabMainIndicator = null;
    target.tabMainViewPager = null;
    target.llayBody = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.radioMallStore = null;
    target.radioStoreOrder = null;
    target.radioTakeOutOrder = null;
    target.radioGroup = null;
  }
}
