/*
 * Binds ShopCartFragment's views from a source view and releases them again. The constructor looks
 * up fourteen required views by id and stores each in a field of the target. Four of them (tvPay,
 * tvCollect, tvDel, tvEnpty) also get a debouncing click listener that forwards to the target's
 * onViewClicked. Those four views are kept in fields here so that unbind can detach their
 * listeners. unbind may run only once: it nulls the target's view fields and clears the four
 * listeners.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ShopCartFragment target;

  /**
   * Holds the tvPay view so unbind can remove its click listener; the next three fields do the
   * same for tvCollect, tvDel and tvEnpty.
   */
  private View view2131297819;

  private View view2131297641;

  private View view2131297665;

  private View view2131297672;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field on the target and a click listener, so one
    // lookup serves both.
    View view;
    // The description string only feeds the error Utils raises when the id is missing or the view
    // has a different type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // Looked up as a plain View and cast separately, so the same instance is stored in the target
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    view2131297819 = view;
    // All four listeners call the same onViewClicked, which must tell the buttons apart by the
    // clicked view it receives; debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cbCheckAll, "field 'cbCheckAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayEdit = Utils.findRequiredViewAsType(source, R.id.rlayEdit, "field 'rlayEdit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEnpty, "field 'tvEnpty' and method 'onViewClicked'");
    target.tvEnpty = Utils.castView(view, R.id.tvEnpty, "field 'tvEnpty'", TextView.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.scrollEnpty = Utils.findRequiredViewAsType(source, R.id.scrollEnpty, "field 'scrollEnpty'", NestedScrollView.class);
    target.rlayFooter = Utils.findRequiredViewAsType(source, R.id.rlayFooter, "field 'rlayFooter'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.refreshLayout = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.cbCheckAll = null;
    target.tvCollect = null;
    target.tvDel = null;
    target.rlayEdit = null;
    target.tvEnpty = null;
    target.rv = null;
    target.scrollEnpty = null;
    target.rlayFooter = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    view2131297819.setOnClickListener(null);
    view2131297819 = null;
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
  }
}
