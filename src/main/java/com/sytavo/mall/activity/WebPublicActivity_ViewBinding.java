/*
 * Connects WebPublicActivity's annotated view fields to views found under a root view, and routes
 * clicks on tvLeft and rlayRight to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. unbind nulls the fields, detaches both click listeners and may
 * run only once per binding.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class WebPublicActivity_ViewBinding implements Unbinder {
  private WebPublicActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297749;

  private View view2131297352;

  @UiThread
  public WebPublicActivity_ViewBinding(WebPublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPublicActivity_ViewBinding(final WebPublicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297749 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // re-enabled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayRight, "field 'rlayRight' and method 'onViewClicked'");
    target.rlayRight = Utils.castView(view, R.id.rlayRight, "field 'rlayRight'", RelativeLayout.class);
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRobFlag = Utils.findRequiredViewAsType(source, R.id.ivRobFlag, "field 'ivRobFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPublicActivity target = this.target;
    // target is nulled below, so a second unbind call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.web = null;
    target.tvRight = null;
    target.rlayRight = null;
    target.ivRobFlag = null;

    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
  }
}
