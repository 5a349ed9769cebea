/*
 * Wires ResetPhoneTwoActivity's views into its fields and sends clicks on tvLeft, tvCode and
 * tvNext to onViewClicked, then undoes this in unbind. The three view fields keep the clicked
 * views so their listeners can be removed, and clearing target makes a second unbind fail.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.ClearEditText;

public class ResetPhoneTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind uses null to detect a repeated call.
   */
  private ResetPhoneTwoActivity target;

  private View view2131297749;

  private View view2131297638;

  private View view2131297794;

  /**
   * Looks up every id under the window's decor view.
   */
  @UiThread
  public ResetPhoneTwoActivity_ViewBinding(ResetPhoneTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPhoneTwoActivity_ViewBinding(final ResetPhoneTwoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws with this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297749 = view;
    // Debouncing drops rapid repeat taps so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    view2131297638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNext is looked up only for its click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClicked'");
    view2131297794 = view;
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
    ResetPhoneTwoActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tvNext is absent here because no field was assigned for it.
    target.tvLeft = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    // Removing listeners stops the views from calling into the released activity.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
    view2131297794.setOnClickListener(null);
    view2131297794 = null;
  }
}
