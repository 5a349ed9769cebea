/*
 * Connects a MeFragment to its view tree. The constructor looks up each id, stores the views in
 * the fragment's fields, and gives clickable ids a listener that forwards the click to
 * target.onViewClicked. Clickable views are also kept in this object's own ...View fields, so
 * unbind can still reach them after the fragment's fields are cleared. Calls go in a fixed order:
 * one constructor call, then at most one unbind, since a second unbind throws. Some ids get a
 * listener with no fragment field, so the fragment meets them only as the argument of
 * onViewClicked.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MeFragment's fields and click handler to its layout. unbind() undoes every
 * assignment made in the constructor.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind reads it first and then clears it, which is
   * how a second call is detected.
   */
  private MeFragment target;

  /**
   * Each holds the same view object its listener was set on, so unbind removes exactly the
   * listeners this binding installed.
   */
  private View ivKfView;
  private View ivSettingView;
  private View llayKFView;
  private View llayJYView;
  private View tvSettingView;
  private View ivHeadView;
  private View tvLoginView;
  private View ivArrowUserView;
  private View tvConnectView;
  private View llayTjView;
  private View tvOrderMoreView;
  private View llayCollectView;
  private View llayCommentView;
  private View tvWenTiView;
  private View llayAddressView;
  private View rlayCodeView;
  private View tvMoneyView;
  private View tvNearChangeView;
  private View tvMoney22View;
  private View tvNearChange22View;
  private View tvCopyView;
  private View llayScanView;
  private View llayHeHuoView;
  private View llayHeHuoValView;
  private View llaySignView;
  private View llayQDView;
  private View llayQuanView;
  private View llaySendJDView;
  private View llayTjStoreView;
  /**
   * The seven fields from llayHeHuoPointView down are for ids the fragment keeps no field for;
   * these references are the only way unbind can reach those views.
   */
  private View llayHeHuoPointView;
  private View llayVipView;
  private View llayTopView;
  private View llayWalletView;
  private View llayHeHuoRZMoneyView;
  private View llayHeHuoTXMoneyView;
  private View llayGoldNumView;

  /**
   * Every id below is searched for inside source, so source must be the view tree that holds them
   * all.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable id: it carries the uncast View from lookup to the
    // cast, to the ...View field and to setOnClickListener.
    View view;
    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout must hold every id bound here.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // tv2 is display-only, so it uses the one-step lookup that finds and casts together.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // Clickable ids use two steps, find then cast, so the uncast View stays at hand for the
    // listener; the description names both the field and the method, so a failure message points
    // at both.
    view = Utils.findRequiredView(source, R.id.ivKf, "field 'ivKf' and method 'onViewClicked'");
    // castView returns the same object as view, typed as ImageView, so target.ivKf and ivKfView
    // refer to one view.
    target.ivKf = Utils.castView(view, R.id.ivKf, "field 'ivKf'", ImageView.class);
    // This field is stored before the listener is set; unbind later reads it to remove that same
    // listener.
    ivKfView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and every listener in this binding calls the same onViewClicked,
        // so the fragment must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // refreshLayout gets no click binding; only its type, SmartRefreshLayout, is checked.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    // Same pattern as ivKf: find, cast, remember, listen; each clickable id below repeats it,
    // changing only the id, the type and the ...View field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener keeps its enabled flag in a static field, so a click on any one
      // of these views briefly blocks clicks on all the others too, not only repeats on itself.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llayKF and llayJY are LinearLayouts with listeners, so a tap inside them that no child
    // consumes reaches onViewClicked with the layout as p0.
    view = Utils.findRequiredView(source, R.id.llayKF, "field 'llayKF' and method 'onViewClicked'");
    target.llayKF = Utils.castView(view, R.id.llayKF, "field 'llayKF'", LinearLayout.class);
    llayKFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayJY, "field 'llayJY' and method 'onViewClicked'");
    target.llayJY = Utils.castView(view, R.id.llayJY, "field 'llayJY'", LinearLayout.class);
    llayJYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llay is bound without a listener, so unbind only nulls the fragment field and no ...View
    // copy is kept for it.
    target.llay = Utils.findRequiredViewAsType(source, R.id.llay, "field 'llay'", LinearLayout.class);
    // tvSetting and ivSetting are separate views with separate listeners, both forwarding to
    // onViewClicked, so the fragment sees two distinct ids for them.
    view = Utils.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    // The fragment field here is typed RoundedImageView, a third-party ImageView subclass, so the
    // view in the layout must be that class or a subclass of it.
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLogin and ivHead each forward to onViewClicked as separate ids.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLevel is display-only; its place between two clickable lookups has no effect on behavior,
    // because each lookup is independent.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivArrowUser, "field 'ivArrowUser' and method 'onViewClicked'");
    target.ivArrowUser = Utils.castView(view, R.id.ivArrowUser, "field 'ivArrowUser'", ImageView.class);
    ivArrowUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rllayHead gets no listener from this binding, so taps on it reach no handler set here.
    target.rllayHead = Utils.findRequiredViewAsType(source, R.id.rllayHead, "field 'rllayHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvConnect, "field 'tvConnect' and method 'onViewClicked'");
    target.tvConnect = Utils.castView(view, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    tvConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCode and ivTj are bound only for display; no listener is set on them.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.ivTj = Utils.findRequiredViewAsType(source, R.id.ivTj, "field 'ivTj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llayTj, "field 'llayTj' and method 'onViewClicked'");
    target.llayTj = Utils.castView(view, R.id.llayTj, "field 'llayTj'", LinearLayout.class);
    llayTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTj, tvSHY and ivSHY are bound without listeners.
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tvTj, "field 'tvTj'", TextView.class);
    target.tvSHY = Utils.findRequiredViewAsType(source, R.id.tvSHY, "field 'tvSHY'", TextView.class);
    target.ivSHY = Utils.findRequiredViewAsType(source, R.id.ivSHY, "field 'ivSHY'", ImageView.class);
    // tvOrderMore forwards its click like the rest; the status groups bound below get no listener
    // from this binding.
    view = Utils.findRequiredView(source, R.id.tvOrderMore, "field 'tvOrderMore' and method 'onViewClicked'");
    target.tvOrderMore = Utils.castView(view, R.id.tvOrderMore, "field 'tvOrderMore'", TextView.class);
    tvOrderMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three status groups follow, each an ImageView, a TextView and a LinearLayout numbered 1 to
    // 3; all nine are bound for display only.
    target.ivStatus1 = Utils.findRequiredViewAsType(source, R.id.ivStatus1, "field 'ivStatus1'", ImageView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tvStatus1, "field 'tvStatus1'", TextView.class);
    target.llayStatus1 = Utils.findRequiredViewAsType(source, R.id.llayStatus1, "field 'llayStatus1'", LinearLayout.class);
    target.ivStatus2 = Utils.findRequiredViewAsType(source, R.id.ivStatus2, "field 'ivStatus2'", ImageView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tvStatus2, "field 'tvStatus2'", TextView.class);
    target.llayStatus2 = Utils.findRequiredViewAsType(source, R.id.llayStatus2, "field 'llayStatus2'", LinearLayout.class);
    target.ivStatus3 = Utils.findRequiredViewAsType(source, R.id.ivStatus3, "field 'ivStatus3'", ImageView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tvStatus3, "field 'tvStatus3'", TextView.class);
    target.llayStatus3 = Utils.findRequiredViewAsType(source, R.id.llayStatus3, "field 'llayStatus3'", LinearLayout.class);
    // ivCollect and tvCollect get no listener; llayCollect, bound next, is the clickable one of
    // this trio.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayCollect, "field 'llayCollect' and method 'onViewClicked'");
    target.llayCollect = Utils.castView(view, R.id.llayCollect, "field 'llayCollect'", LinearLayout.class);
    llayCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Comments follow the same split: ivComment and tvComment without listeners, llayComment with
    // one.
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayComment, "field 'llayComment' and method 'onViewClicked'");
    target.llayComment = Utils.castView(view, R.id.llayComment, "field 'llayComment'", LinearLayout.class);
    llayCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llay3 is display-only, like llay, with no ...View copy.
    target.llay3 = Utils.findRequiredViewAsType(source, R.id.llay3, "field 'llay3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvWenTi, "field 'tvWenTi' and method 'onViewClicked'");
    target.tvWenTi = Utils.castView(view, R.id.tvWenTi, "field 'tvWenTi'", TextView.class);
    tvWenTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAddress and tvAddress get no listener, while llayAddress does.
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayAddress, "field 'llayAddress' and method 'onViewClicked'");
    target.llayAddress = Utils.castView(view, R.id.llayAddress, "field 'llayAddress'", LinearLayout.class);
    llayAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCodeVal is display-only, while rlayCode, bound next, is a clickable RelativeLayout.
    target.tvCodeVal = Utils.findRequiredViewAsType(source, R.id.tvCodeVal, "field 'tvCodeVal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayCode, "field 'rlayCode' and method 'onViewClicked'");
    target.rlayCode = Utils.castView(view, R.id.rlayCode, "field 'rlayCode'", RelativeLayout.class);
    rlayCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMoney, tvNearChange, tvMoney22 and tvNearChange22 are four separate clickable views, so
    // onViewClicked receives four distinct ids for them.
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNearChange, "field 'tvNearChange' and method 'onViewClicked'");
    target.tvNearChange = Utils.castView(view, R.id.tvNearChange, "field 'tvNearChange'", TextView.class);
    tvNearChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoney22, "field 'tvMoney22' and method 'onViewClicked'");
    target.tvMoney22 = Utils.castView(view, R.id.tvMoney22, "field 'tvMoney22'", TextView.class);
    tvMoney22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNearChange22, "field 'tvNearChange22' and method 'onViewClicked'");
    target.tvNearChange22 = Utils.castView(view, R.id.tvNearChange22, "field 'tvNearChange22'", TextView.class);
    tvNearChange22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvYQCode is display-only; tvCopy, bound next, is the clickable one.
    target.tvYQCode = Utils.findRequiredViewAsType(source, R.id.tvYQCode, "field 'tvYQCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivScan gets no listener, while llayScan does.
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.ivScan, "field 'ivScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llayScan, "field 'llayScan' and method 'onViewClicked'");
    target.llayScan = Utils.castView(view, R.id.llayScan, "field 'llayScan'", LinearLayout.class);
    llayScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From tv123 to llayOtherVal, nine views are bound for display only, none with a listener.
    target.tv123 = Utils.findRequiredViewAsType(source, R.id.tv123, "field 'tv123'", TextView.class);
    target.rlayNormalPoint = Utils.findRequiredViewAsType(source, R.id.rlayNormalPoint, "field 'rlayNormalPoint'", RelativeLayout.class);
    target.rlayHeHuo = Utils.findRequiredViewAsType(source, R.id.rlayHeHuo, "field 'rlayHeHuo'", RelativeLayout.class);
    target.tvHeHuoPoint = Utils.findRequiredViewAsType(source, R.id.tvHeHuoPoint, "field 'tvHeHuoPoint'", TextView.class);
    target.tvHeHuoRZMoney = Utils.findRequiredViewAsType(source, R.id.tvHeHuoRZMoney, "field 'tvHeHuoRZMoney'", TextView.class);
    target.tvHeHuoTXMoney = Utils.findRequiredViewAsType(source, R.id.tvHeHuoTXMoney, "field 'tvHeHuoTXMoney'", TextView.class);
    target.tvHeHuoVal = Utils.findRequiredViewAsType(source, R.id.tvHeHuoVal, "field 'tvHeHuoVal'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
    target.llayOtherVal = Utils.findRequiredViewAsType(source, R.id.llayOtherVal, "field 'llayOtherVal'", LinearLayout.class);
    // llayHeHuo and llayHeHuoVal are separate clickable layouts, each with its own listener and
    // ...View field.
    view = Utils.findRequiredView(source, R.id.llayHeHuo, "field 'llayHeHuo' and method 'onViewClicked'");
    target.llayHeHuo = Utils.castView(view, R.id.llayHeHuo, "field 'llayHeHuo'", LinearLayout.class);
    llayHeHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayHeHuoVal, "field 'llayHeHuoVal' and method 'onViewClicked'");
    target.llayHeHuoVal = Utils.castView(view, R.id.llayHeHuoVal, "field 'llayHeHuoVal'", LinearLayout.class);
    llayHeHuoValView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llaySign and llayQD are separate clickable ids; both forward to the same handler, which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.llaySign, "field 'llaySign' and method 'onViewClicked'");
    target.llaySign = Utils.castView(view, R.id.llaySign, "field 'llaySign'", LinearLayout.class);
    llaySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayQD, "field 'llayQD' and method 'onViewClicked'");
    target.llayQD = Utils.castView(view, R.id.llayQD, "field 'llayQD'", LinearLayout.class);
    llayQDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llayQuan and llaySendJD follow the same find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.llayQuan, "field 'llayQuan' and method 'onViewClicked'");
    target.llayQuan = Utils.castView(view, R.id.llayQuan, "field 'llayQuan'", LinearLayout.class);
    llayQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llaySendJD, "field 'llaySendJD' and method 'onViewClicked'");
    target.llaySendJD = Utils.castView(view, R.id.llaySendJD, "field 'llaySendJD'", LinearLayout.class);
    llaySendJDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llayTjStore is the last id bound to both a fragment field and a listener; the ids after it
    // get a listener only.
    view = Utils.findRequiredView(source, R.id.llayTjStore, "field 'llayTjStore' and method 'onViewClicked'");
    target.llayTjStore = Utils.castView(view, R.id.llayTjStore, "field 'llayTjStore'", LinearLayout.class);
    llayTjStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method appears in the description, because no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.llayHeHuoPoint, "method 'onViewClicked'");
    // This ...View field is the binding's only reference to the view, and unbind needs it later.
    llayHeHuoPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llayVip follows the same listener-only pattern, as do llayTop, llayWallet, llayHeHuoRZMoney,
    // llayHeHuoTXMoney and llayGoldNum below.
    view = Utils.findRequiredView(source, R.id.llayVip, "method 'onViewClicked'");
    llayVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayTop, "method 'onViewClicked'");
    llayTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayWallet, "method 'onViewClicked'");
    llayWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llayHeHuoRZMoney and llayHeHuoTXMoney are clickable, while tvHeHuoRZMoney and
    // tvHeHuoTXMoney, bound earlier, are display fields with no listener.
    view = Utils.findRequiredView(source, R.id.llayHeHuoRZMoney, "method 'onViewClicked'");
    llayHeHuoRZMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayHeHuoTXMoney, "method 'onViewClicked'");
    llayHeHuoTXMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llayGoldNum is the last lookup; if any lookup throws, the views bound before it keep their
    // listeners, because the constructor does not undo partial work.
    view = Utils.findRequiredView(source, R.id.llayGoldNum, "method 'onViewClicked'");
    llayGoldNumView = view;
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
    // Copying the field to a local lets the method clear this.target first and still work on the
    // fragment; the null check makes a second unbind throw IllegalStateException.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the bound fragment fields are null, so fragment code that runs after unbind
    // must check them before use.
    target.tv = null;
    target.tv2 = null;
    target.ivKf = null;
    target.refreshLayout = null;
    target.ivSetting = null;
    target.llayKF = null;
    target.llayJY = null;
    target.llay = null;
    target.tvSetting = null;
    target.ivHead = null;
    target.tvLogin = null;
    target.tvLevel = null;
    target.ivArrowUser = null;
    target.rllayHead = null;
    target.tvConnect = null;
    target.tvCode = null;
    target.ivTj = null;
    target.llayTj = null;
    target.tvTj = null;
    target.tvSHY = null;
    target.ivSHY = null;
    target.tvOrderMore = null;
    target.ivStatus1 = null;
    target.tvStatus1 = null;
    target.llayStatus1 = null;
    target.ivStatus2 = null;
    target.tvStatus2 = null;
    target.llayStatus2 = null;
    target.ivStatus3 = null;
    target.tvStatus3 = null;
    target.llayStatus3 = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llayCollect = null;
    target.ivComment = null;
    target.tvComment = null;
    target.llayComment = null;
    target.llay3 = null;
    target.tvWenTi = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.llayAddress = null;
    target.tvCodeVal = null;
    target.rlayCode = null;
    target.tvMoney = null;
    target.tvNearChange = null;
    target.tvMoney22 = null;
    target.tvNearChange22 = null;
    target.tvYQCode = null;
    target.tvCopy = null;
    target.ivScan = null;
    target.llayScan = null;
    target.tv123 = null;
    target.rlayNormalPoint = null;
    target.rlayHeHuo = null;
    target.tvHeHuoPoint = null;
    target.tvHeHuoRZMoney = null;
    target.tvHeHuoTXMoney = null;
    target.tvHeHuoVal = null;
    target.tvGoldNum = null;
    target.llayOtherVal = null;
    // llayHeHuo through llayTjStore are cleared here as fragment fields; their listeners are
    // removed further down through the ...View copies.
    target.llayHeHuo = null;
    target.llayHeHuoVal = null;
    target.llaySign = null;
    target.llayQD = null;
    target.llayQuan = null;
    target.llaySendJD = null;
    // The fragment fields are cleared before the listeners; the order between the two blocks does
    // not matter, because each block touches different objects.
    target.llayTjStore = null;

    // Removing the listeners drops their references to target.
    ivKfView.setOnClickListener(null);
    // Each ...View field is read for setOnClickListener(null) before being set to null; swapping
    // the two lines would throw NullPointerException.
    ivKfView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llayKFView.setOnClickListener(null);
    llayKFView = null;
    llayJYView.setOnClickListener(null);
    llayJYView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivArrowUserView.setOnClickListener(null);
    ivArrowUserView = null;
    tvConnectView.setOnClickListener(null);
    tvConnectView = null;
    llayTjView.setOnClickListener(null);
    llayTjView = null;
    tvOrderMoreView.setOnClickListener(null);
    tvOrderMoreView = null;
    llayCollectView.setOnClickListener(null);
    llayCollectView = null;
    llayCommentView.setOnClickListener(null);
    llayCommentView = null;
    tvWenTiView.setOnClickListener(null);
    tvWenTiView = null;
    llayAddressView.setOnClickListener(null);
    llayAddressView = null;
    rlayCodeView.setOnClickListener(null);
    rlayCodeView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    // Each view had its own listener instance, so each is cleared on its own, with no listener
    // shared between views.
    tvNearChangeView.setOnClickListener(null);
    tvNearChangeView = null;
    tvMoney22View.setOnClickListener(null);
    tvMoney22View = null;
    tvNearChange22View.setOnClickListener(null);
    tvNearChange22View = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llayScanView.setOnClickListener(null);
    llayScanView = null;
    llayHeHuoView.setOnClickListener(null);
    llayHeHuoView = null;
    llayHeHuoValView.setOnClickListener(null);
    llayHeHuoValView = null;
    llaySignView.setOnClickListener(null);
    llaySignView = null;
    llayQDView.setOnClickListener(null);
    llayQDView = null;
    llayQuanView.setOnClickListener(null);
    llayQuanView = null;
    llaySendJDView.setOnClickListener(null);
    llaySendJDView = null;
    llayTjStoreView.setOnClickListener(null);
    llayTjStoreView = null;
    // These seven views have no fragment field, so removing their listeners here is the only
    // cleanup they get.
    llayHeHuoPointView.setOnClickListener(null);
    llayHeHuoPointView = null;
    llayVipView.setOnClickListener(null);
    llayVipView = null;
    llayTopView.setOnClickListener(null);
    llayTopView = null;
    llayWalletView.setOnClickListener(null);
    llayWalletView = null;
    llayHeHuoRZMoneyView.setOnClickListener(null);
    llayHeHuoRZMoneyView = null;
    llayHeHuoTXMoneyView.setOnClickListener(null);
    llayHeHuoTXMoneyView = null;
    // llayGoldNum is the last view bound and the last cleared; after this the binding holds no
    // view or fragment references and cannot be unbound again.
    llayGoldNumView.setOnClickListener(null);
    llayGoldNumView = null;
  }
}
