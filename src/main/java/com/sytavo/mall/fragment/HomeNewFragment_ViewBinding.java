/*
 * Links HomeNewFragment's fields to views looked up by id under the given root and routes taps on
 * six views to onViewClicked. The clicked views are also kept here so unbind can detach their
 * listeners. Construction needs the inflated layout, and unbind clears everything once; a second
 * call throws.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private HomeNewFragment target;

  /**
   * Kept only so unbind can remove each click listener.
   */
  private View ivMsgClickView;
  private View ivScanClickView;
  private View tvSearchClickView;
  private View ivCardClickView;
  private View tvMoreTyeClickView;
  private View tvLocationClickView;

  @UiThread
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ivMsg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    ivMsgClickView = view;
    // DebouncingOnClickListener passes a tap on to onViewClicked while dropping rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.rlayTitleBar = Utils.findRequiredViewAsType(source, R.id.rlayTitleBar, "field 'rlayTitleBar'", RelativeLayout.class);
    target.rlayHeadBg = Utils.findRequiredViewAsType(source, R.id.rlayHeadBg, "field 'rlayHeadBg'", RelativeLayout.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.ivHeadBg, "field 'ivHeadBg'", ImageView.class);
    target.rlayTabBg = Utils.findRequiredViewAsType(source, R.id.rlayTabBg, "field 'rlayTabBg'", RelativeLayout.class);
    target.ivTabBg = Utils.findRequiredViewAsType(source, R.id.ivTabBg, "field 'ivTabBg'", ImageView.class);
    target.llayHead = Utils.findRequiredViewAsType(source, R.id.llayHead, "field 'llayHead'", LinearLayout.class);
    target.rlaySearch = Utils.findRequiredViewAsType(source, R.id.rlaySearch, "field 'rlaySearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCard, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.ivCard, "field 'ivCard'", ImageView.class);
    ivCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreTye, "field 'tvMoreTye' and method 'onViewClicked'");
    target.tvMoreTye = Utils.castView(view, R.id.tvMoreTye, "field 'tvMoreTye'", ImageView.class);
    tvMoreTyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.moreTabViewPager = Utils.findRequiredViewAsType(source, R.id.moreTabViewPager, "field 'moreTabViewPager'", ViewPager.class);
    target.moreTabIndicator = Utils.findRequiredViewAsType(source, R.id.moreTabIndicator, "field 'moreTabIndicator'", ScrollIndicatorView.class);
    // tvLocation has a click listener but no field, so only its view is stored.
    view = Utils.findRequiredView(source, R.id.tvLocation, "method 'onViewClicked'");
    tvLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * target is nulled first so a second call fails fast; fields are then cleared so the fragment
   * holds no views, and listeners removed so the views no longer reach the fragment through their
   * anonymous listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeNewFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivMsg = null;
    target.ivScan = null;
    target.tvSearch = null;
    target.rlayTitleBar = null;
    target.rlayHeadBg = null;
    target.ivHeadBg = null;
    target.rlayTabBg = null;
    target.ivTabBg = null;
    target.llayHead = null;
    target.rlaySearch = null;
    target.ivCard = null;
    target.tvMoreTye = null;
    target.moreTabViewPager = null;
    target.moreTabIndicator = null;

    ivMsgClickView.setOnClickListener(null);
    ivMsgClickView = null;
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    ivCardClickView.setOnClickListener(null);
    ivCardClickView = null;
    tvMoreTyeClickView.setOnClickListener(null);
    tvMoreTyeClickView = null;
    tvLocationClickView.setOnClickListener(null);
    tvLocationClickView = null;
  }
}
