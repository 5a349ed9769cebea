/*
 * Binds the six views of InputExpressNoActivity from a root view, failing on a missing id or wrong
 * type. It gives tvLeft, rlayExpress and tvSave each a debouncing listener that calls
 * onViewClicked with the clicked view. unbind clears the six fields, detaches the three listeners
 * and may run only once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class InputExpressNoActivity_ViewBinding implements Unbinder {
  private InputExpressNoActivity target;

  private View tvLeftClickView;

  private View rlayExpressClickView;

  private View tvSaveClickView;

  @UiThread
  public InputExpressNoActivity_ViewBinding(InputExpressNoActivity target) {
    // With no root given, the window's decor view is searched, which needs setContentView to have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputExpressNoActivity_ViewBinding(final InputExpressNoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the view itself, because onViewClicked chooses its branch from
        // the view id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The view is also kept in rlayExpressClickView so unbind can remove this listener later.
    view = Utils.findRequiredView(source, R.id.rlayExpress, "field 'rlayExpress' and method 'onViewClicked'");
    target.rlayExpress = Utils.castView(view, R.id.rlayExpress, "field 'rlayExpress'", RelativeLayout.class);
    rlayExpressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNo = Utils.findRequiredViewAsType(source, R.id.etNo, "field 'etNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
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
    InputExpressNoActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvName = null;
    target.rlayExpress = null;
    target.etNo = null;
    target.tvSave = null;

    // Removing the listeners stops the views holding the activity through their anonymous classes.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    rlayExpressClickView.setOnClickListener(null);
    rlayExpressClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
  }
}
