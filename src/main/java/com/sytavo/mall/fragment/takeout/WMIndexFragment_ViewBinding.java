/*
 * Wires WMIndexFragment's layout into its fields. Twenty-three views are looked up and assigned,
 * and eight of them (five text views and three image views) also get a click listener that passes
 * the clicked view to target.onViewClicked(). The binding keeps its own reference to each of those
 * eight views, so unbind() can detach their listeners after the fragment's fields are nulled. The
 * constructor runs once on the UI thread over the inflated root; unbind() may then run once, and a
 * second call throws.
 */
package com.sytavo.mall.fragment.takeout;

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

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyGridView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds WMIndexFragment's fields and click handler to its layout. unbind() undoes every
 * assignment made in the constructor.
 */
public class WMIndexFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); this is the check that rejects a second unbind().
   */
  private WMIndexFragment target;

  /**
   * These eight hold the clickable views independently of the fragment's fields, which unbind()
   * nulls before it reaches the listeners.
   */
  private View tvLocationView;
  private View tvSearchView;
  private View ivItem0View;
  private View ivItem1View;
  private View ivItem2View;
  private View tvStoreTjView;
  private View tvFoodTJView;
  private View tvZBFoodView;

  @UiThread
  public WMIndexFragment_ViewBinding(final WMIndexFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the fragment field, saved in
    // the matching binding field, and then given its listener.
    View view;
    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout must hold every id bound here.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    // This is the same object as target.tvLocation; it is stored so its listener can still be
    // removed once that field is null.
    tvLocationView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to this one method with the view that was clicked, so the
        // fragment tells the eight sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.llayBanner = Utils.findRequiredViewAsType(source, R.id.llayBanner, "field 'llayBanner'", LinearLayout.class);
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gvMenu, "field 'gvMenu'", MyGridView.class);
    // The three image views follow the same four steps as tvLocation.
    view = Utils.findRequiredView(source, R.id.ivItem0, "field 'ivItem0' and method 'onViewClicked'");
    target.ivItem0 = Utils.castView(view, R.id.ivItem0, "field 'ivItem0'", ImageView.class);
    ivItem0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivItem1, "field 'ivItem1' and method 'onViewClicked'");
    target.ivItem1 = Utils.castView(view, R.id.ivItem1, "field 'ivItem1'", ImageView.class);
    ivItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivItem2, "field 'ivItem2' and method 'onViewClicked'");
    target.ivItem2 = Utils.castView(view, R.id.ivItem2, "field 'ivItem2'", ImageView.class);
    ivItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup reads only source, so the order of these lines matters only for which missing id
    // is reported first.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rlayStoreTJ = Utils.findRequiredViewAsType(source, R.id.rlayStoreTJ, "field 'rlayStoreTJ'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStoreTj, "field 'tvStoreTj' and method 'onViewClicked'");
    target.tvStoreTj = Utils.castView(view, R.id.tvStoreTj, "field 'tvStoreTj'", TextView.class);
    tvStoreTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvStoreTj = Utils.findRequiredViewAsType(source, R.id.lvStoreTj, "field 'lvStoreTj'", RecyclerView.class);
    target.rlayFoodTJ = Utils.findRequiredViewAsType(source, R.id.rlayFoodTJ, "field 'rlayFoodTJ'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvFoodTJ, "field 'tvFoodTJ' and method 'onViewClicked'");
    target.tvFoodTJ = Utils.castView(view, R.id.tvFoodTJ, "field 'tvFoodTJ'", TextView.class);
    tvFoodTJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lvFoodTJ is a MyGridView, like gvMenu, while lvStoreTj and lvZBFood are RecyclerViews; the
    // fragment field types must match these classes.
    target.lvFoodTJ = Utils.findRequiredViewAsType(source, R.id.lvFoodTJ, "field 'lvFoodTJ'", MyGridView.class);
    target.rlayZBFood = Utils.findRequiredViewAsType(source, R.id.rlayZBFood, "field 'rlayZBFood'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvZBFood, "field 'tvZBFood' and method 'onViewClicked'");
    target.tvZBFood = Utils.castView(view, R.id.tvZBFood, "field 'tvZBFood'", TextView.class);
    tvZBFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvZBFood = Utils.findRequiredViewAsType(source, R.id.lvZBFood, "field 'lvZBFood'", RecyclerView.class);
    // tv, tv2 and tv3 are plain TextView lookups with no handler.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.rlayTitleBar = Utils.findRequiredViewAsType(source, R.id.rlayTitleBar, "field 'rlayTitleBar'", RelativeLayout.class);
    // This is the last lookup. If an earlier id is missing, the constructor throws before reaching
    // it, leaving earlier fields set and later ones untouched.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WMIndexFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops keeping the fragment reachable.
    this.target = null;

    // From here on, fragment code that reads these twenty-three fields gets null.
    target.tvLocation = null;
    target.tvSearch = null;
    target.convenientBanner = null;
    target.llayBanner = null;
    target.gvMenu = null;
    target.ivItem0 = null;
    target.ivItem1 = null;
    target.ivItem2 = null;
    target.scrollView = null;
    target.rlayStoreTJ = null;
    target.tvStoreTj = null;
    target.lvStoreTj = null;
    target.rlayFoodTJ = null;
    target.tvFoodTJ = null;
    target.lvFoodTJ = null;
    target.rlayZBFood = null;
    target.tvZBFood = null;
    target.lvZBFood = null;
    target.tv = null;
    target.tv2 = null;
    target.tv3 = null;
    target.rlayTitleBar = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to target.
    tvLocationView.setOnClickListener(null);
    // Nulling each kept view after removing its listener leaves the binding with no view
    // references at all.
    tvLocationView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivItem0View.setOnClickListener(null);
    ivItem0View = null;
    ivItem1View.setOnClickListener(null);
    ivItem1View = null;
    ivItem2View.setOnClickListener(null);
    ivItem2View = null;
    tvStoreTjView.setOnClickListener(null);
    tvStoreTjView = null;
    tvFoodTJView.setOnClickListener(null);
    tvFoodTJView = null;
    tvZBFoodView.setOnClickListener(null);
    tvZBFoodView = null;
  }
}
