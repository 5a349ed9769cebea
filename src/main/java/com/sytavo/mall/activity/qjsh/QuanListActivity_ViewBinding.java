/*
 * Connects QuanListActivity's annotated fields and click method to its views. The constructor
 * looks up each required id under a root view, assigns the typed view to the activity field, and
 * wires tvLeft and tvRight to onViewClicked. unbind clears those fields and listeners, and may be
 * called only once.
 */
package com.sytavo.mall.activity.qjsh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class QuanListActivity_ViewBinding implements Unbinder {
  private QuanListActivity target;

  private View tvLeftView;
  private View tvRightView;

  @UiThread
  public QuanListActivity_ViewBinding(QuanListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanListActivity_ViewBinding(final QuanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view on;
    // onViewClicked then chooses its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Only the two clickable views are kept, because unbind must remove their listeners later.
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbDefaultSort = Utils.findRequiredViewAsType(source, R.id.cbDefaultSort, "field 'cbDefaultSort'", CheckBox.class);
    target.moreTabIndicator = Utils.findRequiredViewAsType(source, R.id.moreTabIndicator, "field 'moreTabIndicator'", FixedIndicatorView.class);
    target.moreTabViewPager = Utils.findRequiredViewAsType(source, R.id.moreTabViewPager, "field 'moreTabViewPager'", SViewPager.class);
    target.ivRobFlag = Utils.findRequiredViewAsType(source, R.id.ivRobFlag, "field 'ivRobFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanListActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.cbDefaultSort = null;
    target.moreTabIndicator = null;
    target.moreTabViewPager = null;
    target.ivRobFlag = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer refer to it.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
