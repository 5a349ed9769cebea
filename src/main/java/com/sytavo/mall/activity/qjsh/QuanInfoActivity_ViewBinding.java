/*
 * Connects QuanInfoActivity's annotated fields to the views in its layout and sends taps on four
 * of them to onViewClicked. The constructor looks up each id in the source view, casts the view to
 * the field's type and assigns it, keeping the four clickable views in its own fields. unbind
 * reverses this: it clears every field on the activity and detaches the listeners from those kept
 * views. It may be called only once.
 */
package com.sytavo.mall.activity.qjsh;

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

public class QuanInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private QuanInfoActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View tvLeftView;
  private View ivTelView;
  private View rlaySJView;
  private View tvRightView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content
   * resolve.
   */
  @UiThread
  public QuanInfoActivity_ViewBinding(QuanInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a wrong view type makes Utils throw, using the quoted
   * description that names the field and, for clickable views, the method.
   */
  @UiThread
  public QuanInfoActivity_ViewBinding(final QuanInfoActivity target, View source) {
    this.target = target;

    View view;
    // tvLeft, ivTel, rlaySJ and tvRight each get a DebouncingOnClickListener, which ignores repeat
    // taps arriving before it re-enables itself. It then forwards the view to onViewClicked, where
    // the view's id picks the action.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // line is bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTel, "field 'ivTel' and method 'onViewClicked'");
    target.ivTel = Utils.castView(view, R.id.ivTel, "field 'ivTel'", ImageView.class);
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlaySJ, "field 'rlaySJ' and method 'onViewClicked'");
    target.rlaySJ = Utils.castView(view, R.id.rlaySJ, "field 'rlaySJ'", RelativeLayout.class);
    rlaySJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tvLimitTime, "field 'tvLimitTime'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
    target.tvUseRuleValue = Utils.findRequiredViewAsType(source, R.id.tvUseRuleValue, "field 'tvUseRuleValue'", TextView.class);
    target.rlayHint = Utils.findRequiredViewAsType(source, R.id.rlayHint, "field 'rlayHint'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.rlayOrder = Utils.findRequiredViewAsType(source, R.id.rlayOrder, "field 'rlayOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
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
    QuanInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else marks the binding as cleared for the check above.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.iv = null;
    target.tvName = null;
    target.tvHint = null;
    target.tvMoney = null;
    target.line = null;
    target.tvCode = null;
    target.ivQrCode = null;
    target.tv = null;
    target.tvStoreName = null;
    target.tvAddress = null;
    target.ivTel = null;
    target.rlaySJ = null;
    target.tv2 = null;
    target.tvLimitTime = null;
    target.tvUseTime = null;
    target.tvUseRuleValue = null;
    target.rlayHint = null;
    target.tv3 = null;
    target.tvOrderNo = null;
    target.tvPhone = null;
    target.tvPayTime = null;
    target.tvNum = null;
    target.tvPayMoney = null;
    target.rlayOrder = null;
    target.tvRight = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    rlaySJView.setOnClickListener(null);
    rlaySJView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
