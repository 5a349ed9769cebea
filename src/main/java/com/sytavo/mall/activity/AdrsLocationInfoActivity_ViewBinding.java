/*
 * Connects AdrsLocationInfoActivity's annotated fields to views and routes clicks on the back and
 * route labels to onViewClicked. The constructor looks up each view by id under the source view
 * and fails if one is missing or has the wrong type. unbind reverses this once and throws on a
 * second call.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sytavo.mall.R;

public class AdrsLocationInfoActivity_ViewBinding implements Unbinder {
  private AdrsLocationInfoActivity target;

  private View tvLeftView;
  private View tvLineView;

  @UiThread
  public AdrsLocationInfoActivity_ViewBinding(AdrsLocationInfoActivity target) {
    // Uses the activity's decor view as the lookup root, so the content view must already be set,
    // which is why ButterKnife.bind runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdrsLocationInfoActivity_ViewBinding(final AdrsLocationInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // The clickable views are kept in fields so that unbind can remove their listeners.
    tvLeftView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so one tap on
    // back or route reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLine, "field 'tvLine' and method 'onViewClicked'");
    target.tvLine = Utils.castView(view, R.id.tvLine, "field 'tvLine'", TextView.class);
    tvLineView = view;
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
    AdrsLocationInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.map = null;
    target.ivStore = null;
    target.tvStoreName = null;
    target.tvAddress = null;
    target.tvLine = null;

    // Removing the listeners drops their references to target, so these views no longer keep the
    // activity reachable.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvLineView.setOnClickListener(null);
    tvLineView = null;
  }
}
