/*
 * Finds the fragment's views in an inflated layout and stores them in the fragment's fields.
 * Clicks on ten of those views are routed to the fragment's single onViewClicked handler, and
 * unbind undoes all of this. The constructor must run first, on the UI thread, with a source view
 * that contains every id listed. unbind clears the fragment's fields and detaches the ten click
 * listeners. It can succeed only once, because a second call finds target already null and throws.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytavo.mall.R;
import com.sytavo.mall.view.MyTextBannerView;
import com.sytavo.mall.view.WrapContentHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class StoreIndexNewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is the marker unbind checks to
   * detect a binding that has already been cleared.
   */
  private StoreIndexNewFragment target;

  /**
   * These ten fields keep their own reference to each clickable view, apart from the fragment's
   * typed fields. unbind nulls the fragment's fields first, so without these it could not reach
   * the views to remove their listeners.
   */
  private View tvLocationView;
  private View ivScanView;
  private View ivMsgView;
  private View tvSearchView;
  private View ivYYItem0View;
  private View ivYYItem1View;
  private View ivYYItem2View;
  private View llayTjView;
  private View tvLikeComfireView;
  private View tvLikeComfire2View;

  @UiThread
  public StoreIndexNewFragment_ViewBinding(final StoreIndexNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. Whatever lookup happened last is what gets cast, saved and
    // given a listener in the following lines.
    View view;
    // The description string only appears in the error message when the lookup fails. It names
    // both the field and the handler so a missing id in the layout can be traced to this binding.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs after the current
    // click. Two rapid taps on this view therefore produce one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed straight through. Since all ten views share this handler,
        // that argument is the only way the fragment can tell which one was tapped.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMsg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which finds and casts in
    // one call. No listener is set and no reference is saved here, so unbind only has to null the
    // fragment field.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.llayBanner = Utils.findRequiredViewAsType(source, R.id.llayBanner, "field 'llayBanner'", LinearLayout.class);
    target.tvStatus1E = Utils.findRequiredViewAsType(source, R.id.tvStatus1E, "field 'tvStatus1E'", TextView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tvBanner, "field 'tvBanner'", MyTextBannerView.class);
    target.llay22 = Utils.findRequiredViewAsType(source, R.id.llay22, "field 'llay22'", LinearLayout.class);
    // The three ivYYItem images follow the same pattern as the title-bar views. Each is saved and
    // sent to the shared handler, so onViewClicked receives them as separate ids.
    view = Utils.findRequiredView(source, R.id.ivYYItem0, "field 'ivYYItem0' and method 'onViewClicked'");
    target.ivYYItem0 = Utils.castView(view, R.id.ivYYItem0, "field 'ivYYItem0'", ImageView.class);
    ivYYItem0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYYItem1, "field 'ivYYItem1' and method 'onViewClicked'");
    target.ivYYItem1 = Utils.castView(view, R.id.ivYYItem1, "field 'ivYYItem1'", ImageView.class);
    ivYYItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivYYItem2, "field 'ivYYItem2' and method 'onViewClicked'");
    target.ivYYItem2 = Utils.castView(view, R.id.ivYYItem2, "field 'ivYYItem2'", ImageView.class);
    ivYYItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvFlagType = Utils.findRequiredViewAsType(source, R.id.rvFlagType, "field 'rvFlagType'", RecyclerView.class);
    target.rvFlagType2 = Utils.findRequiredViewAsType(source, R.id.rvFlagType2, "field 'rvFlagType2'", RecyclerView.class);
    // Layout ids and field names do not always match letter for letter. For example, cbSX_Type
    // fills cbSXType and guide_viewPager fills guideViewPager, so search by the R.id constant when
    // renaming either side.
    target.cbSXType = Utils.findRequiredViewAsType(source, R.id.cbSX_Type, "field 'cbSXType'", CheckBox.class);
    target.cbSXTj = Utils.findRequiredViewAsType(source, R.id.cbSX_Tj, "field 'cbSXTj'", CheckBox.class);
    target.rlayStoreTitle = Utils.findRequiredViewAsType(source, R.id.rlayStoreTitle, "field 'rlayStoreTitle'", RelativeLayout.class);
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The paired views ending in 2 are bound with the same types as their counterparts above. The
    // fragment holds both sets at once, and unbind must clear each one.
    target.cbSXType2 = Utils.findRequiredViewAsType(source, R.id.cbSX_Type2, "field 'cbSXType2'", CheckBox.class);
    target.cbSXTj2 = Utils.findRequiredViewAsType(source, R.id.cbSX_Tj2, "field 'cbSXTj2'", CheckBox.class);
    target.cbFlagTypeMore2 = Utils.findRequiredViewAsType(source, R.id.cbFlagTypeMore2, "field 'cbFlagTypeMore2'", CheckBox.class);
    target.cbFlagTypeMore = Utils.findRequiredViewAsType(source, R.id.cbFlagTypeMore, "field 'cbFlagTypeMore'", CheckBox.class);
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lvType, "field 'lvType'", ListView.class);
    target.lvType2 = Utils.findRequiredViewAsType(source, R.id.lvType2, "field 'lvType2'", ListView.class);
    // llayTj is a LinearLayout, but it is still made clickable and routed to onViewClicked just
    // like the text and image views.
    view = Utils.findRequiredView(source, R.id.llayTj, "field 'llayTj' and method 'onViewClicked'");
    target.llayTj = Utils.castView(view, R.id.llayTj, "field 'llayTj'", LinearLayout.class);
    llayTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlayTitleBar = Utils.findRequiredViewAsType(source, R.id.rlayTitleBar, "field 'rlayTitleBar'", RelativeLayout.class);
    target.rlayStoreTitle2 = Utils.findRequiredViewAsType(source, R.id.rlayStoreTitle2, "field 'rlayStoreTitle2'", RelativeLayout.class);
    target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewPager, "field 'guideViewPager'", WrapContentHeightViewPager.class);
    target.guideIndicator = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'guideIndicator'", FixedIndicatorView.class);
    target.rlayTypeBody = Utils.findRequiredViewAsType(source, R.id.rlayTypeBody, "field 'rlayTypeBody'", RelativeLayout.class);
    // Bound as a plain View with no cast, so the layout can declare any view class under this id
    // without breaking the binding.
    target.viewEnpty = Utils.findRequiredView(source, R.id.viewEnpty, "field 'viewEnpty'");
    // tvLikeComfire and tvLikeComfire2 each get their own saved view and listener. Removing one
    // from the layout fails only its own lookup.
    view = Utils.findRequiredView(source, R.id.tvLikeComfire, "field 'tvLikeComfire' and method 'onViewClicked'");
    target.tvLikeComfire = Utils.castView(view, R.id.tvLikeComfire, "field 'tvLikeComfire'", TextView.class);
    tvLikeComfireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvMoreTagType = Utils.findRequiredViewAsType(source, R.id.rvMoreTagType, "field 'rvMoreTagType'", RecyclerView.class);
    target.llayMenu = Utils.findRequiredViewAsType(source, R.id.llayMenu, "field 'llayMenu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLikeComfire2, "field 'tvLikeComfire2' and method 'onViewClicked'");
    target.tvLikeComfire2 = Utils.castView(view, R.id.tvLikeComfire2, "field 'tvLikeComfire2'", TextView.class);
    tvLikeComfire2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvMoreTagType2 = Utils.findRequiredViewAsType(source, R.id.rvMoreTagType2, "field 'rvMoreTagType2'", RecyclerView.class);
    target.llayMenu2 = Utils.findRequiredViewAsType(source, R.id.llayMenu2, "field 'llayMenu2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreIndexNewFragment target = this.target;
    // A second unbind, or one after construction failed before target was set, throws here instead
    // of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work. If a later step throws, a repeated unbind still
    // stops at the check above rather than running the release twice.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view hierarchy so it can be
    // collected. Any fragment code that touches these fields after unbind will get a
    // NullPointerException.
    target.tvLocation = null;
    target.ivScan = null;
    target.ivMsg = null;
    target.tvSearch = null;
    target.convenientBanner = null;
    target.llayBanner = null;
    target.tvStatus1E = null;
    target.tvBanner = null;
    target.llay22 = null;
    target.ivYYItem0 = null;
    target.ivYYItem1 = null;
    target.ivYYItem2 = null;
    target.rvFlagType = null;
    target.rvFlagType2 = null;
    target.cbSXType = null;
    target.cbSXTj = null;
    target.rlayStoreTitle = null;
    target.rvStore = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.cbSXType2 = null;
    target.cbSXTj2 = null;
    target.cbFlagTypeMore2 = null;
    target.cbFlagTypeMore = null;
    target.lvType = null;
    target.lvType2 = null;
    target.llayTj = null;
    target.rlayTitleBar = null;
    target.rlayStoreTitle2 = null;
    target.guideViewPager = null;
    target.guideIndicator = null;
    target.rlayTypeBody = null;
    target.viewEnpty = null;
    target.tvLikeComfire = null;
    target.rvMoreTagType = null;
    target.llayMenu = null;
    target.tvLikeComfire2 = null;
    target.rvMoreTagType2 = null;
    target.llayMenu2 = null;

    // Each anonymous listener captures the fragment. Clearing it through the saved view stops the
    // views from holding the fragment, and nulling the saved reference stops this object from
    // holding the views.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivYYItem0View.setOnClickListener(null);
    ivYYItem0View = null;
    ivYYItem1View.setOnClickListener(null);
    ivYYItem1View = null;
    ivYYItem2View.setOnClickListener(null);
    ivYYItem2View = null;
    llayTjView.setOnClickListener(null);
    llayTjView = null;
    tvLikeComfireView.setOnClickListener(null);
    tvLikeComfireView = null;
    tvLikeComfire2View.setOnClickListener(null);
    tvLikeComfire2View = null;
  }
}
