/*
 * Connects a GoodsInfoActivity to the views of its layout and undoes that connection later. The
 * constructor finds each view by resource id under a root view, casts it to the type of the
 * matching activity field and stores it there. Eighteen of those views also get a click listener
 * that forwards every click to the activity's single onViewClicked method. Those same eighteen
 * views are also kept in this object, so unbind can detach their listeners after it has nulled the
 * activity's fields. Construct once on the UI thread after the layout is in place, and call unbind
 * at most once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytavo.mall.R;
import com.sytavo.mall.view.countdown.CountdownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the binding for one activity instance, from construction until unbind, which the activity
 * calls through the Unbinder interface.
 */
public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how a second unbind call is
   * detected.
   */
  private GoodsInfoActivity target;

  /**
   * These eighteen fields keep the uncast clickable views separately from the activity's typed
   * fields. unbind can then remove each listener from the exact view it was set on, even after the
   * activity's fields are cleared. Each is assigned in the constructor right after its lookup and
   * is only read in unbind.
   */
  private View rlayServiceDesView;
  private View rlayChoiceView;
  private View rlayHDView;
  private View rlayPSView;
  private View tvMoreCommentView;
  private View flayLeftView;
  private View flayShareView;
  private View tvCleanView;
  private View rlayCarListView;
  private View rlayCarView;
  private View ivKeFuView;
  private View tvShouCangView;
  private View tvAddCarView;
  private View tvBuyView;
  private View tvSubmitStoreView;
  private View tvPriceStoreView;
  private View tvBuyNumStoreView;
  private View llayCarView;

  /**
   * Annotated for the UI thread because views may only be touched there.
   */
  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole activity window
    // can be found. The layout must already be inflated into the window when this runs, or the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the binding can search a view tree other than the window's decor
   * view. Every lookup below searches under source.
   */
  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the uncast View long enough to
    // cast it, store it and attach a listener.
    View view;
    // findRequiredViewAsType looks up the id under source and casts to the given class in one
    // step. The quoted description appears in the exception thrown when the id is absent or the
    // view has the wrong type. If any lookup throws, fields set before it stay set on target and
    // no binding object is returned.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.llayBanner = Utils.findRequiredViewAsType(source, R.id.llayBanner, "field 'llayBanner'", LinearLayout.class);
    target.tvSelectIndex = Utils.findRequiredViewAsType(source, R.id.tvSelectIndex, "field 'tvSelectIndex'", TextView.class);
    target.tvSumNum = Utils.findRequiredViewAsType(source, R.id.tvSumNum, "field 'tvSumNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llayPrice = Utils.findRequiredViewAsType(source, R.id.llayPrice, "field 'llayPrice'", LinearLayout.class);
    target.tvMiaoShaPrice = Utils.findRequiredViewAsType(source, R.id.tvMiaoShaPrice, "field 'tvMiaoShaPrice'", TextView.class);
    target.tvProgressHint = Utils.findRequiredViewAsType(source, R.id.tvProgressHint, "field 'tvProgressHint'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.llayProgress = Utils.findRequiredViewAsType(source, R.id.llayProgress, "field 'llayProgress'", RelativeLayout.class);
    target.tvMiaoShaStatus = Utils.findRequiredViewAsType(source, R.id.tvMiaoShaStatus, "field 'tvMiaoShaStatus'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.llayMiaoSha = Utils.findRequiredViewAsType(source, R.id.llayMiaoSha, "field 'llayMiaoSha'", LinearLayout.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvPriceHui = Utils.findRequiredViewAsType(source, R.id.tvPriceHui, "field 'tvPriceHui'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.llay22 = Utils.findRequiredViewAsType(source, R.id.llay22, "field 'llay22'", LinearLayout.class);
    target.tvKuCun = Utils.findRequiredViewAsType(source, R.id.tvKuCun, "field 'tvKuCun'", TextView.class);
    target.tvXiaoLiang = Utils.findRequiredViewAsType(source, R.id.tvXiaoLiang, "field 'tvXiaoLiang'", TextView.class);
    target.rllayNormal = Utils.findRequiredViewAsType(source, R.id.rllayNormal, "field 'rllayNormal'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.rlayName = Utils.findRequiredViewAsType(source, R.id.rlayName, "field 'rlayName'", RelativeLayout.class);
    target.radioYJ = Utils.findRequiredViewAsType(source, R.id.radioYJ, "field 'radioYJ'", RadioButton.class);
    target.radioZT = Utils.findRequiredViewAsType(source, R.id.radioZT, "field 'radioZT'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.llayBody1 = Utils.findRequiredViewAsType(source, R.id.llayBody1, "field 'llayBody1'", LinearLayout.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
    target.tvServiceDes = Utils.findRequiredViewAsType(source, R.id.tvServiceDes, "field 'tvServiceDes'", TextView.class);
    // Clickable views are bound in two steps: findRequiredView returns the plain View and castView
    // then checks its type. This keeps the uncast reference for the listener and for unbind. The
    // description names both the field and the handler, so an error reports both uses.
    view = Utils.findRequiredView(source, R.id.rlayServiceDes, "field 'rlayServiceDes' and method 'onViewClicked'");
    target.rlayServiceDes = Utils.castView(view, R.id.rlayServiceDes, "field 'rlayServiceDes'", RelativeLayout.class);
    rlayServiceDesView = view;
    // DebouncingOnClickListener is ButterKnife's click wrapper that filters rapid repeated clicks
    // and calls doClick for those it lets through. The anonymous class captures target, so the
    // view keeps a path back to the activity until unbind removes this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged. onViewClicked must tell the clicks apart by
        // that view, for example by its id, because all eighteen listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.tvSkuValue = Utils.findRequiredViewAsType(source, R.id.tvSkuValue, "field 'tvSkuValue'", TextView.class);
    // Same two-step lookup, cast and forwarded click as above, for the rlayChoice id.
    view = Utils.findRequiredView(source, R.id.rlayChoice, "field 'rlayChoice' and method 'onViewClicked'");
    target.rlayChoice = Utils.castView(view, R.id.rlayChoice, "field 'rlayChoice'", RelativeLayout.class);
    rlayChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint11 = Utils.findRequiredViewAsType(source, R.id.tvHint11, "field 'tvHint11'", TextView.class);
    target.tvHDongValue = Utils.findRequiredViewAsType(source, R.id.tvHDongValue, "field 'tvHDongValue'", TextView.class);
    // Bound as TagFlowLayout, so the layout element with this id must be that type or a subclass,
    // or the cast fails when the constructor runs.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.iv111 = Utils.findRequiredViewAsType(source, R.id.iv111, "field 'iv111'", ImageView.class);
    // Same two-step lookup, cast and forwarded click, for the rlayHD id.
    view = Utils.findRequiredView(source, R.id.rlayHD, "field 'rlayHD' and method 'onViewClicked'");
    target.rlayHD = Utils.castView(view, R.id.rlayHD, "field 'rlayHD'", RelativeLayout.class);
    rlayHDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", TextView.class);
    target.tvPsAddress = Utils.findRequiredViewAsType(source, R.id.tvPsAddress, "field 'tvPsAddress'", TextView.class);
    // Same two-step lookup, cast and forwarded click, for the rlayPS id.
    view = Utils.findRequiredView(source, R.id.rlayPS, "field 'rlayPS' and method 'onViewClicked'");
    target.rlayPS = Utils.castView(view, R.id.rlayPS, "field 'rlayPS'", RelativeLayout.class);
    rlayPSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    // A TextView can be clickable too. It is bound the same way as the layouts above, and its
    // click also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvMoreComment, "field 'tvMoreComment' and method 'onViewClicked'");
    target.tvMoreComment = Utils.castView(view, R.id.tvMoreComment, "field 'tvMoreComment'", TextView.class);
    tvMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as RecyclerView. Only the view is looked up here; any adapter or layout manager must
    // be set by the activity.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    // Despite its prefix, this field is bound as a TextView, so the layout element must be a
    // TextView or subclass for the cast to pass.
    target.rvNoneComment = Utils.findRequiredViewAsType(source, R.id.rvNoneComment, "field 'rvNoneComment'", TextView.class);
    target.llayComment = Utils.findRequiredViewAsType(source, R.id.llayComment, "field 'llayComment'", LinearLayout.class);
    target.llayBody3 = Utils.findRequiredViewAsType(source, R.id.llayBody3, "field 'llayBody3'", LinearLayout.class);
    // The WebView is only looked up here. Any loading or settings are left to the activity.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.rvNoneInfo = Utils.findRequiredViewAsType(source, R.id.rvNoneInfo, "field 'rvNoneInfo'", TextView.class);
    target.llayWeb = Utils.findRequiredViewAsType(source, R.id.llayWeb, "field 'llayWeb'", LinearLayout.class);
    target.llayBody2 = Utils.findRequiredViewAsType(source, R.id.llayBody2, "field 'llayBody2'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llayLike = Utils.findRequiredViewAsType(source, R.id.llayLike, "field 'llayLike'", LinearLayout.class);
    // Bound as the support library's NestedScrollView, so the layout must use that class or a
    // subclass with this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // SmartRefreshLayout comes from a third-party refresh library. Only its reference is stored
    // here, with no listener attached.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Same two-step lookup, cast and forwarded click, for the flayLeft id.
    view = Utils.findRequiredView(source, R.id.flayLeft, "field 'flayLeft' and method 'onViewClicked'");
    target.flayLeft = Utils.castView(view, R.id.flayLeft, "field 'flayLeft'", FrameLayout.class);
    flayLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tvGoods, "field 'tvGoods'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    // Same two-step lookup, cast and forwarded click, for the flayShare id.
    view = Utils.findRequiredView(source, R.id.flayShare, "field 'flayShare' and method 'onViewClicked'");
    target.flayShare = Utils.castView(view, R.id.flayShare, "field 'flayShare'", FrameLayout.class);
    flayShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayTitleBar = Utils.findRequiredViewAsType(source, R.id.rlayTitleBar, "field 'rlayTitleBar'", RelativeLayout.class);
    target.rlayHeadBar = Utils.findRequiredViewAsType(source, R.id.rlayHeadBar, "field 'rlayHeadBar'", RelativeLayout.class);
    target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
    // Same two-step lookup, cast and forwarded click, for the tvClean id.
    view = Utils.findRequiredView(source, R.id.tvClean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tvClean, "field 'tvClean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as ListView. Like the other plain fields, it gets no listener from this binding.
    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lvCar, "field 'lvCar'", ListView.class);
    // Same two-step lookup, cast and forwarded click, for the rlayCarList id.
    view = Utils.findRequiredView(source, R.id.rlayCarList, "field 'rlayCarList' and method 'onViewClicked'");
    target.rlayCarList = Utils.castView(view, R.id.rlayCarList, "field 'rlayCarList'", RelativeLayout.class);
    rlayCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same two-step lookup, cast and forwarded click, for the rlayCar id.
    view = Utils.findRequiredView(source, R.id.rlayCar, "field 'rlayCar' and method 'onViewClicked'");
    target.rlayCar = Utils.castView(view, R.id.rlayCar, "field 'rlayCar'", RelativeLayout.class);
    rlayCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKeFu, "field 'ivKeFu' and method 'onViewClicked'");
    // Although the name starts with iv, the cast target is TextView, so the view with this id must
    // be a TextView or subclass.
    target.ivKeFu = Utils.castView(view, R.id.ivKeFu, "field 'ivKeFu'", TextView.class);
    ivKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same two-step lookup, cast and forwarded click, for the tvShouCang id.
    view = Utils.findRequiredView(source, R.id.tvShouCang, "field 'tvShouCang' and method 'onViewClicked'");
    target.tvShouCang = Utils.castView(view, R.id.tvShouCang, "field 'tvShouCang'", TextView.class);
    tvShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same two-step lookup, cast and forwarded click, for the tvAddCar id.
    view = Utils.findRequiredView(source, R.id.tvAddCar, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same two-step lookup, cast and forwarded click, for the tvBuy id.
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain reference with no listener. Only the views whose ids appear in the eighteen View
    // fields receive click handling.
    target.rlayFooter = Utils.findRequiredViewAsType(source, R.id.rlayFooter, "field 'rlayFooter'", RelativeLayout.class);
    // Same two-step lookup, cast and forwarded click, for the tvSubmitStore id.
    view = Utils.findRequiredView(source, R.id.tvSubmitStore, "field 'tvSubmitStore' and method 'onViewClicked'");
    target.tvSubmitStore = Utils.castView(view, R.id.tvSubmitStore, "field 'tvSubmitStore'", TextView.class);
    tvSubmitStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same two-step lookup, cast and forwarded click, for the tvPriceStore id.
    view = Utils.findRequiredView(source, R.id.tvPriceStore, "field 'tvPriceStore' and method 'onViewClicked'");
    target.tvPriceStore = Utils.castView(view, R.id.tvPriceStore, "field 'tvPriceStore'", TextView.class);
    tvPriceStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same two-step lookup, cast and forwarded click, for the tvBuyNumStore id.
    view = Utils.findRequiredView(source, R.id.tvBuyNumStore, "field 'tvBuyNumStore' and method 'onViewClicked'");
    target.tvBuyNumStore = Utils.castView(view, R.id.tvBuyNumStore, "field 'tvBuyNumStore'", TextView.class);
    tvBuyNumStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayFooterStore = Utils.findRequiredViewAsType(source, R.id.rlayFooterStore, "field 'rlayFooterStore'", RelativeLayout.class);
    target.llayFooterAll = Utils.findRequiredViewAsType(source, R.id.llayFooterAll, "field 'llayFooterAll'", LinearLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    // Last clickable view. After this assignment all eighteen View fields are non-null, which
    // unbind relies on when it calls setOnClickListener on each one without a null check.
    view = Utils.findRequiredView(source, R.id.llayCar, "field 'llayCar' and method 'onViewClicked'");
    target.llayCar = Utils.castView(view, R.id.llayCar, "field 'llayCar'", LinearLayout.class);
    llayCarView = view;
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
    // Copied to a local so the field can be nulled first while the activity's fields are still
    // reachable for clearing.
    GoodsInfoActivity target = this.target;
    // A second call finds target already null and throws here. Callers must therefore unbind
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other cleanup, so even a later failure in this method leaves the binding
    // marked as cleared.
    this.target = null;

    // Clearing these fields drops the activity's references to its views. Any activity code that
    // runs after unbind and reads one of these fields sees null.
    target.convenientBanner = null;
    target.llayBanner = null;
    target.tvSelectIndex = null;
    target.tvSumNum = null;
    target.tvPrice = null;
    target.llayPrice = null;
    target.tvMiaoShaPrice = null;
    target.tvProgressHint = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.llayProgress = null;
    target.tvMiaoShaStatus = null;
    target.countdownView = null;
    target.llayMiaoSha = null;
    target.tvPrice2 = null;
    target.tvPriceHui = null;
    target.tvPoint = null;
    target.llay22 = null;
    target.tvKuCun = null;
    target.tvXiaoLiang = null;
    target.rllayNormal = null;
    target.tvTitle2 = null;
    target.tvGoodsName = null;
    target.rlayName = null;
    target.radioYJ = null;
    target.radioZT = null;
    target.radioGroup = null;
    target.llayBody1 = null;
    target.tv33 = null;
    target.tvServiceDes = null;
    // Clickable views are nulled here like the rest. Their listeners stay attached until the View
    // fields below are processed.
    target.rlayServiceDes = null;
    target.tv22 = null;
    target.tvSkuValue = null;
    target.rlayChoice = null;
    target.tvHint11 = null;
    target.tvHDongValue = null;
    target.flowLayout = null;
    target.iv111 = null;
    target.rlayHD = null;
    target.tv44 = null;
    target.tvPsAddress = null;
    target.rlayPS = null;
    target.tvTab2 = null;
    target.tvMoreComment = null;
    target.rvComment = null;
    target.rvNoneComment = null;
    target.llayComment = null;
    target.llayBody3 = null;
    target.web = null;
    target.rvNoneInfo = null;
    target.llayWeb = null;
    target.llayBody2 = null;
    target.rv = null;
    target.llayLike = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.ivLeft = null;
    target.flayLeft = null;
    target.tvGoods = null;
    target.ivShare = null;
    target.flayShare = null;
    target.rlayTitleBar = null;
    target.rlayHeadBar = null;
    target.tv111 = null;
    target.tvClean = null;
    target.lvCar = null;
    target.rlayCarList = null;
    target.rlayCar = null;
    target.ivKeFu = null;
    target.tvShouCang = null;
    target.tvAddCar = null;
    target.tvBuy = null;
    target.rlayFooter = null;
    target.tvSubmitStore = null;
    target.tvPriceStore = null;
    target.tvBuyNumStore = null;
    target.rlayFooterStore = null;
    target.llayFooterAll = null;
    target.ivCar = null;
    // Last activity field cleared. Every field assigned in the constructor is set to null in this
    // block.
    target.llayCar = null;

    // Removing each listener breaks the path from the view back to the captured target. Nulling
    // the stored View afterwards drops this binding's own reference. The order matters: the field
    // must still be set when setOnClickListener is called on it.
    rlayServiceDesView.setOnClickListener(null);
    rlayServiceDesView = null;
    rlayChoiceView.setOnClickListener(null);
    rlayChoiceView = null;
    rlayHDView.setOnClickListener(null);
    rlayHDView = null;
    rlayPSView.setOnClickListener(null);
    rlayPSView = null;
    tvMoreCommentView.setOnClickListener(null);
    tvMoreCommentView = null;
    flayLeftView.setOnClickListener(null);
    flayLeftView = null;
    flayShareView.setOnClickListener(null);
    flayShareView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    rlayCarListView.setOnClickListener(null);
    rlayCarListView = null;
    rlayCarView.setOnClickListener(null);
    rlayCarView = null;
    ivKeFuView.setOnClickListener(null);
    ivKeFuView = null;
    tvShouCangView.setOnClickListener(null);
    tvShouCangView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvSubmitStoreView.setOnClickListener(null);
    tvSubmitStoreView = null;
    tvPriceStoreView.setOnClickListener(null);
    tvPriceStoreView = null;
    tvBuyNumStoreView.setOnClickListener(null);
    tvBuyNumStoreView = null;
    // Final pair, matching the last clickable view bound in the constructor. All eighteen View
    // fields are null once this step runs.
    llayCarView.setOnClickListener(null);
    llayCarView = null;
  }
}
