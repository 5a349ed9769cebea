/*
 * Binds the views of PinTuanGoodsInfoActivity's layout into the activity's fields and routes
 * clicks on eight of them to target.onViewClicked(View). The clicked view is passed in, so one
 * handler can tell the clicks apart by view. The constructor does all lookups eagerly and fails at
 * once on a missing or mistyped view. Views that get listeners are also kept in this object's own
 * fields, so unbind can detach the listeners after the activity's fields are nulled. unbind may
 * run only once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class PinTuanGoodsInfoActivity_ViewBinding implements Unbinder {
  private PinTuanGoodsInfoActivity target;

  /**
   * Each clickable view is stored here as well as in the activity, so unbind can still reach it to
   * remove its listener after the activity's field has been set to null.
   */
  private View tvLeftView;
  private View ivShareView;
  private View tvCheckMoreView;
  private View llayCarView;
  private View ivShouCangView;
  private View ivKeFuView;
  private View tvAddCarView;
  private View tvBuyView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity has set its
   * content view; before that the required lookups find nothing and throw.
   */
  @UiThread
  public PinTuanGoodsInfoActivity_ViewBinding(PinTuanGoodsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinTuanGoodsInfoActivity_ViewBinding(final PinTuanGoodsInfoActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view through lookup, cast, storage and listener
    // setup.
    View view;
    // findRequiredView throws IllegalStateException, quoting the field and method description,
    // when source has no view with this id. Every id listed here must therefore be present in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws, naming the field, if the
    // layout uses another widget class for this id.
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread's
    // next pass, so a fast double tap reaches onViewClicked once. The same pattern repeats below
    // for each clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which does the lookup and the cast in
    // one call and fails in the same way.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayName = Utils.findRequiredViewAsType(source, R.id.rlayName, "field 'rlayName'", RelativeLayout.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvKuCun = Utils.findRequiredViewAsType(source, R.id.tvKuCun, "field 'tvKuCun'", TextView.class);
    target.tvXiaoLiang = Utils.findRequiredViewAsType(source, R.id.tvXiaoLiang, "field 'tvXiaoLiang'", TextView.class);
    target.llayBody1 = Utils.findRequiredViewAsType(source, R.id.llayBody1, "field 'llayBody1'", LinearLayout.class);
    target.tvPNum = Utils.findRequiredViewAsType(source, R.id.tvPNum, "field 'tvPNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheckMore, "field 'tvCheckMore' and method 'onViewClicked'");
    target.tvCheckMore = Utils.castView(view, R.id.tvCheckMore, "field 'tvCheckMore'", TextView.class);
    tvCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPinTuanSuc = Utils.findRequiredViewAsType(source, R.id.rvPinTuanSuc, "field 'rvPinTuanSuc'", RecyclerView.class);
    target.rlayPinTuan = Utils.findRequiredViewAsType(source, R.id.rlayPinTuan, "field 'rlayPinTuan'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llayLike = Utils.findRequiredViewAsType(source, R.id.llayLike, "field 'llayLike'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llayCar, "field 'llayCar' and method 'onViewClicked'");
    target.llayCar = Utils.castView(view, R.id.llayCar, "field 'llayCar'", LinearLayout.class);
    llayCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShouCang, "field 'ivShouCang' and method 'onViewClicked'");
    target.ivShouCang = Utils.castView(view, R.id.ivShouCang, "field 'ivShouCang'", ImageView.class);
    ivShouCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKeFu, "field 'ivKeFu' and method 'onViewClicked'");
    target.ivKeFu = Utils.castView(view, R.id.ivKeFu, "field 'ivKeFu'", ImageView.class);
    ivKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCar, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayFooter = Utils.findRequiredViewAsType(source, R.id.rlayFooter, "field 'rlayFooter'", RelativeLayout.class);
  }

  /**
   * The target is read and then cleared before any other work, so a second call sees null and
   * throws IllegalStateException instead of unbinding twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    PinTuanGoodsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // lives on. Activity code that reads these fields after unbind gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.convenientBanner = null;
    target.tvGoodsName = null;
    target.ivShare = null;
    target.rlayName = null;
    target.tvPrice2 = null;
    target.tvKuCun = null;
    target.tvXiaoLiang = null;
    target.llayBody1 = null;
    target.tvPNum = null;
    target.tvCheckMore = null;
    target.rvPinTuanSuc = null;
    target.rlayPinTuan = null;
    target.rv = null;
    target.llayLike = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.ivCar = null;
    target.llayCar = null;
    target.ivShouCang = null;
    target.ivKeFu = null;
    target.tvAddCar = null;
    target.tvBuy = null;
    target.rlayFooter = null;

    // The anonymous listeners capture target, so removing them from the saved views stops the view
    // tree from keeping the activity reachable.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvCheckMoreView.setOnClickListener(null);
    tvCheckMoreView = null;
    llayCarView.setOnClickListener(null);
    llayCarView = null;
    ivShouCangView.setOnClickListener(null);
    ivShouCangView = null;
    ivKeFuView.setOnClickListener(null);
    ivKeFuView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
