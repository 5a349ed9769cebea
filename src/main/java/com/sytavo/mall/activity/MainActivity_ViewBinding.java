/*
 * Looks up MainActivity's pager and indicator by id and assigns them to its fields, using the
 * window's decor view when no source view is given. findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind clears both fields and the stored target, and a second
 * call throws IllegalStateException.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabMainViewPager = Utils.findRequiredViewAsType(source, R.id.tabMainViewPager, "field 'tabMainViewPager'", SViewPager.class);
    target.tabMainIndicator = Utils.findRequiredViewAsType(source, R.id.tabMainIndicator, "field 'tabMainIndicator'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMainViewPager = null;
    target.tabMainIndicator = null;
  }
}
