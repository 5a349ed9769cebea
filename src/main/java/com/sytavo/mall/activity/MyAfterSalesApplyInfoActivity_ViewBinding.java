/*
 * Connects the after-sales apply-info activity's fields to views in its layout and sets up click
 * handling. The two-argument constructor finds each view under the given root, casts it, and
 * stores it in the activity's matching field. Five of those views also get a listener that
 * forwards clicks to the activity's onViewClicked. The clickable views are also kept in private
 * fields so unbind can detach their listeners, and unbind undoes everything the constructor set up
 * and may run only once per binding.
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
import com.sytavo.mall.view.MyGridView;

public class MyAfterSalesApplyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MyAfterSalesApplyInfoActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still clear
   * their listeners after it has nulled those fields.
   */
  private View tvLeftView;
  private View ivGoodsView;
  private View tvChoiceReasonView;
  private View rvAddressView;
  private View tvSubmitView;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set before binding or every required lookup below fails.
   */
  @UiThread
  public MyAfterSalesApplyInfoActivity_ViewBinding(MyAfterSalesApplyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAfterSalesApplyInfoActivity_ViewBinding(final MyAfterSalesApplyInfoActivity target,
      View source) {
    // Stored before any lookup so unbind knows which activity to clear.
    this.target = target;

    // Scratch variable reused for each view that is both assigned to a field and given a click
    // listener.
    View view;
    // findRequiredView throws if no view with this id exists under source; the quoted text names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // Kept so unbind can remove this listener later.
    tvLeftView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, then passes the clicked
    // view on. All five clickable views call the same onViewClicked, so that method has to tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field use the combined find-and-cast call, which throws if the view
    // is missing or is not of the requested type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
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
    target.tvAttributes = Utils.findRequiredViewAsType(source, R.id.tvAttributes, "field 'tvAttributes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChoiceReason, "field 'tvChoiceReason' and method 'onViewClicked'");
    target.tvChoiceReason = Utils.castView(view, R.id.tvChoiceReason, "field 'tvChoiceReason'", TextView.class);
    tvChoiceReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
    // Cast to the app's MyGridView, so the layout must declare that class, or a subclass, for
    // gvPic.
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", MyGridView.class);
    target.llayWenTi = Utils.findRequiredViewAsType(source, R.id.llayWenTi, "field 'llayWenTi'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rvAddress, "field 'rvAddress' and method 'onViewClicked'");
    target.rvAddress = Utils.castView(view, R.id.rvAddress, "field 'rvAddress'", RelativeLayout.class);
    rvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayFooter = Utils.findRequiredViewAsType(source, R.id.llayFooter, "field 'llayFooter'", RelativeLayout.class);
    target.tvPicHint = Utils.findRequiredViewAsType(source, R.id.tvPicHint, "field 'tvPicHint'", TextView.class);
    target.llay111 = Utils.findRequiredViewAsType(source, R.id.llay111, "field 'llay111'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvAllPoint = Utils.findRequiredViewAsType(source, R.id.tvAllPoint, "field 'tvAllPoint'", TextView.class);
    target.rlayReason = Utils.findRequiredViewAsType(source, R.id.rlayReason, "field 'rlayReason'", RelativeLayout.class);
  }

  /**
   * Clears every binding the constructor made. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAfterSalesApplyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails at the check above instead of touching a
    // released activity.
    this.target = null;

    // Nulls all 25 bound fields so the activity no longer holds view references; any view access
    // after unbind hits a null field.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitleBar = null;
    target.ivGoods = null;
    target.tvName = null;
    target.tvAttributes = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tv2 = null;
    target.tvChoiceReason = null;
    target.etInfo = null;
    target.gvPic = null;
    target.llayWenTi = null;
    target.tv3 = null;
    target.tvAddress = null;
    target.tvContactName = null;
    target.rvAddress = null;
    target.tvSubmit = null;
    target.llayFooter = null;
    target.tvPicHint = null;
    target.llay111 = null;
    target.tvAllPrice = null;
    target.tvAllPoint = null;
    target.rlayReason = null;

    // Listeners are removed through the saved views because the activity's own fields were just
    // nulled; this drops each listener's reference back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    ivGoodsView.setOnClickListener(null);
    ivGoodsView = null;
    tvChoiceReasonView.setOnClickListener(null);
    tvChoiceReasonView = null;
    rvAddressView.setOnClickListener(null);
    rvAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
