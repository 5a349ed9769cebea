/*
 * Connects TjFoodListActivity's bound fields to the views in its layout and routes taps on tvLeft
 * to onViewClicked. The one-argument constructor searches the activity's decor view, and each
 * required lookup fails with the given field description if its id is absent. unbind clears the
 * fields and the click listener, and a second call throws.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TjFoodListActivity_ViewBinding implements Unbinder {
  private TjFoodListActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvLeftView;

  @UiThread
  public TjFoodListActivity_ViewBinding(TjFoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjFoodListActivity_ViewBinding(final TjFoodListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjFoodListActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind twice lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.layoutTitleBar = null;
    target.ivHead = null;
    target.tv = null;
    target.lv = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the activity held through the captured target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
