/*
 * Binds the views of SecondsKillListActivity's layout to its fields, routes clicks on tvLeft to
 * onViewClicked, and releases everything again in unbind. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any given root. Each lookup is
 * required, so a missing id or a view of the wrong class fails during construction. unbind clears
 * the target first, so it may run only once.
 */
package com.sytavo.mall.activity.seconds_kill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class SecondsKillListActivity_ViewBinding implements Unbinder {
  private SecondsKillListActivity target;

  private View tvLeftView;

  @UiThread
  public SecondsKillListActivity_ViewBinding(SecondsKillListActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondsKillListActivity_ViewBinding(final SecondsKillListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // The view is kept here because unbind needs it to detach the listener after target's fields
    // are nulled.
    tvLeftView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rvTime, "field 'rvTime'", RecyclerView.class);
    target.moreTabIndicator = Utils.findRequiredViewAsType(source, R.id.moreTabIndicator, "field 'moreTabIndicator'", FixedIndicatorView.class);
    target.llay = Utils.findRequiredViewAsType(source, R.id.llay, "field 'llay'", LinearLayout.class);
    target.moreTabViewPager = Utils.findRequiredViewAsType(source, R.id.moreTabViewPager, "field 'moreTabViewPager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondsKillListActivity target = this.target;
    // A null target marks the binding as already released, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rvTime = null;
    target.moreTabIndicator = null;
    target.llay = null;
    target.moreTabViewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
