/*
 * Wires the views of a QuanPayListActivity to its fields and click handler, and later undoes that
 * wiring. The constructor looks up each view by id in the source view, casts it to the field's
 * type and stores it on the target. The left and submit views also get debounced click listeners
 * that forward to the target's onViewClicked. unbind clears the fields and detaches both
 * listeners; calling it a second time throws IllegalStateException.
 */
package com.sytavo.mall.activity.qjsh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class QuanPayListActivity_ViewBinding implements Unbinder {
  private QuanPayListActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to, after the
   * target's tvLeft field has already been nulled.
   */
  private View tvLeftView;

  private View tvSubmitView;

  @UiThread
  public QuanPayListActivity_ViewBinding(QuanPayListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanPayListActivity_ViewBinding(final QuanPayListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that need this view, for the error
    // raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Both clickable views route to the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.radioWxPay = Utils.findRequiredViewAsType(source, R.id.radioWxPay, "field 'radioWxPay'", RadioButton.class);
    target.radioAlipay = Utils.findRequiredViewAsType(source, R.id.radioAlipay, "field 'radioAlipay'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    QuanPayListActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.radioWxPay = null;
    target.radioAlipay = null;
    target.radioGroup = null;
    target.tvSubmit = null;

    // Listeners are cleared through the saved view references because the target's fields are
    // already null at this point.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
