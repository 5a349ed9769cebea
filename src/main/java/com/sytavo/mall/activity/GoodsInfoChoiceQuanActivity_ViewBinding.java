/*
 * Connects GoodsInfoChoiceQuanActivity's annotated fields to views in its layout and routes clicks
 * on tvLeft to onViewClicked; unbind clears the fields and the listener again. The one-argument
 * constructor searches the window's decor view, and unbind may run only once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class GoodsInfoChoiceQuanActivity_ViewBinding implements Unbinder {
  private GoodsInfoChoiceQuanActivity target;

  private View leftView;

  @UiThread
  public GoodsInfoChoiceQuanActivity_ViewBinding(GoodsInfoChoiceQuanActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoChoiceQuanActivity_ViewBinding(final GoodsInfoChoiceQuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tvLeft, naming the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    leftView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvHad = Utils.findRequiredViewAsType(source, R.id.rvHad, "field 'rvHad'", RecyclerView.class);
    target.rvNoHad = Utils.findRequiredViewAsType(source, R.id.rvNoHad, "field 'rvNoHad'", RecyclerView.class);
    target.rvNoneHad = Utils.findRequiredViewAsType(source, R.id.rvNoneHad, "field 'rvNoneHad'", TextView.class);
    target.rvNoneNoHad = Utils.findRequiredViewAsType(source, R.id.rvNoneNoHad, "field 'rvNoneNoHad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoChoiceQuanActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rvHad = null;
    target.rvNoHad = null;
    target.rvNoneHad = null;
    target.rvNoneNoHad = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
