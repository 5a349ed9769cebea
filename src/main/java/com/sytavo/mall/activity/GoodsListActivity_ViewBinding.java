/*
 * Connects GoodsListActivity to its layout. The constructor looks up each view by id, casts it
 * into the activity's matching field, and gives seven of those views a debouncing click listener
 * that forwards to onViewClicked. unbind undoes this by clearing the activity's view fields and
 * detaching each listener, and it can succeed only once per binding.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second call to unbind is
   * detected.
   */
  private GoodsListActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener. They are
   * set only in the constructor.
   */
  private View view2131296650;

  private View view2131297870;

  private View view2131296658;

  private View view2131297664;

  private View view2131297838;

  private View view2131297963;

  private View view2131296920;

  /**
   * Searches from the activity window's decor view, so it has to run after setContentView, as
   * onCreate does.
   */
  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout. The view
    // is then cast into the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296650 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another. Each click passes
    // the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llaySearch, "field 'llaySearch' and method 'onViewClicked'");
    target.llaySearch = Utils.castView(view, R.id.llaySearch, "field 'llaySearch'", LinearLayout.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDefaultSort, "field 'tvDefaultSort' and method 'onViewClicked'");
    target.tvDefaultSort = Utils.castView(view, R.id.tvDefaultSort, "field 'tvDefaultSort'", TextView.class);
    view2131297664 = view;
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
    view = Utils.findRequiredView(source, R.id.tvXLiangSort, "field 'tvXLiangSort' and method 'onViewClicked'");
    target.tvXLiangSort = Utils.castView(view, R.id.tvXLiangSort, "field 'tvXLiangSort'", TextView.class);
    view2131297963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no click listener, so each is found and cast in one step.
    target.llayTop = Utils.findRequiredViewAsType(source, R.id.llayTop, "field 'llayTop'", LinearLayout.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lvGoods, "field 'lvGoods'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llaySearch = null;
    target.tvSearch = null;
    target.ivChange = null;
    target.tvDefaultSort = null;
    target.tvPriceSort = null;
    target.tvXLiangSort = null;
    target.llayTop = null;
    target.lvGoods = null;
    target.loading = null;
    target.refreshLayout = null;

    // Detaching each listener drops its reference to the activity, which the listener holds
    // through target.onViewClicked.
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
  }
}
