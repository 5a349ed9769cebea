/*
 * Connects MyAfterSalesServiceStatusActivity's view fields to the views with matching ids and
 * routes clicks on tvLeft and tvInputWL to its onViewClicked. The one-argument constructor
 * searches the activity's window decor view, and the two-argument constructor does the binding
 * against any root view. unbind undoes this once by clearing every field and both listeners;
 * calling it a second time throws.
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

public class MyAfterSalesServiceStatusActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MyAfterSalesServiceStatusActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners.
   */
  private View tvLeftView;
  private View tvInputWLView;

  @UiThread
  public MyAfterSalesServiceStatusActivity_ViewBinding(MyAfterSalesServiceStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAfterSalesServiceStatusActivity_ViewBinding(final MyAfterSalesServiceStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is the text reported in the error raised when the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // doClick forwards the clicked view, so onViewClicked can switch on its id to tell the back
    // button from tvInputWL.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener are found and cast to their field type in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tvTitleHint, "field 'tvTitleHint'", TextView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvAttributes = Utils.findRequiredViewAsType(source, R.id.tvAttributes, "field 'tvAttributes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tvPriceOld, "field 'tvPriceOld'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.rlayItem = Utils.findRequiredViewAsType(source, R.id.rlayItem, "field 'rlayItem'", RelativeLayout.class);
    target.tvReasonHint = Utils.findRequiredViewAsType(source, R.id.tvReasonHint, "field 'tvReasonHint'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvMoneyHint = Utils.findRequiredViewAsType(source, R.id.tvMoneyHint, "field 'tvMoneyHint'", TextView.class);
    target.tvApplyMoney = Utils.findRequiredViewAsType(source, R.id.tvApplyMoney, "field 'tvApplyMoney'", TextView.class);
    target.tvPointHint = Utils.findRequiredViewAsType(source, R.id.tvPointHint, "field 'tvPointHint'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tvTimeHint, "field 'tvTimeHint'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
    target.tvOrderNoHint = Utils.findRequiredViewAsType(source, R.id.tvOrderNoHint, "field 'tvOrderNoHint'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvBHReason = Utils.findRequiredViewAsType(source, R.id.tvBHReason, "field 'tvBHReason'", TextView.class);
    // tvInputWL follows the same steps as tvLeft: it is found, cast, kept for unbind and given a
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvInputWL, "field 'tvInputWL' and method 'onViewClicked'");
    target.tvInputWL = Utils.castView(view, R.id.tvInputWL, "field 'tvInputWL'", TextView.class);
    tvInputWLView = view;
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
    // The local copy lets the fields be cleared after this.target is set to null, so any later
    // call hits the IllegalStateException.
    MyAfterSalesServiceStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.tvTitleHint = null;
    target.tvStatusTitle = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvAttributes = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvNum = null;
    target.rlayItem = null;
    target.tvReasonHint = null;
    target.tvReason = null;
    target.tvMoneyHint = null;
    target.tvApplyMoney = null;
    target.tvPointHint = null;
    target.tvPoint = null;
    target.tvTimeHint = null;
    target.tvApplyTime = null;
    target.tvOrderNoHint = null;
    target.tvOrderNo = null;
    target.tvBHReason = null;
    target.tvInputWL = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // into the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvInputWLView.setOnClickListener(null);
    tvInputWLView = null;
  }
}
