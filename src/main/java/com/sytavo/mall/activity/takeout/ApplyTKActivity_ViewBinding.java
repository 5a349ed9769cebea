/*
 * Binds the activity's views and click handlers. The constructor looks up each required view under
 * the given root, assigns it to the matching activity field, and routes clicks on four of them to
 * onViewClicked. Those four clicked views are also kept in fields so that unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyGridView;
import com.sytavo.mall.view.MyListView;

public class ApplyTKActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private ApplyTKActivity target;

  private View view2131297749;

  private View view2131297904;

  private View view2131297854;

  private View view2131297910;

  @UiThread
  public ApplyTKActivity_ViewBinding(ApplyTKActivity target) {
    // Uses the window's decor view as the root, so setContentView must run first, as onCreate does
    // before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTKActivity_ViewBinding(final ApplyTKActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text when the id is absent from the layout,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297749 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // which damps double taps such as repeated submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    view2131297904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lvGoods, "field 'lvGoods'", MyListView.class);
    target.tvPS = Utils.findRequiredViewAsType(source, R.id.tvPS, "field 'tvPS'", TextView.class);
    target.tvTKPrice = Utils.findRequiredViewAsType(source, R.id.tvTKPrice, "field 'tvTKPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tvReason, "field 'tvReason'", TextView.class);
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131297910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields and removes the four click listeners so that neither side
   * keeps the other alive; it may run only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyTKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvStoreName = null;
    target.lvGoods = null;
    target.tvPS = null;
    target.tvTKPrice = null;
    target.tvReason = null;
    target.etReason = null;
    target.gv = null;
    target.tvSubmit = null;

    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297904.setOnClickListener(null);
    view2131297904 = null;
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
    view2131297910.setOnClickListener(null);
    view2131297910 = null;
  }
}
