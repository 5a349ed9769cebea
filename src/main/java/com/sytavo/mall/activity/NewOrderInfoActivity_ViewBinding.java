/*
 * Looks up the order-detail screen's views inside a root view and stores each in a field of
 * NewOrderInfoActivity. It also routes clicks on four views to that activity's single
 * onViewClicked method, and unbind later undoes all of it. The constructor fills 29 activity
 * fields and attaches 4 click listeners, stopping at the first view that is missing or of the
 * wrong type. unbind nulls those same 29 fields and detaches the 4 listeners, and may run only
 * once per instance.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class NewOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null first so that a second unbind call is detected and
   * rejected.
   */
  private NewOrderInfoActivity target;

  /**
   * Kept here because unbind needs them to remove listeners after the activity's own fields are
   * cleared, and because tvKF has no field on the activity at all.
   */
  private View tvLeftView;
  private View tvToPayView;
  private View tvCancelOrderView;
  private View tvKFView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the first lookup (tvLeft) fails.
   */
  @UiThread
  public NewOrderInfoActivity_ViewBinding(NewOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required: if an id is absent from source or its view is not the expected class,
   * construction throws and the later fields and listeners are never set.
   */
  @UiThread
  public NewOrderInfoActivity_ViewBinding(final NewOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message; it names both the field and the click
    // method tied to this id.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a repeat click that arrives before its pending re-enable has
    // run, so a fast double tap on the back view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener are found and type-checked in one step; a RelativeLayout or
    // RecyclerView id bound to the wrong widget class throws here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
    target.rlayAddress = Utils.findRequiredViewAsType(source, R.id.rlayAddress, "field 'rlayAddress'", RelativeLayout.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lvGoods, "field 'lvGoods'", RecyclerView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tvYHPrice = Utils.findRequiredViewAsType(source, R.id.tvYHPrice, "field 'tvYHPrice'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tv122 = Utils.findRequiredViewAsType(source, R.id.tv122, "field 'tv122'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tv222 = Utils.findRequiredViewAsType(source, R.id.tv222, "field 'tv222'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvToPay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tvToPay, "field 'tvToPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelOrder, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJDQuan = Utils.findRequiredViewAsType(source, R.id.tvJDQuan, "field 'tvJDQuan'", TextView.class);
    target.tvMoneyQuan = Utils.findRequiredViewAsType(source, R.id.tvMoneyQuan, "field 'tvMoneyQuan'", TextView.class);
    target.rvQuan = Utils.findRequiredViewAsType(source, R.id.rvQuan, "field 'rvQuan'", RecyclerView.class);
    // tvKF is only wired for clicks, so its view is stored solely in tvKFView and never written to
    // the activity.
    view = Utils.findRequiredView(source, R.id.tvKF, "method 'onViewClicked'");
    tvKFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, since it alone clears these fields and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewOrderInfoActivity target = this.target;
    // A second call finds target already null and throws instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its views after unbinding; any later use of
    // these fields in the activity gives a NullPointerException.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvReceiver = null;
    target.tvTel = null;
    target.tvAdress = null;
    target.rlayAddress = null;
    target.lvGoods = null;
    target.tv4 = null;
    target.tvPrice = null;
    target.tv11 = null;
    target.tvYHPrice = null;
    target.tv12 = null;
    target.tvFreight = null;
    target.tv22 = null;
    target.tvPayPrice = null;
    target.tv44 = null;
    target.tvPayType = null;
    target.tv111 = null;
    target.tvOrderNo = null;
    target.tv122 = null;
    target.tvCreateTime = null;
    target.tv222 = null;
    target.tvPayTime = null;
    target.scrollview = null;
    target.tvToPay = null;
    target.tvCancelOrder = null;
    target.tvJDQuan = null;
    target.tvMoneyQuan = null;
    target.rvQuan = null;

    // Removing each listener breaks the view's hold on the anonymous listener, which captures the
    // activity through target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvKFView.setOnClickListener(null);
    tvKFView = null;
  }
}
