/*
 * Connects OrderingFoodIndexActivity's fields to the views of its layout: the store header, the
 * tab indicator and pager, the scroll view, the title bar, the order total and submit area, and
 * the cart list. Six views get debouncing click listeners that all call the same
 * onViewClicked(View), so that method must tell them apart by the view it receives. The
 * constructor runs on the UI thread, and unbind nulls every field, detaches the six listeners and
 * throws if called a second time.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.takeout_view.DetailScrollView;
import com.sytavo.mall.view.takeout_view.MatchViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderingFoodIndexActivity_ViewBinding implements Unbinder {
  private OrderingFoodIndexActivity target;

  /**
   * Each of these six references keeps a clickable view so unbind can detach its listener;
   * llayCarPrice exists only here and has no matching field in the activity.
   */
  private View tvStoreTelView;

  private View tvLeftView;

  private View tvDCSubmitView;

  private View llayCarView;

  private View rlayFoodCartView;

  private View llayCarPriceView;

  /**
   * Uses the activity's decor view as the search root, so ids anywhere in the window's layout are
   * found.
   */
  @UiThread
  public OrderingFoodIndexActivity_ViewBinding(OrderingFoodIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source. findRequiredViewAsType also checks the widget class, so a
   * renamed id or a changed view type in the layout fails here instead of at first use.
   */
  @UiThread
  public OrderingFoodIndexActivity_ViewBinding(final OrderingFoodIndexActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.ivTitleBg, "field 'ivTitleBg'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    // The phone view is bound both as a field and as a click source; p0 is the tapped view that
    // onViewClicked uses to pick its action.
    view = Utils.findRequiredView(source, R.id.tvStoreTel, "field 'tvStoreTel' and method 'onViewClicked'");
    target.tvStoreTel = Utils.castView(view, R.id.tvStoreTel, "field 'tvStoreTel'", TextView.class);
    tvStoreTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayStoreInfo = Utils.findRequiredViewAsType(source, R.id.rlayStoreInfo, "field 'rlayStoreInfo'", RelativeLayout.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.rlayTitle = Utils.findRequiredViewAsType(source, R.id.rlayTitle, "field 'rlayTitle'", RelativeLayout.class);
    target.moreTabIndicator = Utils.findRequiredViewAsType(source, R.id.moreTabIndicator, "field 'moreTabIndicator'", ScrollIndicatorView.class);
    target.llayTab = Utils.findRequiredViewAsType(source, R.id.llayTab, "field 'llayTab'", LinearLayout.class);
    target.moreTabViewPager = Utils.findRequiredViewAsType(source, R.id.moreTabViewPager, "field 'moreTabViewPager'", MatchViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", DetailScrollView.class);
    // The back view goes through the same onViewClicked as the other five click sources, not
    // through a handler of its own.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDCMoneyHint = Utils.findRequiredViewAsType(source, R.id.tvDCMoneyHint, "field 'tvDCMoneyHint'", TextView.class);
    target.tvDCMoney = Utils.findRequiredViewAsType(source, R.id.tvDCMoney, "field 'tvDCMoney'", TextView.class);
    target.tvDCMoney2 = Utils.findRequiredViewAsType(source, R.id.tvDCMoney2, "field 'tvDCMoney2'", TextView.class);
    target.llay = Utils.findRequiredViewAsType(source, R.id.llay, "field 'llay'", LinearLayout.class);
    target.tvDCOtherFree = Utils.findRequiredViewAsType(source, R.id.tvDCOtherFree, "field 'tvDCOtherFree'", TextView.class);
    // The submit view is both stored and listened to, so the activity can change it while taps
    // still reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvDCSubmit, "field 'tvDCSubmit' and method 'onViewClicked'");
    target.tvDCSubmit = Utils.castView(view, R.id.tvDCSubmit, "field 'tvDCSubmit'", TextView.class);
    tvDCSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no class check, since the field needs only View methods.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivCart, "field 'ivCart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llayCar, "field 'llayCar' and method 'onViewClicked'");
    // castView checks that the view found for this id is a RelativeLayout and fails with the field
    // name if it is not.
    target.llayCar = Utils.castView(view, R.id.llayCar, "field 'llayCar'", RelativeLayout.class);
    llayCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvCart = Utils.findRequiredViewAsType(source, R.id.lvCart, "field 'lvCart'", ListView.class);
    // Taps on the cart area are debounced like the others, so a fast second tap does not reach
    // onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.rlayFoodCart, "field 'rlayFoodCart' and method 'onViewClicked'");
    target.rlayFoodCart = Utils.castView(view, R.id.rlayFoodCart, "field 'rlayFoodCart'", RelativeLayout.class);
    rlayFoodCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayAddCar = Utils.findRequiredViewAsType(source, R.id.rlayAddCar, "field 'rlayAddCar'", RelativeLayout.class);
    target.rlayHead = Utils.findRequiredViewAsType(source, R.id.rlayHead, "field 'rlayHead'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // This view is bound only for its click; the message names just the method because no field
    // receives it.
    view = Utils.findRequiredView(source, R.id.llayCarPrice, "method 'onViewClicked'");
    llayCarPriceView = view;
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
    // The local copy lets the fields be cleared after this.target is set to null, which makes any
    // later call throw.
    OrderingFoodIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBg = null;
    target.tvStoreName = null;
    target.ratingBar = null;
    target.tvStoreAddress = null;
    target.flowLayout = null;
    target.tvStoreTel = null;
    target.rlayStoreInfo = null;
    target.ivStore = null;
    target.rlayTitle = null;
    target.moreTabIndicator = null;
    target.llayTab = null;
    target.moreTabViewPager = null;
    target.scrollView = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvDCMoneyHint = null;
    target.tvDCMoney = null;
    target.tvDCMoney2 = null;
    target.llay = null;
    target.tvDCOtherFree = null;
    target.tvDCSubmit = null;
    target.line = null;
    target.ivCart = null;
    target.llayCar = null;
    target.lvCart = null;
    target.rlayFoodCart = null;
    target.rlayAddCar = null;
    target.rlayHead = null;
    target.tvTip = null;

    // The listeners capture target, so removing them stops the views from holding the activity
    // after unbind.
    tvStoreTelView.setOnClickListener(null);
    tvStoreTelView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvDCSubmitView.setOnClickListener(null);
    tvDCSubmitView = null;
    llayCarView.setOnClickListener(null);
    llayCarView = null;
    rlayFoodCartView.setOnClickListener(null);
    rlayFoodCartView = null;
    llayCarPriceView.setOnClickListener(null);
    llayCarPriceView = null;
  }
}
