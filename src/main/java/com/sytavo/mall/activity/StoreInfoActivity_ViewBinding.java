/*
 * Binds the store info screen's views to fields of StoreInfoActivity and routes clicks on seven of
 * them to its single onViewClicked method. The constructor resolves each id under a root view,
 * casts it to the field's declared type and, for clickable views, attaches a debouncing listener.
 * unbind() reverses this: it clears the activity's fields and detaches every listener. It can be
 * called only once per binding.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this to null, so a second unbind() call can be
   * detected.
   */
  private StoreInfoActivity target;

  /**
   * Each clickable view is held here as well as in the activity, so unbind() can detach its
   * listener after the activity's fields are nulled.
   */
  private View ivBackClickView;
  private View tvSubmitClickView;
  private View tvPriceClickView;
  private View tvBuyNumClickView;
  private View tvCleanClickView;
  private View rlayCarListClickView;
  private View rlayCarClickView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   * Otherwise every required lookup fails with an exception.
   */
  @UiThread
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields in a fixed order against source. The first id that is missing or of the wrong
   * type aborts construction, leaving the fields bound so far set and the rest untouched.
   */
  @UiThread
  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.ivHeadBg, "field 'ivHeadBg'", ImageView.class);
    // The view is fetched once so the same instance is cast into the field and also given the
    // listener. The description string only feeds the exception message for a missing id.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Every clickable view sends clicks to the same onViewClicked, which has to tell them apart by
    // the clicked view. The debouncing listener drops further clicks on any such listener until
    // the main thread has run past the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", ListView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    tvPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyNum, "field 'tvBuyNum' and method 'onViewClicked'");
    target.tvBuyNum = Utils.castView(view, R.id.tvBuyNum, "field 'tvBuyNum'", TextView.class);
    tvBuyNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tvClean, "field 'tvClean'", TextView.class);
    tvCleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // lvCar is bound as a field only, so clicks on it do not reach onViewClicked through this
    // class.
    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lvCar, "field 'lvCar'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rlayCarList, "field 'rlayCarList' and method 'onViewClicked'");
    target.rlayCarList = Utils.castView(view, R.id.rlayCarList, "field 'rlayCarList'", RelativeLayout.class);
    rlayCarListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayCar, "field 'rlayCar' and method 'onViewClicked'");
    target.rlayCar = Utils.castView(view, R.id.rlayCar, "field 'rlayCar'", RelativeLayout.class);
    rlayCarClickView = view;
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
    // Copies the field to a local and clears it before any other work. A repeated call therefore
    // throws instead of nulling the fields twice.
    StoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read as null, so activity code must not touch
    // them once unbind() has run.
    target.ivHeadBg = null;
    target.ivBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvInfo = null;
    target.rvSort = null;
    target.rvList = null;
    target.tvSubmit = null;
    target.tvPrice = null;
    target.tvBuyNum = null;
    target.tvClean = null;
    target.lvCar = null;
    target.rlayCarList = null;
    target.rlayCar = null;

    // Each anonymous listener captures target. Removing it stops the view from keeping the
    // activity reachable after the binding is dropped.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvPriceClickView.setOnClickListener(null);
    tvPriceClickView = null;
    tvBuyNumClickView.setOnClickListener(null);
    tvBuyNumClickView = null;
    tvCleanClickView.setOnClickListener(null);
    tvCleanClickView = null;
    rlayCarListClickView.setOnClickListener(null);
    rlayCarListClickView = null;
    rlayCarClickView.setOnClickListener(null);
    rlayCarClickView = null;
  }
}
