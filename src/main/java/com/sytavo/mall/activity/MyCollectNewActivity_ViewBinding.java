/*
 * Connects MyCollectNewActivity's indicator, pager, back button and title fields to their views
 * and forwards tvLeft clicks to onViewClicked. unbind clears those fields and the listener once,
 * and throws if it is called again.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class MyCollectNewActivity_ViewBinding implements Unbinder {
  private MyCollectNewActivity target;

  private View tvLeftView;

  @UiThread
  public MyCollectNewActivity_ViewBinding(MyCollectNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectNewActivity_ViewBinding(final MyCollectNewActivity target, View source) {
    this.target = target;

    View view;
    target.moreTabIndicator = Utils.findRequiredViewAsType(source, R.id.moreTabIndicator, "field 'moreTabIndicator'", FixedIndicatorView.class);
    target.moreTabViewPager = Utils.findRequiredViewAsType(source, R.id.moreTabViewPager, "field 'moreTabViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target method takes no parameter.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectNewActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTabIndicator = null;
    target.moreTabViewPager = null;
    target.tvLeft = null;
    target.tvTitle = null;

    // The listener is removed so the back button no longer calls into the cleared activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
