/*
 * Binds StroeListActivity's views from a root view into the activity's fields. Any required id
 * that is missing makes binding fail at once. Clicks on tvLeft and llayTj are debounced and sent
 * to target.onViewClicked. unbind clears the same fields and detaches both listeners, so it can
 * run only once per binding.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class StroeListActivity_ViewBinding implements Unbinder {
  private StroeListActivity target;

  /**
   * Holds the tvLeft view so unbind can remove the click listener that was set on it.
   */
  private View view2131297749;

  /**
   * Holds the llayTj view for the same reason: unbind detaches its listener through this
   * reference.
   */
  private View view2131296936;

  @UiThread
  public StroeListActivity_ViewBinding(StroeListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StroeListActivity_ViewBinding(final StroeListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297749 = view;
    // The debouncing listener drops rapid repeat taps, so quick double taps do not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cbSXType = Utils.findRequiredViewAsType(source, R.id.cbSX_Type, "field 'cbSXType'", CheckBox.class);
    target.cbSXTj = Utils.findRequiredViewAsType(source, R.id.cbSX_Tj, "field 'cbSXTj'", CheckBox.class);
    target.rlayStoreTitle = Utils.findRequiredViewAsType(source, R.id.rlayStoreTitle, "field 'rlayStoreTitle'", RelativeLayout.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lvType, "field 'lvType'", ListView.class);
    view = Utils.findRequiredView(source, R.id.llayTj, "field 'llayTj' and method 'onViewClicked'");
    target.llayTj = Utils.castView(view, R.id.llayTj, "field 'llayTj'", LinearLayout.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.lvType2 = Utils.findRequiredViewAsType(source, R.id.lvType2, "field 'lvType2'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StroeListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.cbSXType = null;
    target.cbSXTj = null;
    target.rlayStoreTitle = null;
    target.rvStore = null;
    target.refreshLayout = null;
    target.lvType = null;
    target.llayTj = null;
    target.loading = null;
    target.lvType2 = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners that capture target.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
