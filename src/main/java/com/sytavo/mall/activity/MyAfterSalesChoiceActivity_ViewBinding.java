/*
 * Connects the after-sales choice activity's annotated fields to views in its layout and routes
 * clicks. The constructor finds and casts every view under the root into the activity's fields.
 * The six clickable views get listeners that call onViewClicked, which matches the six ids that
 * method switches on, and those six views are also kept here. unbind nulls the activity's fields,
 * detaches the six listeners, and refuses to run twice.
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

public class MyAfterSalesChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the binding as cleared.
   */
  private MyAfterSalesChoiceActivity target;

  /**
   * One saved reference per clickable view, so unbind can remove each listener after the
   * activity's fields are gone.
   */
  private View tvLeftView;
  private View ivGoodsView;
  private View tvJianView;
  private View tvJiaView;
  private View rlayHuanHuoView;
  private View rlayTHTKView;

  /**
   * Searches from the window's decor view, so it must run after setContentView;
   * ButterKnife.bind(this) in onCreate happens in that order.
   */
  @UiThread
  public MyAfterSalesChoiceActivity_ViewBinding(MyAfterSalesChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAfterSalesChoiceActivity_ViewBinding(final MyAfterSalesChoiceActivity target,
      View source) {
    // Saved first so unbind can find the activity whose fields it must clear.
    this.target = target;

    View view;
    // Throws if tvLeft is absent from the layout. The message text names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // Saved for unbind, which cannot rely on target.tvLeft once that field is nulled.
    tvLeftView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks and hands the view to
    // onViewClicked, whose switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use a single find-and-cast call that throws if the id is missing or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivGoods, "field 'ivGoods' and method 'onViewClicked'");
    target.ivGoods = Utils.castView(view, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    ivGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJian, "field 'tvJian' and method 'onViewClicked'");
    target.tvJian = Utils.castView(view, R.id.tvJian, "field 'tvJian'", TextView.class);
    tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etNum is bound as an EditText; the activity reads its text when a type row is clicked.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvJia, "field 'tvJia' and method 'onViewClicked'");
    target.tvJia = Utils.castView(view, R.id.tvJia, "field 'tvJia'", TextView.class);
    tvJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayEditNum = Utils.findRequiredViewAsType(source, R.id.llayEditNum, "field 'llayEditNum'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'iv11'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayHuanHuo, "field 'rlayHuanHuo' and method 'onViewClicked'");
    target.rlayHuanHuo = Utils.castView(view, R.id.rlayHuanHuo, "field 'rlayHuanHuo'", RelativeLayout.class);
    rlayHuanHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.iv22 = Utils.findRequiredViewAsType(source, R.id.iv22, "field 'iv22'", ImageView.class);
    // The resource id is rlayTH_TK while the field is rlayTHTK; the message uses the field name,
    // and the lookup uses the id.
    view = Utils.findRequiredView(source, R.id.rlayTH_TK, "field 'rlayTHTK' and method 'onViewClicked'");
    target.rlayTHTK = Utils.castView(view, R.id.rlayTH_TK, "field 'rlayTHTK'", RelativeLayout.class);
    rlayTHTKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAttributes = Utils.findRequiredViewAsType(source, R.id.tvAttributes, "field 'tvAttributes'", TextView.class);
  }

  /**
   * Reverses the constructor. A second call throws IllegalStateException because target was
   * already set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAfterSalesChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing the fields, so a repeated call is rejected by the check above.
    this.target = null;

    // Clears all 19 bound fields so the activity stops holding views; code touching them after
    // unbind sees null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivGoods = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvJian = null;
    target.etNum = null;
    target.tvJia = null;
    target.llayEditNum = null;
    target.tv1 = null;
    target.tv2 = null;
    target.iv11 = null;
    target.rlayHuanHuo = null;
    target.tv22 = null;
    target.tv3 = null;
    target.iv22 = null;
    target.rlayTHTK = null;
    target.tvAttributes = null;

    // Each listener is removed through its saved view and then the reference is dropped, breaking
    // the link from the view back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    ivGoodsView.setOnClickListener(null);
    ivGoodsView = null;
    tvJianView.setOnClickListener(null);
    tvJianView = null;
    tvJiaView.setOnClickListener(null);
    tvJiaView = null;
    rlayHuanHuoView.setOnClickListener(null);
    rlayHuanHuoView = null;
    rlayTHTKView.setOnClickListener(null);
    rlayTHTKView = null;
  }
}
