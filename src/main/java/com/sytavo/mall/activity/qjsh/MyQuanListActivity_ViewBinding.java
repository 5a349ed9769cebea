/*
 * Binds MyQuanListActivity's six view fields from its layout and sends clicks on tvLeft to the
 * no-argument onViewClicked. tvLeft is the one clickable view, so it is the only view kept for
 * unbind, which detaches its listener and clears all six fields once.
 */
package com.sytavo.mall.activity.qjsh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class MyQuanListActivity_ViewBinding implements Unbinder {
  private MyQuanListActivity target;

  /**
   * Kept only so unbind can remove the tvLeft click listener.
   */
  private View view2131297749;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public MyQuanListActivity_ViewBinding(MyQuanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuanListActivity_ViewBinding(final MyQuanListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the target's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // These five views are plain lookups with no listeners.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.cbDefaultSort = Utils.findRequiredViewAsType(source, R.id.cbDefaultSort, "field 'cbDefaultSort'", CheckBox.class);
    target.moreTabIndicator = Utils.findRequiredViewAsType(source, R.id.moreTabIndicator, "field 'moreTabIndicator'", FixedIndicatorView.class);
    target.moreTabViewPager = Utils.findRequiredViewAsType(source, R.id.moreTabViewPager, "field 'moreTabViewPager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuanListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.cbDefaultSort = null;
    target.moreTabIndicator = null;
    target.moreTabViewPager = null;

    // Detaching the listener drops the link the anonymous class holds to the activity.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
  }
}
