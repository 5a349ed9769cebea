/*
 * Binds the order-editing screen: it finds the views of OrderEditActivity in a root view and
 * assigns each to that activity's fields. It also sends clicks on five views (add, address row,
 * submit bar, back, coupon row) to one onViewClicked method. The constructor assigns 32 fields in
 * layout order and fails on the first missing or wrongly typed view. unbind reverses this once: it
 * clears those 32 fields, then detaches the five listeners through the views saved in this object.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.sytavo.mall.R;
import com.sytavo.mall.view.MyListView;

public class OrderEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind spots a repeated call.
   */
  private OrderEditActivity target;

  /**
   * One saved reference per clickable view, so unbind can still reach each view after the
   * activity's fields have been nulled.
   */
  private View tvAddView;
  private View rlayAddressView;
  private View llaySubmitView;
  private View tvLeftView;
  private View llayQuanView;

  /**
   * Searches the window's decor view, so call this only after the activity has set its content
   * view.
   */
  @UiThread
  public OrderEditActivity_ViewBinding(OrderEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assignment order follows the code below; if for example rlayAddress is missing, tvAdd and the
   * four fields before it are already set, and nothing after it is.
   */
  @UiThread
  public OrderEditActivity_ViewBinding(final OrderEditActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views go through findRequiredView plus castView rather than one typed lookup,
    // because the untyped View is also needed for the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Debounced, so a second tap before the re-enable runs is ignored; this keeps a quick double
    // tap from adding twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
    // The address row is itself the click target here, so a tap anywhere in that RelativeLayout
    // reaches onViewClicked with this view as argument.
    view = Utils.findRequiredView(source, R.id.rlayAddress, "field 'rlayAddress' and method 'onViewClicked'");
    target.rlayAddress = Utils.castView(view, R.id.rlayAddress, "field 'rlayAddress'", RelativeLayout.class);
    rlayAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The goods list must be exactly a MyListView or a subclass of it; castView rejects a plain
    // ListView with this id.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lvGoods, "field 'lvGoods'", MyListView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rlayPrice = Utils.findRequiredViewAsType(source, R.id.rlayPrice, "field 'rlayPrice'", RelativeLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.rlayFreight = Utils.findRequiredViewAsType(source, R.id.rlayFreight, "field 'rlayFreight'", RelativeLayout.class);
    target.etLiuYan = Utils.findRequiredViewAsType(source, R.id.etLiuYan, "field 'etLiuYan'", EditText.class);
    target.rlayLiuYan = Utils.findRequiredViewAsType(source, R.id.rlayLiuYan, "field 'rlayLiuYan'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvPriceHint = Utils.findRequiredViewAsType(source, R.id.tvPriceHint, "field 'tvPriceHint'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    // Submission is wired to the llaySubmit container; tvSubmit, bound further down, gets no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.llaySubmit, "field 'llaySubmit' and method 'onViewClicked'");
    target.llaySubmit = Utils.castView(view, R.id.llaySubmit, "field 'llaySubmit'", LinearLayout.class);
    llaySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rllayFooter = Utils.findRequiredViewAsType(source, R.id.rllayFooter, "field 'rllayFooter'", RelativeLayout.class);
    // The back view is bound after the body fields, but it shares the same onViewClicked handler
    // as the other four click targets.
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
    target.tvYHJValue = Utils.findRequiredViewAsType(source, R.id.tvYHJValue, "field 'tvYHJValue'", TextView.class);
    target.tvYHJHint = Utils.findRequiredViewAsType(source, R.id.tvYHJHint, "field 'tvYHJHint'", TextView.class);
    target.rlayYHJ = Utils.findRequiredViewAsType(source, R.id.rlayYHJ, "field 'rlayYHJ'", RelativeLayout.class);
    // sbAll is a third-party SwitchButton stored without any listener, so reacting to its toggles
    // is left to the activity.
    target.sbAll = Utils.findRequiredViewAsType(source, R.id.sbAll, "field 'sbAll'", SwitchButton.class);
    target.tvDisVal = Utils.findRequiredViewAsType(source, R.id.tvDisVal, "field 'tvDisVal'", TextView.class);
    target.tvPointVal = Utils.findRequiredViewAsType(source, R.id.tvPointVal, "field 'tvPointVal'", TextView.class);
    target.rvQuan = Utils.findRequiredViewAsType(source, R.id.rvQuan, "field 'rvQuan'", RecyclerView.class);
    // The coupon row's click goes to the same onViewClicked, so that method must branch on the
    // view's id for all five click targets.
    view = Utils.findRequiredView(source, R.id.llayQuan, "field 'llayQuan' and method 'onViewClicked'");
    target.llayQuan = Utils.castView(view, R.id.llayQuan, "field 'llayQuan'", LinearLayout.class);
    llayQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  /**
   * Overrides must call this implementation, since it alone clears the bindings this object made.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderEditActivity target = this.target;
    // Throws on a second call, so the caller should track its one Unbinder and call it a single
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 32 fields set in the constructor are nulled, whether or not they had a listener.
    target.tvAdd = null;
    target.iv = null;
    target.tvReceiver = null;
    target.tvTel = null;
    target.tvAdress = null;
    target.rlayAddress = null;
    target.lvGoods = null;
    target.tv4 = null;
    target.tvPrice = null;
    target.rlayPrice = null;
    target.tv5 = null;
    target.tvFreight = null;
    target.rlayFreight = null;
    target.etLiuYan = null;
    target.rlayLiuYan = null;
    target.scrollview = null;
    target.tvPriceHint = null;
    target.tvAllPrice = null;
    target.llaySubmit = null;
    target.rllayFooter = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvYHJValue = null;
    target.tvYHJHint = null;
    target.rlayYHJ = null;
    target.sbAll = null;
    target.tvDisVal = null;
    target.tvPointVal = null;
    target.rvQuan = null;
    target.llayQuan = null;
    target.tv = null;
    target.tvSubmit = null;

    // Listeners are removed only for the five saved views; each saved reference is then nulled so
    // this object keeps no view alive either.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlayAddressView.setOnClickListener(null);
    rlayAddressView = null;
    llaySubmitView.setOnClickListener(null);
    llaySubmitView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llayQuanView.setOnClickListener(null);
    llayQuanView = null;
  }
}
