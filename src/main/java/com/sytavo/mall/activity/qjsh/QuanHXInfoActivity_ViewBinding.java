/*
 * Binds QuanHXInfoActivity's eleven view fields to its layout and sends clicks on tvLeft,
 * tvStoreNum and tvCheck to the activity's onViewClicked. Those three views are also kept here so
 * that unbind can detach their listeners after clearing the activity's fields.
 */
package com.sytavo.mall.activity.qjsh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class QuanHXInfoActivity_ViewBinding implements Unbinder {
  private QuanHXInfoActivity target;

  private View view2131816;

  private View view2131829;

  private View view2131705;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public QuanHXInfoActivity_ViewBinding(QuanHXInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view class throws while binding, and the message names the field.
   */
  @UiThread
  public QuanHXInfoActivity_ViewBinding(final QuanHXInfoActivity target, View source) {
    this.target = target;

    View view;
    // tvLeft is fetched once and reused for the cast, the saved reference and the listener,
    // because it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStoreNum, "field 'tvStoreNum' and method 'onViewClicked'");
    target.tvStoreNum = Utils.castView(view, R.id.tvStoreNum, "field 'tvStoreNum'", TextView.class);
    view2131829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line and line2 are plain View fields, so they are found without a cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    view2131705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second unbind throws, because target is cleared before the fields are.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuanHXInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvStoreNum = null;
    target.line = null;
    target.iv = null;
    target.tvName = null;
    target.tvAddress = null;
    target.line2 = null;
    target.tvCode = null;
    target.ivQrCode = null;
    target.tvCheck = null;

    // Clearing the listeners drops their captured reference to the activity; all three views were
    // set in the constructor, so none is null here.
    view2131816.setOnClickListener(null);
    view2131816 = null;
    view2131829.setOnClickListener(null);
    view2131829 = null;
    view2131705.setOnClickListener(null);
    view2131705 = null;
  }
}
