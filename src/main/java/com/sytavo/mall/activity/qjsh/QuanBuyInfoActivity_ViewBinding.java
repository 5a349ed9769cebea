/*
 * Binds QuanBuyInfoActivity's view fields to the views in its layout and sends clicks on five of
 * them to the activity's onViewClicked. The constructor looks up each id under a root view, casts
 * it to the field's type and stores it on the activity. The clickable views are also kept in this
 * object's own fields so that unbind can later detach their listeners. unbind may run only once,
 * and it leaves every bound field on the activity null.
 */
package com.sytavo.mall.activity.qjsh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the activity only from construction until unbind; a null target means the binding has
 * already been released.
 */
public class QuanBuyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, whose null check uses it to reject
   * a second call.
   */
  private QuanBuyInfoActivity target;

  /**
   * Kept so unbind can remove the click listener set on flayLeft; the other four View fields do
   * the same for flayShare, tvMoreStore, tvBuy and tvGet.
   */
  private View view2131816;

  private View view2131829;

  private View view2131804;

  private View view2131705;

  private View view2131794;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window; the activity must already have set its content view, or the required lookups throw.
   */
  @UiThread
  public QuanBuyInfoActivity_ViewBinding(QuanBuyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanBuyInfoActivity_ViewBinding(final QuanBuyInfoActivity target, View source) {
    this.target = target;

    View view;
    // flayLeft is both a field and a click source, so the view is fetched once and reused for the
    // cast, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.flayLeft, "field 'flayLeft' and method 'onViewClicked'");
    target.flayLeft = Utils.castView(view, R.id.flayLeft, "field 'flayLeft'", FrameLayout.class);
    view2131816 = view;
    // All five listeners forward to the same onViewClicked and pass the clicked view, so the
    // activity can switch on its id; DebouncingOnClickListener drops a click that arrives too soon
    // after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call and are not kept here,
    // since unbind only needs to null the activity's field for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flayShare, "field 'flayShare' and method 'onViewClicked'");
    target.flayShare = Utils.castView(view, R.id.flayShare, "field 'flayShare'", FrameLayout.class);
    view2131829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.rlayTop = Utils.findRequiredViewAsType(source, R.id.rlayTop, "field 'rlayTop'", RelativeLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tvLimitTime, "field 'tvLimitTime'", TextView.class);
    target.tvUnUseTime = Utils.findRequiredViewAsType(source, R.id.tvUnUseTime, "field 'tvUnUseTime'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
    target.tvFW = Utils.findRequiredViewAsType(source, R.id.tvFW, "field 'tvFW'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.llayDes = Utils.findRequiredViewAsType(source, R.id.llayDes, "field 'llayDes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMoreStore, "field 'tvMoreStore' and method 'onViewClicked'");
    target.tvMoreStore = Utils.castView(view, R.id.tvMoreStore, "field 'tvMoreStore'", TextView.class);
    view2131804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tvQuan, "field 'tvQuan'", TextView.class);
    target.tvTongFlag = Utils.findRequiredViewAsType(source, R.id.tvTongFlag, "field 'tvTongFlag'", TextView.class);
    target.tvJing = Utils.findRequiredViewAsType(source, R.id.tvJing, "field 'tvJing'", TextView.class);
    target.tvLS = Utils.findRequiredViewAsType(source, R.id.tvLS, "field 'tvLS'", TextView.class);
    target.llayStoreTag = Utils.findRequiredViewAsType(source, R.id.llayStoreTag, "field 'llayStoreTag'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tvKm, "field 'tvKm'", TextView.class);
    target.tvStoreDes = Utils.findRequiredViewAsType(source, R.id.tvStoreDes, "field 'tvStoreDes'", TextView.class);
    target.llayStoreInfo = Utils.findRequiredViewAsType(source, R.id.llayStoreInfo, "field 'llayStoreInfo'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tvMoney2, "field 'tvMoney2'", TextView.class);
    target.llayMoney = Utils.findRequiredViewAsType(source, R.id.llayMoney, "field 'llayMoney'", LinearLayout.class);
    // tvBuy follows the same pattern as flayLeft: the view is cast into the field, saved for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    view2131705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlay22 = Utils.findRequiredViewAsType(source, R.id.rlay22, "field 'rlay22'", RelativeLayout.class);
    target.ivGolden = Utils.findRequiredViewAsType(source, R.id.ivGolden, "field 'ivGolden'", ImageView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.tvShareRule = Utils.findRequiredViewAsType(source, R.id.tvShareRule, "field 'tvShareRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGet, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tvGet, "field 'tvGet'", TextView.class);
    view2131794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reading and then clearing target first makes a repeated call fail with IllegalStateException
   * instead of touching a released activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuanBuyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that touches these fields gets null, and the
    // activity no longer holds the views.
    target.flayLeft = null;
    target.tvTitle = null;
    target.flayShare = null;
    target.tvStore = null;
    target.tvName = null;
    target.tvDes = null;
    target.rlayTop = null;
    target.flowLayout = null;
    target.tvLimitTime = null;
    target.tvUnUseTime = null;
    target.tvUseTime = null;
    target.tvFW = null;
    target.tvRule = null;
    target.llayDes = null;
    target.tvMoreStore = null;
    target.ivGoods = null;
    target.tvStoreName = null;
    target.tvQuan = null;
    target.tvTongFlag = null;
    target.tvJing = null;
    target.tvLS = null;
    target.llayStoreTag = null;
    target.ratingBar = null;
    target.tvPrice = null;
    target.tvRate = null;
    target.tvAddress = null;
    target.tvKm = null;
    target.tvStoreDes = null;
    target.llayStoreInfo = null;
    target.refreshLayout = null;
    target.tvMoney = null;
    target.tvMoney2 = null;
    target.llayMoney = null;
    target.tvBuy = null;
    target.rlay22 = null;
    target.ivGolden = null;
    target.tvYuan = null;
    target.tvShareRule = null;
    target.tvGet = null;

    // Removing each listener drops the anonymous class's reference to the activity; the saved
    // views are not null here, because the constructor set all five before returning.
    view2131816.setOnClickListener(null);
    view2131816 = null;
    view2131829.setOnClickListener(null);
    view2131829 = null;
    view2131804.setOnClickListener(null);
    view2131804 = null;
    view2131705.setOnClickListener(null);
    view2131705 = null;
    view2131794.setOnClickListener(null);
    view2131794 = null;
  }
}
