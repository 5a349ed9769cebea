/*
 * Finds StoreQuanListActivity's back view, title, tab indicator and pager by id in a source view
 * and stores them on the activity. It also attaches a debounced click listener to the back view
 * that calls onViewClicked. unbind clears those fields and the listener, and throws
 * IllegalStateException if it is called again.
 */
package com.sytavo.mall.activity.qjsh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class StoreQuanListActivity_ViewBinding implements Unbinder {
  private StoreQuanListActivity target;

  private View tvLeftView;

  @UiThread
  public StoreQuanListActivity_ViewBinding(StoreQuanListActivity target) {
    // Searching from the decor view requires setContentView to have run first, as
    // StoreQuanListActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreQuanListActivity_ViewBinding(final StoreQuanListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The typed lookups cast to the library view classes, so the layout must declare these ids
    // with those view types.
    target.moreTabIndicator = Utils.findRequiredViewAsType(source, R.id.moreTabIndicator, "field 'moreTabIndicator'", FixedIndicatorView.class);
    target.moreTabViewPager = Utils.findRequiredViewAsType(source, R.id.moreTabViewPager, "field 'moreTabViewPager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreQuanListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.moreTabIndicator = null;
    target.moreTabViewPager = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
