/*
 * Connects CategoriesFragment's annotated view fields and its click handler to the views of an
 * inflated layout, and later undoes that connection. The constructor looks up each required view
 * by id and casts it to the field's type. For the five clickable ids it installs a listener that
 * forwards to onViewClicked, keeping its own reference to each of those views. unbind can succeed
 * once: it drops the target, nulls every view field on the fragment and then detaches the
 * listeners through the kept references.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class CategoriesFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and also serves as the marker that the bindings have been cleared.
   */
  private CategoriesFragment target;

  /**
   * These click-target references are kept only so unbind can remove their listeners. llaySearch
   * has no matching field on the fragment.
   */
  private View tvSearch;

  private View tvDefaultSort;

  private View tvXLiangSort;

  private View tvPriceSort;

  private View llaySearch;

  @UiThread
  public CategoriesFragment_ViewBinding(final CategoriesFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type. The description
    // string names the field in that error.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearch = view;
    // The debouncing listener suppresses repeated clicks in quick succession before forwarding to
    // the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvClass = Utils.findRequiredViewAsType(source, R.id.lvClass, "field 'lvClass'", ListView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lvGoods, "field 'lvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDefaultSort, "field 'tvDefaultSort' and method 'onViewClicked'");
    target.tvDefaultSort = Utils.castView(view, R.id.tvDefaultSort, "field 'tvDefaultSort'", TextView.class);
    tvDefaultSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXLiangSort, "field 'tvXLiangSort' and method 'onViewClicked'");
    target.tvXLiangSort = Utils.castView(view, R.id.tvXLiangSort, "field 'tvXLiangSort'", TextView.class);
    tvXLiangSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPriceSort, "field 'tvPriceSort' and method 'onViewClicked'");
    target.tvPriceSort = Utils.castView(view, R.id.tvPriceSort, "field 'tvPriceSort'", TextView.class);
    tvPriceSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llayGoods = Utils.findRequiredViewAsType(source, R.id.llayGoods, "field 'llayGoods'", LinearLayout.class);
    target.rvTwoType = Utils.findRequiredViewAsType(source, R.id.rvTwoType, "field 'rvTwoType'", RecyclerView.class);
    // Bound only for its click, because the fragment declares no field for this view.
    view = Utils.findRequiredView(source, R.id.llaySearch, "method 'onViewClicked'");
    llaySearch = view;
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
    CategoriesFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.refreshLayout = null;
    target.tvSearch = null;
    target.lvClass = null;
    target.lvGoods = null;
    target.tvDefaultSort = null;
    target.tvXLiangSort = null;
    target.tvPriceSort = null;
    target.llayGoods = null;
    target.rvTwoType = null;

    // Listeners are detached through the local references, because the fragment's fields were
    // nulled just above.
    tvSearch.setOnClickListener(null);
    tvSearch = null;
    tvDefaultSort.setOnClickListener(null);
    tvDefaultSort = null;
    tvXLiangSort.setOnClickListener(null);
    tvXLiangSort = null;
    tvPriceSort.setOnClickListener(null);
    tvPriceSort = null;
    llaySearch.setOnClickListener(null);
    llaySearch = null;
  }
}
