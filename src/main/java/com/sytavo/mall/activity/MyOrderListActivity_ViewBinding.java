/*
 * Assigns all ten view fields of MyOrderListActivity from its layout and sends taps on tvLeft to
 * onViewClicked together with the tapped view. Each lookup throws if the ID is missing or the view
 * has another type. unbind clears the same fields and the click listener, and may run only once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  private View tvLeftView;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // Uses the window's decor view as the search root, which holds these views only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    // tvLeft is first found as a plain View, so the same reference can be cast into the field and
    // also keep the click listener.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener ignores taps that follow too quickly. It passes the tapped view on,
    // so onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.tabMainViewPager = Utils.findRequiredViewAsType(source, R.id.tabMainViewPager, "field 'tabMainViewPager'", SViewPager.class);
    target.tabMainIndicator = Utils.findRequiredViewAsType(source, R.id.tabMainIndicator, "field 'tabMainIndicator'", FixedIndicatorView.class);
    target.llayBody = Utils.findRequiredViewAsType(source, R.id.llayBody, "field 'llayBody'", LinearLayout.class);
    target.radioMallStore = Utils.findRequiredViewAsType(source, R.id.radioMallStore, "field 'radioMallStore'", RadioButton.class);
    target.radioStoreOrder = Utils.findRequiredViewAsType(source, R.id.radioStoreOrder, "field 'radioStoreOrder'", RadioButton.class);
    target.radioTakeOutOrder = Utils.findRequiredViewAsType(source, R.id.radioTakeOutOrder, "field 'radioTakeOutOrder'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.layoutTitleBar = null;
    target.tabMainViewPager = null;
    target.tabMainIndicator = null;
    target.llayBody = null;
    target.radioMallStore = null;
    target.radioStoreOrder = null;
    target.radioTakeOutOrder = null;
    target.radioGroup = null;

    // Removing the listener drops the anonymous listener's hold on the activity; tvLeftView is
    // kept only for this step.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
