/*
 * Connects the annotated fields of LuckyHomeActivity to views found by id under a source view, and
 * sends clicks on tvLeft, ivHead, tvRight, tvBtn and rlayHead to its onViewClicked. The
 * one-argument constructor uses the activity's window decor view as the source, so it has to run
 * after setContentView. Each required lookup throws if the id is missing or the view has the wrong
 * type. unbind clears the fields and listeners once; calling it a second time throws
 * IllegalStateException.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuckyHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; a null target marks the binding as already cleared.
   */
  private LuckyHomeActivity target;

  /**
   * The five views that carry click listeners are kept so that unbind can detach those listeners
   * later.
   */
  private View tvLeftView;
  private View ivHeadView;
  private View tvRightView;
  private View tvBtnView;
  private View rlayHeadView;

  @UiThread
  public LuckyHomeActivity_ViewBinding(LuckyHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyHomeActivity_ViewBinding(final LuckyHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view, whose id
    // picks the switch branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvJBNum = Utils.findRequiredViewAsType(source, R.id.tvJBNum, "field 'tvJBNum'", TextView.class);
    target.tvKJNum = Utils.findRequiredViewAsType(source, R.id.tvKJNum, "field 'tvKJNum'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rvGet = Utils.findRequiredViewAsType(source, R.id.rvGet, "field 'rvGet'", RecyclerView.class);
    target.rlay = Utils.findRequiredViewAsType(source, R.id.rlay, "field 'rlay'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rvOpening = Utils.findRequiredViewAsType(source, R.id.rvOpening, "field 'rvOpening'", RecyclerView.class);
    target.rlay2 = Utils.findRequiredViewAsType(source, R.id.rlay2, "field 'rlay2'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayHead, "field 'rlayHead' and method 'onViewClicked'");
    target.rlayHead = Utils.castView(view, R.id.rlayHead, "field 'rlayHead'", RelativeLayout.class);
    rlayHeadView = view;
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
    LuckyHomeActivity target = this.target;
    // Guards against a double unbind, because the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; code that uses them
    // afterwards sees null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.progressBar = null;
    target.tvJBNum = null;
    target.tvKJNum = null;
    target.tv = null;
    target.rvGet = null;
    target.rlay = null;
    target.tv2 = null;
    target.rvOpening = null;
    target.rlay2 = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvRight = null;
    target.tvBtn = null;
    target.tvStatus = null;
    target.tvPercent = null;
    target.rlayHead = null;

    // The anonymous listeners hold the activity, so removing them cuts the references from these
    // views back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    rlayHeadView.setOnClickListener(null);
    rlayHeadView = null;
  }
}
