/*
 * Attaches FoodInfoActivity's view fields to the views of its layout and routes clicks on eight
 * views to the activity's single onViewClicked handler. The constructor looks up each id under
 * source, checks its type, and stores it in the matching activity field. For each clickable view
 * it also keeps the raw View here, so that unbind can detach the listener. unbind must follow the
 * constructor and run once: it clears every activity field and every listener, and a second call
 * throws.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds FoodInfoActivity's fields and click handler to its layout. unbind() undoes every
 * assignment made in the constructor.
 */
public class FoodInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private FoodInfoActivity target;

  /**
   * Raw views of the eight clickable ids, kept only so unbind can remove their listeners and then
   * release them.
   */
  private View flayLeftView;
  private View flayShareView;
  private View tvAddView;
  private View tvMoreCommentView;
  private View llayCarPriceView;
  private View llayCarView;
  private View tvDCSubmitView;
  private View rlayFoodCartView;

  /**
   * Must run on the main thread, since it reads views and sets listeners.
   */
  @UiThread
  public FoodInfoActivity_ViewBinding(FoodInfoActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor: every lookup searches source and its descendants, so source may be any view
   * that contains the layout.
   */
  @UiThread
  public FoodInfoActivity_ViewBinding(final FoodInfoActivity target, View source) {
    // Kept for unbind, which needs the activity to clear its fields.
    this.target = target;

    // Reused for each clickable id, holding the uncast view while it goes into both the activity
    // field and the matching xxxView field here.
    View view;
    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout must hold every id bound here.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivLeftBg = Utils.findRequiredViewAsType(source, R.id.ivLeftBg, "field 'ivLeftBg'", ImageView.class);
    // Clickable ids take two steps: findRequiredView returns the plain View for the listener, then
    // castView checks its type for the field. The description names both the field and the method,
    // so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.flayLeft, "field 'flayLeft' and method 'onViewClicked'");
    target.flayLeft = Utils.castView(view, R.id.flayLeft, "field 'flayLeft'", FrameLayout.class);
    flayLeftView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this same handler; the activity tells the sources apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flayShare, "field 'flayShare' and method 'onViewClicked'");
    target.flayShare = Utils.castView(view, R.id.flayShare, "field 'flayShare'", FrameLayout.class);
    flayShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayHeadBar = Utils.findRequiredViewAsType(source, R.id.rlayHeadBar, "field 'rlayHeadBar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    // flowLayout is a TagFlowLayout from a library; its type is checked the same way as the
    // platform widgets.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tvSaleNum, "field 'tvSaleNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvMoneyHint = Utils.findRequiredViewAsType(source, R.id.tvMoneyHint, "field 'tvMoneyHint'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvOtherFree = Utils.findRequiredViewAsType(source, R.id.tvOtherFree, "field 'tvOtherFree'", TextView.class);
    target.llay = Utils.findRequiredViewAsType(source, R.id.llay, "field 'llay'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayBody1 = Utils.findRequiredViewAsType(source, R.id.llayBody1, "field 'llayBody1'", LinearLayout.class);
    // rvNoneComment and rvNoneInfo are bound as TextView, so the layout must declare TextViews
    // under these ids or binding throws.
    target.rvNoneComment = Utils.findRequiredViewAsType(source, R.id.rvNoneComment, "field 'rvNoneComment'", TextView.class);
    target.llayComment = Utils.findRequiredViewAsType(source, R.id.llayComment, "field 'llayComment'", LinearLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvMoreComment, "field 'tvMoreComment' and method 'onViewClicked'");
    target.tvMoreComment = Utils.castView(view, R.id.tvMoreComment, "field 'tvMoreComment'", TextView.class);
    tvMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayBody2 = Utils.findRequiredViewAsType(source, R.id.llayBody2, "field 'llayBody2'", LinearLayout.class);
    target.rvNoneInfo = Utils.findRequiredViewAsType(source, R.id.rvNoneInfo, "field 'rvNoneInfo'", TextView.class);
    target.llayWeb = Utils.findRequiredViewAsType(source, R.id.llayWeb, "field 'llayWeb'", LinearLayout.class);
    // Clearing this field in unbind only drops the reference; nothing in this class destroys the
    // WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.llayBody3 = Utils.findRequiredViewAsType(source, R.id.llayBody3, "field 'llayBody3'", LinearLayout.class);
    target.rlayTitleBar = Utils.findRequiredViewAsType(source, R.id.rlayTitleBar, "field 'rlayTitleBar'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivCart, "field 'ivCart'", ImageView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tvMoney2, "field 'tvMoney2'", TextView.class);
    // llayCarPrice and llayCar are cast to RelativeLayout, and both are clickable.
    view = Utils.findRequiredView(source, R.id.llayCarPrice, "field 'llayCarPrice' and method 'onViewClicked'");
    target.llayCarPrice = Utils.castView(view, R.id.llayCarPrice, "field 'llayCarPrice'", RelativeLayout.class);
    llayCarPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayCar, "field 'llayCar' and method 'onViewClicked'");
    target.llayCar = Utils.castView(view, R.id.llayCar, "field 'llayCar'", RelativeLayout.class);
    llayCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDCMoneyHint = Utils.findRequiredViewAsType(source, R.id.tvDCMoneyHint, "field 'tvDCMoneyHint'", TextView.class);
    target.tvDCMoney = Utils.findRequiredViewAsType(source, R.id.tvDCMoney, "field 'tvDCMoney'", TextView.class);
    target.tvDCMoney2 = Utils.findRequiredViewAsType(source, R.id.tvDCMoney2, "field 'tvDCMoney2'", TextView.class);
    target.tvDCOtherFree = Utils.findRequiredViewAsType(source, R.id.tvDCOtherFree, "field 'tvDCOtherFree'", TextView.class);
    // The order of bindings only decides which missing or mistyped id is reported first, since the
    // first failing lookup throws.
    view = Utils.findRequiredView(source, R.id.tvDCSubmit, "field 'tvDCSubmit' and method 'onViewClicked'");
    target.tvDCSubmit = Utils.castView(view, R.id.tvDCSubmit, "field 'tvDCSubmit'", TextView.class);
    tvDCSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayAddCar = Utils.findRequiredViewAsType(source, R.id.rlayAddCar, "field 'rlayAddCar'", RelativeLayout.class);
    target.rlayName = Utils.findRequiredViewAsType(source, R.id.rlayName, "field 'rlayName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlayFoodCart, "field 'rlayFoodCart' and method 'onViewClicked'");
    target.rlayFoodCart = Utils.castView(view, R.id.rlayFoodCart, "field 'rlayFoodCart'", RelativeLayout.class);
    rlayFoodCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup throws, the constructor fails: fields bound before it stay set, later ones
    // stay unset, and no binding object exists to unbind.
    target.lvCart = Utils.findRequiredViewAsType(source, R.id.lvCart, "field 'lvCart'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first, so the binding counts as used before any
    // activity field is touched.
    FoodInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, including those of the clickable views, so the
    // activity no longer refers to the old view tree.
    target.ivLeft = null;
    target.ivLeftBg = null;
    target.flayLeft = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.flayShare = null;
    target.rlayHeadBar = null;
    target.ivHead = null;
    target.tvGoodsName = null;
    target.flowLayout = null;
    target.tvSaleNum = null;
    target.tvMoney = null;
    target.tvMoneyHint = null;
    target.tvTip = null;
    target.tvOtherFree = null;
    target.llay = null;
    target.cardView = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvAdd = null;
    target.llayBody1 = null;
    target.rvNoneComment = null;
    target.llayComment = null;
    target.rvComment = null;
    target.tvMoreComment = null;
    target.llayBody2 = null;
    target.rvNoneInfo = null;
    target.llayWeb = null;
    target.web = null;
    target.llayBody3 = null;
    target.rlayTitleBar = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.ivCart = null;
    target.tvMoney2 = null;
    target.llayCarPrice = null;
    target.llayCar = null;
    target.tvDCMoneyHint = null;
    target.tvDCMoney = null;
    target.tvDCMoney2 = null;
    target.tvDCOtherFree = null;
    target.tvDCSubmit = null;
    target.rlayAddCar = null;
    target.rlayName = null;
    target.rlayFoodCart = null;
    target.lvCart = null;

    // Removing the listeners drops their references to target.
    flayLeftView.setOnClickListener(null);
    // Nulled after its listener is removed, so this binding also releases the view.
    flayLeftView = null;
    flayShareView.setOnClickListener(null);
    flayShareView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvMoreCommentView.setOnClickListener(null);
    tvMoreCommentView = null;
    llayCarPriceView.setOnClickListener(null);
    llayCarPriceView = null;
    llayCarView.setOnClickListener(null);
    llayCarView = null;
    tvDCSubmitView.setOnClickListener(null);
    tvDCSubmitView = null;
    rlayFoodCartView.setOnClickListener(null);
    rlayFoodCartView = null;
  }
}
