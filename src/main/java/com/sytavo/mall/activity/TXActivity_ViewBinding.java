/*
 * Binds TXActivity's view fields to views looked up by id under a root view, and sends clicks on
 * tvLeft and tvSubmit to the activity's onViewClicked. The constructor does all lookups and
 * listener wiring at once. unbind undoes this exactly once by nulling every field and detaching
 * both listeners.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyGridView;

public class TXActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here marks the bindings as cleared.
   */
  private TXActivity target;

  /**
   * The tvLeft view is kept so that unbind can remove its click listener after the activity field
   * has been nulled.
   */
  private View tvLeftClick;

  private View tvSubmitClick;

  @UiThread
  public TXActivity_ViewBinding(TXActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXActivity_ViewBinding(final TXActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.rlay = Utils.findRequiredViewAsType(source, R.id.rlay, "field 'rlay'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; a missing id throws with this
    // description.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftClick = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.gvMoney = Utils.findRequiredViewAsType(source, R.id.gvMoney, "field 'gvMoney'", MyGridView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.gvPayType = Utils.findRequiredViewAsType(source, R.id.gvPayType, "field 'gvPayType'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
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
    TXActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.rlay = null;
    target.tv = null;
    target.tvLeft = null;
    target.tv11 = null;
    target.gvMoney = null;
    target.tv22 = null;
    target.gvPayType = null;
    target.tvSubmit = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    tvLeftClick.setOnClickListener(null);
    tvLeftClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
  }
}
