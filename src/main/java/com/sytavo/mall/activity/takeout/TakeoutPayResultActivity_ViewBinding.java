/*
 * Connects TakeoutPayResultActivity to its layout. tvTitle, tvGold, tvQuan and rlayQuan are only
 * looked up and stored. tvLeft, tvQuanCheck, tvConfirm and tvCancel get click listeners that
 * forward to onViewClicked. Those four clickable views are kept here so that unbind can detach
 * their listeners. unbind then nulls the activity's fields and throws if it is called a second
 * time.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class TakeoutPayResultActivity_ViewBinding implements Unbinder {
  private TakeoutPayResultActivity target;

  private View view2131297749;

  private View view2131297850;

  private View view2131297648;

  private View view2131297628;

  @UiThread
  public TakeoutPayResultActivity_ViewBinding(TakeoutPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeoutPayResultActivity_ViewBinding(final TakeoutPayResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tvQuan, "field 'tvQuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQuanCheck, "field 'tvQuanCheck' and method 'onViewClicked'");
    target.tvQuanCheck = Utils.castView(view, R.id.tvQuanCheck, "field 'tvQuanCheck'", TextView.class);
    view2131297850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayQuan = Utils.findRequiredViewAsType(source, R.id.rlayQuan, "field 'rlayQuan'", RelativeLayout.class);
    // tvConfirm and tvCancel have no field in the activity. Only their listener is attached, and
    // the view is stored here solely for unbind.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutPayResultActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvGold = null;
    target.tvQuan = null;
    target.tvQuanCheck = null;
    target.rlayQuan = null;

    // Detaching the listeners drops each view's reference to the activity, which every listener
    // holds through the captured target.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
  }
}
