/*
 * Binds the views of a detail screen to fields of LuckGoodsInfoActivity, wires up click handling,
 * and undoes both on unbind. The constructor looks up each view id under a root view, casts the
 * view to the field's type and stores it on the activity. Ten of those views also get a debounced
 * click listener that forwards to the activity's single onViewClicked(View). Those ten views are
 * also kept in this object's own fields so unbind can remove their listeners later. The
 * constructor must run first and unbind may run only once after it, both on the UI thread.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuckGoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  private LuckGoodsInfoActivity target;

  /**
   * Only views that carry a click listener are kept here, because unbind must reach them again to
   * detach the listener; views bound without a listener need no handle.
   */
  private View tvLeftView;
  private View tvRightView;
  private View rlayGInfoView;
  private View rlaySDRecordView;
  private View rlayHisRecordView;
  private View tvMoreView;
  private View ivJianView;
  private View ivJiaView;
  private View tvJoinbtnView;
  private View tvJsStatusView;

  @UiThread
  public LuckGoodsInfoActivity_ViewBinding(LuckGoodsInfoActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window;
    // setContentView must already have run, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckGoodsInfoActivity_ViewBinding(final LuckGoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names both the field and the handler method, so the error message shows which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout that changes the widget
    // type fails here rather than at first use.
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // All ten listeners forward the clicked view to the same onViewClicked(View), so the activity
    // must tell the buttons apart by view id; the debouncing base class drops rapid repeat clicks
    // before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and the type check
    // in one call and throws on a missing id or a wrong type, just like the two-step form above.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llay22 = Utils.findRequiredViewAsType(source, R.id.llay22, "field 'llay22'", LinearLayout.class);
    target.tvQNum = Utils.findRequiredViewAsType(source, R.id.tvQNum, "field 'tvQNum'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvJBNum = Utils.findRequiredViewAsType(source, R.id.tvJBNum, "field 'tvJBNum'", TextView.class);
    target.tvKJNum = Utils.findRequiredViewAsType(source, R.id.tvKJNum, "field 'tvKJNum'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.tvLuckyName = Utils.findRequiredViewAsType(source, R.id.tvLuckyName, "field 'tvLuckyName'", TextView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tvJoinNum, "field 'tvJoinNum'", TextView.class);
    target.tvLuckyTime = Utils.findRequiredViewAsType(source, R.id.tvLuckyTime, "field 'tvLuckyTime'", TextView.class);
    target.tvLuckyNum = Utils.findRequiredViewAsType(source, R.id.tvLuckyNum, "field 'tvLuckyNum'", TextView.class);
    target.rlayOpenInfo = Utils.findRequiredViewAsType(source, R.id.rlayOpenInfo, "field 'rlayOpenInfo'", RelativeLayout.class);
    target.tvNoJoinHint = Utils.findRequiredViewAsType(source, R.id.tvNoJoinHint, "field 'tvNoJoinHint'", TextView.class);
    target.tvMyJoinNum = Utils.findRequiredViewAsType(source, R.id.tvMyJoinNum, "field 'tvMyJoinNum'", TextView.class);
    target.tvMyLuckyNo = Utils.findRequiredViewAsType(source, R.id.tvMyLuckyNo, "field 'tvMyLuckyNo'", TextView.class);
    target.llayJoin = Utils.findRequiredViewAsType(source, R.id.llayJoin, "field 'llayJoin'", LinearLayout.class);
    target.llay55 = Utils.findRequiredViewAsType(source, R.id.llay55, "field 'llay55'", LinearLayout.class);
    target.tvGInfo = Utils.findRequiredViewAsType(source, R.id.tvGInfo, "field 'tvGInfo'", TextView.class);
    // Three clickable rows follow, each bound with the same pattern: required lookup, cast, keep
    // the view, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rlayGInfo, "field 'rlayGInfo' and method 'onViewClicked'");
    target.rlayGInfo = Utils.castView(view, R.id.rlayGInfo, "field 'rlayGInfo'", RelativeLayout.class);
    rlayGInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlaySDRecord, "field 'rlaySDRecord' and method 'onViewClicked'");
    target.rlaySDRecord = Utils.castView(view, R.id.rlaySDRecord, "field 'rlaySDRecord'", RelativeLayout.class);
    rlaySDRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayHisRecord, "field 'rlayHisRecord' and method 'onViewClicked'");
    target.rlayHisRecord = Utils.castView(view, R.id.rlayHisRecord, "field 'rlayHisRecord'", RelativeLayout.class);
    rlayHisRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, its container, the scroll view and the refresh layout are bound without listeners;
    // their behaviour is configured by the activity itself.
    target.rvJoin = Utils.findRequiredViewAsType(source, R.id.rvJoin, "field 'rvJoin'", RecyclerView.class);
    target.rlay = Utils.findRequiredViewAsType(source, R.id.rlay, "field 'rlay'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivJian and ivJia sit on either side of etNum and both forward to onViewClicked; etNum gets
    // no listener here.
    view = Utils.findRequiredView(source, R.id.ivJian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = Utils.castView(view, R.id.ivJian, "field 'ivJian'", ImageView.class);
    ivJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivJia, "field 'ivJia' and method 'onViewClicked'");
    target.ivJia = Utils.castView(view, R.id.ivJia, "field 'ivJia'", ImageView.class);
    ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayEdit = Utils.findRequiredViewAsType(source, R.id.llayEdit, "field 'llayEdit'", LinearLayout.class);
    target.tvUnitNum = Utils.findRequiredViewAsType(source, R.id.tvUnitNum, "field 'tvUnitNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJoinbtn, "field 'tvJoinbtn' and method 'onViewClicked'");
    target.tvJoinbtn = Utils.castView(view, R.id.tvJoinbtn, "field 'tvJoinbtn'", TextView.class);
    tvJoinbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayFootNojoin = Utils.findRequiredViewAsType(source, R.id.rlayFootNojoin, "field 'rlayFootNojoin'", RelativeLayout.class);
    // Last of the ten clickable views; from here on the bindings are plain field assignments.
    view = Utils.findRequiredView(source, R.id.tvJsStatus, "field 'tvJsStatus' and method 'onViewClicked'");
    target.tvJsStatus = Utils.castView(view, R.id.tvJsStatus, "field 'tvJsStatus'", TextView.class);
    tvJsStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayFoot = Utils.findRequiredViewAsType(source, R.id.llayFoot, "field 'llayFoot'", LinearLayout.class);
    target.tvSelectIndex = Utils.findRequiredViewAsType(source, R.id.tvSelectIndex, "field 'tvSelectIndex'", TextView.class);
    target.tvSumNum = Utils.findRequiredViewAsType(source, R.id.tvSumNum, "field 'tvSumNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and clears the field before any other work, so a second
    // unbind call hits the null check even if this one is cut short.
    LuckGoodsInfoActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the view tree; after unbind,
    // activity code that reads any of these fields gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.convenientBanner = null;
    target.tvName = null;
    target.tv11 = null;
    target.tvPrice = null;
    target.llay22 = null;
    target.tvQNum = null;
    target.progressBar = null;
    target.tvJBNum = null;
    target.tvKJNum = null;
    target.ivHead = null;
    target.tvLuckyName = null;
    target.tvJoinNum = null;
    target.tvLuckyTime = null;
    target.tvLuckyNum = null;
    target.rlayOpenInfo = null;
    target.tvNoJoinHint = null;
    target.tvMyJoinNum = null;
    target.tvMyLuckyNo = null;
    target.llayJoin = null;
    target.llay55 = null;
    target.tvGInfo = null;
    target.rlayGInfo = null;
    target.rlaySDRecord = null;
    target.rlayHisRecord = null;
    target.tv = null;
    target.tvMore = null;
    target.rvJoin = null;
    target.rlay = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.ivJian = null;
    target.etNum = null;
    target.ivJia = null;
    target.llayEdit = null;
    target.tvUnitNum = null;
    target.tvJoinbtn = null;
    target.rlayFootNojoin = null;
    target.tvJsStatus = null;
    target.llayFoot = null;
    target.tvSelectIndex = null;
    target.tvSumNum = null;
    target.tvStatus = null;

    // Each anonymous listener captures the target activity, so the listener is removed before the
    // view handle is dropped; otherwise the view would keep the activity reachable. These ten
    // fields are all set by the constructor before it returns, so none is null here on the first
    // unbind.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlayGInfoView.setOnClickListener(null);
    rlayGInfoView = null;
    rlaySDRecordView.setOnClickListener(null);
    rlaySDRecordView = null;
    rlayHisRecordView.setOnClickListener(null);
    rlayHisRecordView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivJianView.setOnClickListener(null);
    ivJianView = null;
    ivJiaView.setOnClickListener(null);
    ivJiaView = null;
    tvJoinbtnView.setOnClickListener(null);
    tvJoinbtnView = null;
    tvJsStatusView.setOnClickListener(null);
    tvJsStatusView = null;
  }
}
