/*
 * Binds the views of a TXRecordActivity to its fields by finding each one by resource id under a
 * source view, and sends clicks on tvLeft, llayTj and tvTX to the activity's onViewClicked. The
 * constructor does all lookups and listener wiring in one pass. unbind undoes this by nulling
 * every bound field and detaching the three click listeners. It works once per binding: it clears
 * target and throws if target is already null. The three bound-view fields keep the clickable
 * views reachable, so unbind can still remove their listeners after the activity's fields are
 * cleared.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class TXRecordActivity_ViewBinding implements Unbinder {
  private TXRecordActivity target;

  /**
   * Clickable views kept here, separate from the activity fields, so unbind can detach their
   * listeners after those fields are set to null.
   */
  private View tvLeftBoundView;
  private View llayTjBoundView;
  private View tvTXBoundView;

  @UiThread
  public TXRecordActivity_ViewBinding(TXRecordActivity target) {
    // Uses the window's decor view as the search root, so this constructor only finds the layout
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXRecordActivity_ViewBinding(final TXRecordActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if the id is absent or the view has the wrong type, and
    // the quoted text names the field in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.rlay = Utils.findRequiredViewAsType(source, R.id.rlay, "field 'rlay'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rlayHead = Utils.findRequiredViewAsType(source, R.id.rlayHead, "field 'rlayHead'", RelativeLayout.class);
    View view;
    // The description names both the field and the click method, so a missing tvLeft reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftBoundView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSXType = Utils.findRequiredViewAsType(source, R.id.cbSX_Type, "field 'cbSXType'", CheckBox.class);
    target.cbSXTj = Utils.findRequiredViewAsType(source, R.id.cbSX_Tj, "field 'cbSXTj'", CheckBox.class);
    target.rlay113 = Utils.findRequiredViewAsType(source, R.id.rlay113, "field 'rlay113'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llayTj, "field 'llayTj' and method 'onViewClicked'");
    target.llayTj = Utils.castView(view, R.id.llayTj, "field 'llayTj'", LinearLayout.class);
    llayTjBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lvType, "field 'lvType'", ListView.class);
    target.lvType2 = Utils.findRequiredViewAsType(source, R.id.lvType2, "field 'lvType2'", ListView.class);
    target.lvType3 = Utils.findRequiredViewAsType(source, R.id.lvType3, "field 'lvType3'", ListView.class);
    // line11 is bound as a plain View, so no type check or cast is applied to it.
    target.line11 = Utils.findRequiredView(source, R.id.line11, "field 'line11'");
    target.llayType = Utils.findRequiredViewAsType(source, R.id.llayType, "field 'llayType'", LinearLayout.class);
    target.rlayFooter = Utils.findRequiredViewAsType(source, R.id.rlayFooter, "field 'rlayFooter'", RelativeLayout.class);
    target.tvHadTX = Utils.findRequiredViewAsType(source, R.id.tvHadTX, "field 'tvHadTX'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTX, "field 'tvTX' and method 'onViewClicked'");
    target.tvTX = Utils.castView(view, R.id.tvTX, "field 'tvTX'", TextView.class);
    tvTXBoundView = view;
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
    // The target is copied to a local and this.target is cleared before any other work, so a
    // second unbind hits the null check and throws instead of running twice.
    TXRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.rlay = null;
    target.tv = null;
    target.rlayHead = null;
    target.tvLeft = null;
    target.cbSXType = null;
    target.cbSXTj = null;
    target.rlay113 = null;
    target.rv = null;
    target.loading = null;
    target.refreshLayout = null;
    target.llayTj = null;
    target.lvType = null;
    target.lvType2 = null;
    target.lvType3 = null;
    target.line11 = null;
    target.llayType = null;
    target.rlayFooter = null;
    target.tvHadTX = null;
    target.tvTX = null;

    // The listeners are removed through the saved views because the matching activity fields were
    // already nulled above.
    tvLeftBoundView.setOnClickListener(null);
    tvLeftBoundView = null;
    llayTjBoundView.setOnClickListener(null);
    llayTjBoundView = null;
    tvTXBoundView.setOnClickListener(null);
    tvTXBoundView = null;
  }
}
