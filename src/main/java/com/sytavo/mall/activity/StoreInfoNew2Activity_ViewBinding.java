/*
 * Binds the newer store detail screen's views to fields of StoreInfoNew2Activity and sends clicks
 * on eleven views to its one onViewClicked method. The constructor walks a fixed list of ids under
 * a root view. It casts each id into a typed field on the activity and, for clickable ids, keeps
 * the view in a holder field and attaches a debouncing listener. Two clickable views, flayLeft and
 * tvTakeOut, get a listener but no activity field. unbind() must run at most once: it nulls every
 * activity field, then detaches each listener through the holders.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreInfoNew2Activity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views. It is cleared by unbind(), and a cleared value marks the
   * binding as already released.
   */
  private StoreInfoNew2Activity target;

  /**
   * Holders for the eleven clickable views. For flayLeft and tvTakeOut this is the only reference
   * kept anywhere, so unbind() can reach their listeners only through these fields.
   */
  private View tvSCClickView;
  private View tvStoreAddressClickView;
  private View tvStoreTelClickView;
  private View tvMoreCommentClickView;
  private View flayShareClickView;
  private View llayBuyClickView;
  private View ivKeFuClickView;
  private View luckyItemClickView;
  private View ivQuanOpenClickView;
  private View flayLeftClickView;
  private View tvTakeOutClickView;

  /**
   * Searches the whole window hierarchy from the decor view, so the activity's layout must be
   * installed before this runs, or the first lookup throws.
   */
  @UiThread
  public StoreInfoNew2Activity_ViewBinding(StoreInfoNew2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assignments happen in the order below. A missing id or a type mismatch throws at that point,
   * leaving later fields unset and earlier listeners already attached.
   */
  @UiThread
  public StoreInfoNew2Activity_ViewBinding(final StoreInfoNew2Activity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done in one call. The view under this id must be a ConvenientBanner or a
    // subclass, or the cast check throws.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    // Clickable views use a two-step lookup so one instance is stored in the field, the holder and
    // the listener setup. The description text is used only in the error message.
    view = Utils.findRequiredView(source, R.id.tvSC, "field 'tvSC' and method 'onViewClicked'");
    target.tvSC = Utils.castView(view, R.id.tvSC, "field 'tvSC'", TextView.class);
    tvSCClickView = view;
    // Listeners forward the clicked view unchanged. onViewClicked must decide what to do from that
    // view, because every clickable view in this class shares the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlayName = Utils.findRequiredViewAsType(source, R.id.rlayName, "field 'rlayName'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvStoreDes = Utils.findRequiredViewAsType(source, R.id.tvStoreDes, "field 'tvStoreDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStoreAddress, "field 'tvStoreAddress' and method 'onViewClicked'");
    target.tvStoreAddress = Utils.castView(view, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    tvStoreAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStoreTel, "field 'tvStoreTel' and method 'onViewClicked'");
    target.tvStoreTel = Utils.castView(view, R.id.tvStoreTel, "field 'tvStoreTel'", TextView.class);
    tvStoreTelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llayBody1 = Utils.findRequiredViewAsType(source, R.id.llayBody1, "field 'llayBody1'", LinearLayout.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    // The WebView and the layouts around it are bound as plain fields. How they are loaded or
    // shown is left to the activity.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.rvNoneInfo = Utils.findRequiredViewAsType(source, R.id.rvNoneInfo, "field 'rvNoneInfo'", TextView.class);
    target.llayWeb = Utils.findRequiredViewAsType(source, R.id.llayWeb, "field 'llayWeb'", LinearLayout.class);
    target.llayBody2 = Utils.findRequiredViewAsType(source, R.id.llayBody2, "field 'llayBody2'", LinearLayout.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvMoreComment, "field 'tvMoreComment' and method 'onViewClicked'");
    target.tvMoreComment = Utils.castView(view, R.id.tvMoreComment, "field 'tvMoreComment'", TextView.class);
    tvMoreCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvNoneComment = Utils.findRequiredViewAsType(source, R.id.rvNoneComment, "field 'rvNoneComment'", TextView.class);
    target.llayComment = Utils.findRequiredViewAsType(source, R.id.llayComment, "field 'llayComment'", LinearLayout.class);
    target.llayBody3 = Utils.findRequiredViewAsType(source, R.id.llayBody3, "field 'llayBody3'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // scrollView and refreshLayout are bound only as references here. Any scroll or refresh
    // listeners have to be attached by the activity itself.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flayShare, "field 'flayShare' and method 'onViewClicked'");
    target.flayShare = Utils.castView(view, R.id.flayShare, "field 'flayShare'", FrameLayout.class);
    flayShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlayTitleBar = Utils.findRequiredViewAsType(source, R.id.rlayTitleBar, "field 'rlayTitleBar'", RelativeLayout.class);
    target.rlayHeadBar = Utils.findRequiredViewAsType(source, R.id.rlayHeadBar, "field 'rlayHeadBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llayBuy, "field 'llayBuy' and method 'onViewClicked'");
    target.llayBuy = Utils.castView(view, R.id.llayBuy, "field 'llayBuy'", LinearLayout.class);
    llayBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llayFooter = Utils.findRequiredViewAsType(source, R.id.llayFooter, "field 'llayFooter'", LinearLayout.class);
    target.tvSelectIndex = Utils.findRequiredViewAsType(source, R.id.tvSelectIndex, "field 'tvSelectIndex'", TextView.class);
    target.tvSumNum = Utils.findRequiredViewAsType(source, R.id.tvSumNum, "field 'tvSumNum'", TextView.class);
    target.rvQuan = Utils.findRequiredViewAsType(source, R.id.rvQuan, "field 'rvQuan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivKeFu, "field 'ivKeFu' and method 'onViewClicked'");
    // ivKeFu is cast to TextView, so the layout element with this id must be a TextView or a
    // subclass, or binding throws here.
    target.ivKeFu = Utils.castView(view, R.id.ivKeFu, "field 'ivKeFu'", TextView.class);
    ivKeFuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tvDis, "field 'tvDis'", TextView.class);
    target.rvNoneTS = Utils.findRequiredViewAsType(source, R.id.rvNoneTS, "field 'rvNoneTS'", TextView.class);
    target.tvShareFlag = Utils.findRequiredViewAsType(source, R.id.tvShareFlag, "field 'tvShareFlag'", TextView.class);
    target.tvDisHint = Utils.findRequiredViewAsType(source, R.id.tvDisHint, "field 'tvDisHint'", TextView.class);
    target.llayQuan = Utils.findRequiredViewAsType(source, R.id.llayQuan, "field 'llayQuan'", LinearLayout.class);
    target.llayLucky = Utils.findRequiredViewAsType(source, R.id.llayLucky, "field 'llayLucky'", LinearLayout.class);
    // iv, tvName and tvHint are plain fields with no listener. Only their parent luckyItem, bound
    // just below, reacts to clicks.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.luckyItem, "field 'luckyItem' and method 'onViewClicked'");
    target.luckyItem = Utils.castView(view, R.id.luckyItem, "field 'luckyItem'", RelativeLayout.class);
    luckyItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQuanOpen, "field 'ivQuanOpen' and method 'onViewClicked'");
    target.ivQuanOpen = Utils.castView(view, R.id.ivQuanOpen, "field 'ivQuanOpen'", ImageView.class);
    ivQuanOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The description names only the method because flayLeft has no activity field. The view is
    // kept solely in flayLeftClickView.
    view = Utils.findRequiredView(source, R.id.flayLeft, "method 'onViewClicked'");
    flayLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like flayLeft, tvTakeOut is wired for clicks without an activity field, so the activity can
    // only identify it through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvTakeOut, "method 'onViewClicked'");
    tvTakeOutClickView = view;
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
    StoreInfoNew2Activity target = this.target;
    // Reading and clearing target first makes a second call fail with IllegalStateException before
    // any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 46 view fields the constructor set on the activity. flayLeft and tvTakeOut are
    // absent because no field was ever assigned for them.
    target.convenientBanner = null;
    target.tvGoodsName = null;
    target.tvSC = null;
    target.rlayName = null;
    target.ratingBar = null;
    target.tvStoreDes = null;
    target.tvStoreAddress = null;
    target.tvStoreTel = null;
    target.llayBody1 = null;
    target.tvTab1 = null;
    target.web = null;
    target.rvNoneInfo = null;
    target.llayWeb = null;
    target.llayBody2 = null;
    target.tvTab2 = null;
    target.rvComment = null;
    target.tvMoreComment = null;
    target.rvNoneComment = null;
    target.llayComment = null;
    target.llayBody3 = null;
    target.rv = null;
    target.tvTime = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.flayShare = null;
    target.rlayTitleBar = null;
    target.rlayHeadBar = null;
    target.llayBuy = null;
    target.llayFooter = null;
    target.tvSelectIndex = null;
    target.tvSumNum = null;
    target.rvQuan = null;
    target.ivKeFu = null;
    target.tvDis = null;
    target.rvNoneTS = null;
    target.tvShareFlag = null;
    target.tvDisHint = null;
    target.llayQuan = null;
    target.llayLucky = null;
    target.iv = null;
    target.tvName = null;
    target.tvHint = null;
    target.luckyItem = null;
    target.ivQuanOpen = null;

    // Listeners are detached one by one before each holder is nulled. Each listener captures the
    // activity, so a view left with its listener would keep the activity reachable.
    tvSCClickView.setOnClickListener(null);
    tvSCClickView = null;
    tvStoreAddressClickView.setOnClickListener(null);
    tvStoreAddressClickView = null;
    tvStoreTelClickView.setOnClickListener(null);
    tvStoreTelClickView = null;
    tvMoreCommentClickView.setOnClickListener(null);
    tvMoreCommentClickView = null;
    flayShareClickView.setOnClickListener(null);
    flayShareClickView = null;
    llayBuyClickView.setOnClickListener(null);
    llayBuyClickView = null;
    ivKeFuClickView.setOnClickListener(null);
    ivKeFuClickView = null;
    luckyItemClickView.setOnClickListener(null);
    luckyItemClickView = null;
    ivQuanOpenClickView.setOnClickListener(null);
    ivQuanOpenClickView = null;
    // These two views have no activity field, so detaching their listeners here is the only
    // cleanup they get.
    flayLeftClickView.setOnClickListener(null);
    flayLeftClickView = null;
    tvTakeOutClickView.setOnClickListener(null);
    tvTakeOutClickView = null;
  }
}
