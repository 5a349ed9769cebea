/*
 * Connects LoginActivity's view fields to views found by id and routes nine of them to
 * onViewClicked. The constructor must run after setContentView, because each lookup requires the
 * view to exist; a missing id or wrong type throws instead of leaving a null field. Each clickable
 * view is also kept in its own field so unbind() can remove its listener. unbind() clears the
 * activity's fields and listeners and works once; a second call throws IllegalStateException.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

/**
 * Holds the target only until unbind(), which nulls it to mark the bindings cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * References to the nine clickable views, kept only so unbind() can detach their listeners.
   */
  private View tvLeftView;
  private View tvPwdTitleView;
  private View tvCodeTitleView;
  private View tvGetCodeView;
  private View tvForgetView;
  private View tvLoginView;
  private View ivAliView;
  private View ivWxView;
  private View ivQqView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, which contains the whole layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.ivHeadBg, "field 'ivHeadBg'", ImageView.class);
    // Lookup and type check are split here so the same view can also be stored for unbind(); the
    // error text names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the current one, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layoutTitleBar, "field 'layoutTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPwdTitle, "field 'tvPwdTitle' and method 'onViewClicked'");
    target.tvPwdTitle = Utils.castView(view, R.id.tvPwdTitle, "field 'tvPwdTitle'", TextView.class);
    tvPwdTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCodeTitle, "field 'tvCodeTitle' and method 'onViewClicked'");
    target.tvCodeTitle = Utils.castView(view, R.id.tvCodeTitle, "field 'tvCodeTitle'", TextView.class);
    tvCodeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llay = Utils.findRequiredViewAsType(source, R.id.llay, "field 'llay'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.rlay1 = Utils.findRequiredViewAsType(source, R.id.rlay1, "field 'rlay1'", RelativeLayout.class);
    target.yanzmid = Utils.findRequiredViewAsType(source, R.id.yanzmid, "field 'yanzmid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlay2 = Utils.findRequiredViewAsType(source, R.id.rlay2, "field 'rlay2'", RelativeLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvForget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tvForget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAli, "field 'ivAli' and method 'onViewClicked'");
    target.ivAli = Utils.castView(view, R.id.ivAli, "field 'ivAli'", ImageView.class);
    ivAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.ivWx, "field 'ivWx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.ivQq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlay3 is only looked up, not clickable; LoginActivity reads its visibility to choose the
    // login mode.
    target.rlay3 = Utils.findRequiredViewAsType(source, R.id.rlay3, "field 'rlay3'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a second unbind() hits the
    // null check and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views bound above.
    target.ivHeadBg = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.tvPwdTitle = null;
    target.tvCodeTitle = null;
    target.llay = null;
    target.etAccount = null;
    target.rlay1 = null;
    target.yanzmid = null;
    target.tvGetCode = null;
    target.rlay2 = null;
    target.etPwd = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.ivAli = null;
    target.ivWx = null;
    target.ivQq = null;
    target.rlay3 = null;
    target.tv = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable after unbind().
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvPwdTitleView.setOnClickListener(null);
    tvPwdTitleView = null;
    tvCodeTitleView.setOnClickListener(null);
    tvCodeTitleView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivAliView.setOnClickListener(null);
    ivAliView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
  }
}
