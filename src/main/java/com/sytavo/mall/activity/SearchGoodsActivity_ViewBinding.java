/*
 * Connects SearchGoodsActivity's sixteen view fields to the views in its layout, and sends taps on
 * six of them to the activity's single onViewClicked. The constructor fills the activity's fields
 * in layout lookup order. For each clickable view it also keeps a private reference and attaches a
 * debounced listener. unbind reverses this: it nulls every activity field and then clears each
 * stored view's listener, and it refuses to run a second time.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.ui.layout.LoadingLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  /**
   * Each of the six View fields holds a view that carries a listener. They exist only so that
   * unbind can detach those listeners.
   */
  private View ivBackView;

  private View tvSearchView;

  private View ivChangeView;

  private View tvXLiangSortView;

  private View tvJdSortView;

  private View llayTjView;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // The decor view is the root for every lookup, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent under source. castView throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The Butter Knife debouncing listener ignores a further click that comes before the main
    // thread re-enables clicks. It passes the tapped view to onViewClicked, so all six clickable
    // views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that are not clickable get a typed lookup only, with no stored reference and no
    // listener.
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
    target.rlaySearch = Utils.findRequiredViewAsType(source, R.id.rlaySearch, "field 'rlaySearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.ivChange, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXLiangSort, "field 'tvXLiangSort' and method 'onViewClicked'");
    target.tvXLiangSort = Utils.castView(view, R.id.tvXLiangSort, "field 'tvXLiangSort'", TextView.class);
    tvXLiangSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJdSort, "field 'tvJdSort' and method 'onViewClicked'");
    target.tvJdSort = Utils.castView(view, R.id.tvJdSort, "field 'tvJdSort'", TextView.class);
    tvJdSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llayTop = Utils.findRequiredViewAsType(source, R.id.llayTop, "field 'llayTop'", LinearLayout.class);
    target.rlayTJ = Utils.findRequiredViewAsType(source, R.id.rlayTJ, "field 'rlayTJ'", RelativeLayout.class);
    target.cbDefaultSort = Utils.findRequiredViewAsType(source, R.id.cbDefaultSort, "field 'cbDefaultSort'", CheckBox.class);
    target.lvTj = Utils.findRequiredViewAsType(source, R.id.lvTj, "field 'lvTj'", ListView.class);
    // This view is bound last. If any earlier lookup throws, construction stops part-way: the
    // fields already set stay set, and the later listeners are never attached.
    view = Utils.findRequiredView(source, R.id.llayTj, "field 'llayTj' and method 'onViewClicked'");
    target.llayTj = Utils.castView(view, R.id.llayTj, "field 'llayTj'", LinearLayout.class);
    llayTjView = view;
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
    SearchGoodsActivity target = this.target;
    // The check comes before any field is cleared, so a repeated unbind fails without partly
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen activity view fields are nulled. The activity must not use them after unbind.
    target.ivBack = null;
    target.etInfo = null;
    target.rlaySearch = null;
    target.tvSearch = null;
    target.flowLayout = null;
    target.rv = null;
    target.loading = null;
    target.refreshLayout = null;
    target.ivChange = null;
    target.tvXLiangSort = null;
    target.tvJdSort = null;
    target.llayTop = null;
    target.rlayTJ = null;
    target.cbDefaultSort = null;
    target.lvTj = null;
    target.llayTj = null;

    // Listeners are removed through the stored views and not through the activity fields, because
    // those fields were just nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    tvXLiangSortView.setOnClickListener(null);
    tvXLiangSortView = null;
    tvJdSortView.setOnClickListener(null);
    tvJdSortView = null;
    llayTjView.setOnClickListener(null);
    llayTjView = null;
  }
}
