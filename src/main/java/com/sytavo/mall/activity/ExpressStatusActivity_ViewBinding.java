/*
 * Looks up the views of the express status screen, stores them in the fields of an
 * ExpressStatusActivity, and routes clicks on tvLeft to its onViewClicked; unbind later reverses
 * all of it. The one-argument constructor searches the window's decor view, so the activity's
 * layout must already be set when it runs. Each lookup fails immediately if an id is missing or
 * has the wrong view type. unbind clears the fields and the listener and may be called only once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class ExpressStatusActivity_ViewBinding implements Unbinder {
  private ExpressStatusActivity target;

  /**
   * Keeps the tvLeft view so unbind can still detach its click listener after the activity's own
   * field has been cleared.
   */
  private View view2131297749;

  @UiThread
  public ExpressStatusActivity_ViewBinding(ExpressStatusActivity target) {
    // The decor view holds the content layout only after setContentView, so this overload must run
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressStatusActivity_ViewBinding(final ExpressStatusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297749 = view;
    // The debouncing listener ignores repeat taps until the main thread re-enables clicks, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFHStatus = Utils.findRequiredViewAsType(source, R.id.tvFHStatus, "field 'tvFHStatus'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tvExpressCompany, "field 'tvExpressCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rvLog = Utils.findRequiredViewAsType(source, R.id.rvLog, "field 'rvLog'", RecyclerView.class);
    target.tvExpressHint = Utils.findRequiredViewAsType(source, R.id.tvExpressHint, "field 'tvExpressHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressStatusActivity target = this.target;
    // The first call sets target to null, so a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvFHStatus = null;
    target.tvOrderNo = null;
    target.tvExpressCompany = null;
    target.tvTime = null;
    target.rvLog = null;
    target.tvExpressHint = null;

    // Uses the stored view because target.tvLeft was set to null just above.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
  }
}
