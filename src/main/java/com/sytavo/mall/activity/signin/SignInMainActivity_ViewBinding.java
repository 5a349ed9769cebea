/*
 * Connects SignInMainActivity's fields and clicks to its layout. The constructor looks up each id
 * in the source view, casts it and assigns it to the matching field of the target. For the five
 * clickable views it also attaches a debouncing listener that forwards the click to onViewClicked.
 * Those five views are kept in fields so unbind can detach their listeners after nulling every
 * bound field on the target.
 */
package com.sytavo.mall.activity.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyGridView;

public class SignInMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as cleared.
   */
  private SignInMainActivity target;

  /**
   * Each view field is kept only so unbind can remove the listener attached in the constructor.
   */
  private View view2131297749;

  private View view2131297857;

  private View view2131297862;

  private View view2131297764;

  private View view2131297688;

  @UiThread
  public SignInMainActivity_ViewBinding(SignInMainActivity target) {
    // Defaults the source to the window's decor view, which is why the layout must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInMainActivity_ViewBinding(final SignInMainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the layout has no view with this id. The message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297749 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", TextView.class);
    view2131297862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vline = Utils.findRequiredViewAsType(source, R.id.vline, "field 'vline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRecord, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    view2131297857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvGet = Utils.findRequiredViewAsType(source, R.id.gvGet, "field 'gvGet'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tvGet, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tvGet, "field 'tvGet'", TextView.class);
    view2131297688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLucky, "field 'tvLucky' and method 'onViewClicked'");
    target.tvLucky = Utils.castView(view, R.id.tvLucky, "field 'tvLucky'", TextView.class);
    view2131297764 = view;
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
    SignInMainActivity target = this.target;
    // A second call to unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rv = null;
    target.iv = null;
    target.tvPoint = null;
    target.tv11 = null;
    target.tvRule = null;
    target.vline = null;
    target.tvRecord = null;
    target.gvGet = null;
    target.tvGet = null;
    target.tvMsg = null;
    target.tvLucky = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297862.setOnClickListener(null);
    view2131297862 = null;
    view2131297857.setOnClickListener(null);
    view2131297857 = null;
    view2131297688.setOnClickListener(null);
    view2131297688 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
  }
}
