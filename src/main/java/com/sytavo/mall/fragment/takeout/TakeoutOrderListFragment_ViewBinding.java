/*
 * ButterKnife binding for TakeoutOrderListFragment. The constructor looks up the tab indicator and
 * the ViewPager by id, fails if either is missing or of the wrong type, and stores them in the
 * fragment's fields. unbind clears both fields and releases the target.
 */
package com.sytavo.mall.fragment.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class TakeoutOrderListFragment_ViewBinding implements Unbinder {
  private TakeoutOrderListFragment target;

  @UiThread
  public TakeoutOrderListFragment_ViewBinding(TakeoutOrderListFragment target, View source) {
    this.target = target;

    target.moreTabIndicatorStoreTakeout = Utils.findRequiredViewAsType(source, R.id.moreTabIndicatorStoreTakeout, "field 'moreTabIndicatorStoreTakeout'", FixedIndicatorView.class);
    target.moreTabViewPagerStoreTakeout = Utils.findRequiredViewAsType(source, R.id.moreTabViewPagerStoreTakeout, "field 'moreTabViewPagerStoreTakeout'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutOrderListFragment target = this.target;
    // The target is set to null on the first unbind, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTabIndicatorStoreTakeout = null;
    target.moreTabViewPagerStoreTakeout = null;
  }
}
