/*
 * Looks up the views of the forgot password screen, stores them in ForgetPwdActivity's fields, and
 * sends clicks on tvLeft, tvGetVerCode and tvSure to the one onViewClicked, which tells them apart
 * by view id. Lookups run against the decor view in the one-argument form, so the layout must
 * already be set, and any missing or mistyped id fails immediately. unbind nulls the seven fields,
 * detaches the three click listeners and may be called only once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.ClearEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * The three stored views let unbind remove their listeners; tvSure has no field in the activity,
   * so this is its only reference.
   */
  private View view2131297749;

  private View view2131297691;

  private View view2131297913;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297749 = view;
    // Each debounced listener ignores repeat taps until the main thread re-enables clicks, so one
    // tap sends at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.cbEye, "field 'cbEye'", CheckBox.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetVerCode, "field 'tvGetVerCode' and method 'onViewClicked'");
    target.tvGetVerCode = Utils.castView(view, R.id.tvGetVerCode, "field 'tvGetVerCode'", TextView.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ceNewPassWord = Utils.findRequiredViewAsType(source, R.id.ceNewPassWord, "field 'ceNewPassWord'", ClearEditText.class);
    // tvSure is looked up only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    view2131297913 = view;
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
    ForgetPwdActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.cbEye = null;
    target.etAccount = null;
    target.etCode = null;
    target.tvGetVerCode = null;
    target.ceNewPassWord = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
  }
}
