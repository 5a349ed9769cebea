/*
 * Fills GoodsCategoriesActivity's annotated view fields by looking each id up under a root view,
 * and attaches click listeners that forward to its onViewClicked. unbind undoes both: it clears
 * the fields, then removes the listeners from the six clickable views it kept.
 */
package com.sytavo.mall.activity;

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

/**
 * 分类界面
 */
public class GoodsCategoriesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and that null is what marks the bindings as
   * cleared.
   */
  private GoodsCategoriesActivity target;

  /**
   * Each of these six fields keeps a view that has a click listener, so unbind can detach it.
   * Three of those views have no field in the activity.
   */
  private View view2131297664;

  private View view2131297963;

  private View view2131297838;

  private View view2131297870;

  private View view2131297355;

  private View view2131296650;

  @UiThread
  public GoodsCategoriesActivity_ViewBinding(GoodsCategoriesActivity target) {
    // With no root given, lookups search the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCategoriesActivity_ViewBinding(final GoodsCategoriesActivity target,
      View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvClass = Utils.findRequiredViewAsType(source, R.id.lvClass, "field 'lvClass'", ListView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lvGoods, "field 'lvGoods'", RecyclerView.class);
    // Views that are both fields and click targets are found once, then cast into the field and
    // also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tvDefaultSort, "field 'tvDefaultSort' and method 'onViewClicked'");
    target.tvDefaultSort = Utils.castView(view, R.id.tvDefaultSort, "field 'tvDefaultSort'", TextView.class);
    view2131297664 = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXLiangSort, "field 'tvXLiangSort' and method 'onViewClicked'");
    target.tvXLiangSort = Utils.castView(view, R.id.tvXLiangSort, "field 'tvXLiangSort'", TextView.class);
    view2131297963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPriceSort, "field 'tvPriceSort' and method 'onViewClicked'");
    target.tvPriceSort = Utils.castView(view, R.id.tvPriceSort, "field 'tvPriceSort'", TextView.class);
    view2131297838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayGoods = Utils.findRequiredViewAsType(source, R.id.llayGoods, "field 'llayGoods'", LinearLayout.class);
    target.rvTwoType = Utils.findRequiredViewAsType(source, R.id.rvTwoType, "field 'rvTwoType'", RecyclerView.class);
    // tvSearch, rlaySearch and ivBack are only click targets. Their references live here and not
    // in the activity.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlaySearch, "method 'onViewClicked'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296650 = view;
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
    GoodsCategoriesActivity target = this.target;
    // A second call to unbind fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.loading = null;
    target.refreshLayout = null;
    target.lvClass = null;
    target.lvGoods = null;
    target.tvDefaultSort = null;
    target.tvXLiangSort = null;
    target.tvPriceSort = null;
    target.llayGoods = null;
    target.rvTwoType = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
