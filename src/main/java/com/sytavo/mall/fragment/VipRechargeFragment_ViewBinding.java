/*
 * Binds the views of VipRechargeFragment's layout to its fields by resource ID and routes clicks
 * on the two payment rows and the submit button to onViewClicked. unbind reverses all of this, and
 * it may run only once per binding.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyGridView;

public class VipRechargeFragment_ViewBinding implements Unbinder {
  private VipRechargeFragment target;

  private View rlayWxPayView;
  private View rlayAliPayView;
  private View tvSubmitView;

  @UiThread
  public VipRechargeFragment_ViewBinding(final VipRechargeFragment target, View source) {
    this.target = target;

    View view;
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tvWxPay, "field 'tvWxPay'", TextView.class);
    target.ivWxay = Utils.findRequiredViewAsType(source, R.id.ivWxay, "field 'ivWxay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayWxPay, "field 'rlayWxPay' and method 'onViewClicked'");
    target.rlayWxPay = Utils.castView(view, R.id.rlayWxPay, "field 'rlayWxPay'", RelativeLayout.class);
    // The clickable views are kept here so that unbind can remove their listeners after the
    // fragment's fields are nulled.
    rlayWxPayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tvAliPay, "field 'tvAliPay'", TextView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.ivAliPay, "field 'ivAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayAliPay, "field 'rlayAliPay' and method 'onViewClicked'");
    target.rlayAliPay = Utils.castView(view, R.id.rlayAliPay, "field 'rlayAliPay'", RelativeLayout.class);
    rlayAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRechargeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.tvWxPay = null;
    target.ivWxay = null;
    target.rlayWxPay = null;
    target.tvAliPay = null;
    target.ivAliPay = null;
    target.rlayAliPay = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from calling into the fragment once it has been
    // unbound.
    rlayWxPayView.setOnClickListener(null);
    rlayWxPayView = null;
    rlayAliPayView.setOnClickListener(null);
    rlayAliPayView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
