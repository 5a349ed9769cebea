package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

/**
 * Binds ChoiceLocationActivity's fields and click handler to its layout. unbind() undoes every
 * assignment made in the constructor.
 */
public class ChoiceLocationActivity_ViewBinding implements Unbinder {
  private ChoiceLocationActivity target;

  private View tvLeftView;
  private View tvLocationView;
  private View tvReLocationView;

  @UiThread
  public ChoiceLocationActivity_ViewBinding(ChoiceLocationActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceLocationActivity_ViewBinding(final ChoiceLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout must hold every id bound here.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocationInfo = Utils.findRequiredViewAsType(source, R.id.tvLocationInfo, "field 'tvLocationInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReLocation, "field 'tvReLocation' and method 'onViewClicked'");
    target.tvReLocation = Utils.castView(view, R.id.tvReLocation, "field 'tvReLocation'", TextView.class);
    tvReLocationView = view;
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
    ChoiceLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvLocationInfo = null;
    target.tvReLocation = null;

    // Removing the listeners drops their references to target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvReLocationView.setOnClickListener(null);
    tvReLocationView = null;
  }
}
