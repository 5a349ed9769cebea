/*
 * Binds HYXieYiActivity's back button, title and WebView from a root view, failing if any id is
 * missing or of the wrong type, and passes back-button clicks to onClick with the clicked view.
 * unbind clears the three fields and the listener, and a second call throws.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class HYXieYiActivity_ViewBinding implements Unbinder {
  private HYXieYiActivity target;

  private View tvLeftClickView;

  @UiThread
  public HYXieYiActivity_ViewBinding(HYXieYiActivity target) {
    // Uses the window's decor view as root, so views are found only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HYXieYiActivity_ViewBinding(final HYXieYiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClick checks its id before acting.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HYXieYiActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.web = null;

    // Removing the listener stops the view holding the activity through the anonymous class.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
  }
}
