/*
 * Connects TakeOutOrderInfoActivity to its layout. The constructor looks up each required view by
 * ID, casts it and stores it in the activity's fields. Six of those views (tvLeft, tvCancelOrder,
 * tvLinkStore, tvToPay, tvStoreName, tvPSPerson) also get a click listener that forwards to the
 * activity's onViewClicked. These six are kept in this object's own fields so that unbind can
 * remove their listeners later. unbind may run only once, after the constructor, and it leaves the
 * activity's view fields null, so the activity must not touch those views afterwards.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyListView;
import com.sytavo.mall.view.countdown.CountdownView;

public class TakeOutOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private TakeOutOrderInfoActivity target;

  /**
   * Each of these View fields holds one clickable view (this one tvLeft, then tvCancelOrder,
   * tvLinkStore, tvToPay, tvStoreName, tvPSPerson in order), so unbind can detach its listener
   * without a new lookup.
   */
  private View view2131297749;

  private View view2131297629;

  private View view2131297758;

  private View view2131297936;

  private View view2131297904;

  private View view2131297814;

  @UiThread
  public TakeOutOrderInfoActivity_ViewBinding(TakeOutOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutOrderInfoActivity_ViewBinding(final TakeOutOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of the one-step lookup when the raw
    // View is also needed, both for attaching the listener and for the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297749 = view;
    // The debouncing listener filters out rapid repeated clicks. It captures target, so it keeps
    // the activity reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the one shared handler receives a different view for
        // each of the six sources.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, because
    // unbind only needs to null the activity's field for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSDTime = Utils.findRequiredViewAsType(source, R.id.tvSDTime, "field 'tvSDTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancelOrder, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLinkStore, "field 'tvLinkStore' and method 'onViewClicked'");
    target.tvLinkStore = Utils.castView(view, R.id.tvLinkStore, "field 'tvLinkStore'", TextView.class);
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToPay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tvToPay, "field 'tvToPay'", TextView.class);
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    view2131297904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBZFree = Utils.findRequiredViewAsType(source, R.id.tvBZFree, "field 'tvBZFree'", TextView.class);
    target.tvPSFree = Utils.findRequiredViewAsType(source, R.id.tvPSFree, "field 'tvPSFree'", TextView.class);
    target.tvPSFree2 = Utils.findRequiredViewAsType(source, R.id.tvPSFree2, "field 'tvPSFree2'", TextView.class);
    target.tvYHVal = Utils.findRequiredViewAsType(source, R.id.tvYHVal, "field 'tvYHVal'", TextView.class);
    target.tvHYHint = Utils.findRequiredViewAsType(source, R.id.tvHYHint, "field 'tvHYHint'", TextView.class);
    target.tvTotalYH = Utils.findRequiredViewAsType(source, R.id.tvTotalYH, "field 'tvTotalYH'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvPSTime = Utils.findRequiredViewAsType(source, R.id.tvPSTime, "field 'tvPSTime'", TextView.class);
    target.tvPSAddress = Utils.findRequiredViewAsType(source, R.id.tvPSAddress, "field 'tvPSAddress'", TextView.class);
    target.tvPSService = Utils.findRequiredViewAsType(source, R.id.tvPSService, "field 'tvPSService'", TextView.class);
    // tvPSPerson is the last clickable view. Every view bound after it is display-only.
    view = Utils.findRequiredView(source, R.id.tvPSPerson, "field 'tvPSPerson' and method 'onViewClicked'");
    target.tvPSPerson = Utils.castView(view, R.id.tvPSPerson, "field 'tvPSPerson'", TextView.class);
    view2131297814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lvGoods, "field 'lvGoods'", MyListView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvCountDownHint = Utils.findRequiredViewAsType(source, R.id.tvCountDownHint, "field 'tvCountDownHint'", TextView.class);
    target.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdownTime, "field 'countdownTime'", CountdownView.class);
    target.llayStatusBtn = Utils.findRequiredViewAsType(source, R.id.llayStatusBtn, "field 'llayStatusBtn'", LinearLayout.class);
    target.llayStatus = Utils.findRequiredViewAsType(source, R.id.llayStatus, "field 'llayStatus'", LinearLayout.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", TextView.class);
    target.tvMJMoney = Utils.findRequiredViewAsType(source, R.id.tvMJMoney, "field 'tvMJMoney'", TextView.class);
    target.rlayMJ = Utils.findRequiredViewAsType(source, R.id.rlayMJ, "field 'rlayMJ'", RelativeLayout.class);
    target.tvMDXRMoney = Utils.findRequiredViewAsType(source, R.id.tvMDXRMoney, "field 'tvMDXRMoney'", TextView.class);
    target.rlayMDXR = Utils.findRequiredViewAsType(source, R.id.rlayMDXR, "field 'rlayMDXR'", RelativeLayout.class);
    target.tvPTXRMoney = Utils.findRequiredViewAsType(source, R.id.tvPTXRMoney, "field 'tvPTXRMoney'", TextView.class);
    target.rlayPTXR = Utils.findRequiredViewAsType(source, R.id.rlayPTXR, "field 'rlayPTXR'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field. The rest of the method can still reach
    // the activity, while a second call sees null and throws.
    TakeOutOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, so the activity no longer holds references
    // into its layout.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvSDTime = null;
    target.tvCancelOrder = null;
    target.tvLinkStore = null;
    target.tvToPay = null;
    target.tvStoreName = null;
    target.tvBZFree = null;
    target.tvPSFree = null;
    target.tvPSFree2 = null;
    target.tvYHVal = null;
    target.tvHYHint = null;
    target.tvTotalYH = null;
    target.tvTotalPrice = null;
    target.tvPSTime = null;
    target.tvPSAddress = null;
    target.tvPSService = null;
    target.tvPSPerson = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPayType = null;
    target.scrollView = null;
    target.lvGoods = null;
    target.tvStatus = null;
    target.tvCountDownHint = null;
    target.countdownTime = null;
    target.llayStatusBtn = null;
    target.llayStatus = null;
    target.tv33 = null;
    target.tv44 = null;
    target.tvMJMoney = null;
    target.rlayMJ = null;
    target.tvMDXRMoney = null;
    target.rlayMDXR = null;
    target.tvPTXRMoney = null;
    target.rlayPTXR = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target. Each field is then nulled, so this object holds no views either.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
    view2131297904.setOnClickListener(null);
    view2131297904 = null;
    view2131297814.setOnClickListener(null);
    view2131297814 = null;
  }
}
