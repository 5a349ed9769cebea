/*
 * Wires UserInfoActivity's views to the layout found under a given root view, and undoes that
 * wiring in unbind(). The constructor looks up each id and stores the typed view in a field of the
 * target. For tvLeft, rlayHead, rlayNickName and rlaySex it also keeps the raw view here and
 * attaches a listener that passes the clicked view to target.onViewClicked. unbind() may run once,
 * after the constructor has finished: it nulls the target's fields and detaches those four
 * listeners.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds UserInfoActivity's fields and click handler to its layout. unbind() undoes every
 * assignment made in the constructor.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind() so that method can clear the target's fields; null afterwards marks the
   * binding as cleared.
   */
  private UserInfoActivity target;

  /**
   * Raw views that got a click listener, kept only so unbind() can detach each listener later.
   */
  private View tvLeftView;
  private View rlayHeadView;
  private View rlayNickNameView;
  private View rlaySexView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a lookup throws part-way, fields and listeners set before it stay on the target, and no
   * binding object is returned to unbind them.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target's field, then stored
    // in its own field for unbind().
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
        // The four clickable views share this one handler, so onViewClicked must tell them apart
        // by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayHead, "field 'rlayHead' and method 'onViewClicked'");
    // castView throws if the view under rlayHead is not a RelativeLayout, so the layout type and
    // the field type must agree.
    target.rlayHead = Utils.castView(view, R.id.rlayHead, "field 'rlayHead'", RelativeLayout.class);
    rlayHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only, with no listener, so no raw view is kept for it.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayNickName, "field 'rlayNickName' and method 'onViewClicked'");
    target.rlayNickName = Utils.castView(view, R.id.rlayNickName, "field 'rlayNickName'", RelativeLayout.class);
    rlayNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlaySex, "field 'rlaySex' and method 'onViewClicked'");
    target.rlaySex = Utils.castView(view, R.id.rlaySex, "field 'rlaySex'", RelativeLayout.class);
    rlaySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields from here on: no listeners are attached, so unbind() only nulls them.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind() throws here, before it could call setOnClickListener on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as unbound even if a later step
    // fails.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rlayHead = null;
    target.ivHead = null;
    target.rlayNickName = null;
    target.rlaySex = null;
    target.tvNickName = null;
    target.tvSex = null;
    target.iv1 = null;
    target.tv1 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.iv5 = null;
    target.tv5 = null;

    // Removing the listeners drops their references to target.
    tvLeftView.setOnClickListener(null);
    // Nulled after its listener is removed, so the binding holds no views once unbind() returns.
    tvLeftView = null;
    rlayHeadView.setOnClickListener(null);
    rlayHeadView = null;
    rlayNickNameView.setOnClickListener(null);
    rlayNickNameView = null;
    rlaySexView.setOnClickListener(null);
    rlaySexView = null;
  }
}
