/*
 * Connects EditOrderInfoActivity to its inflated layout: the constructor looks up every widget by
 * resource id, stores it in the activity's matching field, and attaches a click listener to
 * thirteen of them that forwards each click to the activity's single onViewClicked method. unbind
 * reverses this by nulling the activity fields, detaching those listeners and dropping its own
 * references, and it can run only once per binding. Construction must happen on the UI thread
 * after the layout is in the window, and unbind should be called when the activity no longer needs
 * its views.
 */
package com.sytavo.mall.activity.takeout;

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
import com.sytavo.mall.view.MyListView;

/**
 * Butterknife's Unbinder contract lets the owner release view references through one unbind call
 * without knowing which widgets were bound.
 */
public class EditOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks this binding as already
   * released.
   */
  private EditOrderInfoActivity target;

  /**
   * Each of the thirteen ...ClickView fields keeps the exact View that received a listener, so
   * unbind can call setOnClickListener(null) on it even after the activity's own field for that
   * widget has been nulled.
   */
  private View tvLeftClickView;

  private View tvTab1ClickView;

  private View tvTab2ClickView;

  private View rlayAddressClickView;

  private View tvTimeClickView;

  private View tvYHValClickView;

  private View tvBZClickView;

  private View tvCJNumClickView;

  private View tvFPClickView;

  private View tvPayTypeClickView;

  private View tvDCSubmitClickView;

  private View tvAddClickView;

  private View tvEditClickView;

  /**
   * Binds against the activity's decor view, so setContentView must already have run; otherwise
   * the first required lookup (tvLeft) finds nothing and Butterknife throws.
   */
  @UiThread
  public EditOrderInfoActivity_ViewBinding(EditOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Taking an explicit source view allows binding against any root that contains every id below; a
   * missing id or a view of the wrong class makes Utils throw an IllegalStateException that names
   * the field in the quoted description.
   */
  @UiThread
  public EditOrderInfoActivity_ViewBinding(final EditOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable widgets use findRequiredView plus castView instead of findRequiredViewAsType
    // because the same View is needed three ways: cast into the activity field, saved for unbind,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    // Butterknife's debouncing listener drops a second click that arrives before it re-enables
    // clicks on the main thread, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call the same method with the clicked view, so onViewClicked must
        // tell the widgets apart, for example by v.getId(); adding a clickable widget here means
        // adding a case there too.
        target.onViewClicked(v);
      }
    });
    // Widgets that only display data get no listener and no saved click view, so unbind only nulls
    // their activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = Utils.castView(view, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    tvTab1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTab2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = Utils.castView(view, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    tvTab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llayTop = Utils.findRequiredViewAsType(source, R.id.llayTop, "field 'llayTop'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // The field is named iv and bound by that id as an ImageView; the lookup fails if the layout's
    // view is of another type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayAddress, "field 'rlayAddress' and method 'onViewClicked'");
    target.rlayAddress = Utils.castView(view, R.id.rlayAddress, "field 'rlayAddress'", RelativeLayout.class);
    rlayAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeStatus = Utils.findRequiredViewAsType(source, R.id.tvTimeStatus, "field 'tvTimeStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    // Bound as the app's own MyListView class, so the layout element with id lvGoods must be that
    // class or a subclass, or castView throws.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lvGoods, "field 'lvGoods'", MyListView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
    target.tvBZFree = Utils.findRequiredViewAsType(source, R.id.tvBZFree, "field 'tvBZFree'", TextView.class);
    target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", TextView.class);
    target.tvPSFree = Utils.findRequiredViewAsType(source, R.id.tvPSFree, "field 'tvPSFree'", TextView.class);
    target.tvPSFree2 = Utils.findRequiredViewAsType(source, R.id.tvPSFree2, "field 'tvPSFree2'", TextView.class);
    target.tv66 = Utils.findRequiredViewAsType(source, R.id.tv66, "field 'tv66'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvYHVal, "field 'tvYHVal' and method 'onViewClicked'");
    target.tvYHVal = Utils.castView(view, R.id.tvYHVal, "field 'tvYHVal'", TextView.class);
    tvYHValClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHYHint = Utils.findRequiredViewAsType(source, R.id.tvHYHint, "field 'tvHYHint'", TextView.class);
    target.tv99 = Utils.findRequiredViewAsType(source, R.id.tv99, "field 'tv99'", TextView.class);
    target.tvTotalYH = Utils.findRequiredViewAsType(source, R.id.tvTotalYH, "field 'tvTotalYH'", TextView.class);
    target.tv88 = Utils.findRequiredViewAsType(source, R.id.tv88, "field 'tv88'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv23, "field 'tv23'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBZ, "field 'tvBZ' and method 'onViewClicked'");
    target.tvBZ = Utils.castView(view, R.id.tvBZ, "field 'tvBZ'", TextView.class);
    tvBZClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv24 = Utils.findRequiredViewAsType(source, R.id.tv24, "field 'tv24'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCJNum, "field 'tvCJNum' and method 'onViewClicked'");
    target.tvCJNum = Utils.castView(view, R.id.tvCJNum, "field 'tvCJNum'", TextView.class);
    tvCJNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv25 = Utils.findRequiredViewAsType(source, R.id.tv25, "field 'tv25'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFP, "field 'tvFP' and method 'onViewClicked'");
    target.tvFP = Utils.castView(view, R.id.tvFP, "field 'tvFP'", TextView.class);
    tvFPClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv27 = Utils.findRequiredViewAsType(source, R.id.tv27, "field 'tv27'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onViewClicked'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    tvPayTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJSPrice = Utils.findRequiredViewAsType(source, R.id.tvJSPrice, "field 'tvJSPrice'", TextView.class);
    target.tvYHPrice = Utils.findRequiredViewAsType(source, R.id.tvYHPrice, "field 'tvYHPrice'", TextView.class);
    target.llayCar = Utils.findRequiredViewAsType(source, R.id.llayCar, "field 'llayCar'", RelativeLayout.class);
    // Submitting is routed through the same shared handler as every other click, so it is
    // debounced like the rest.
    view = Utils.findRequiredView(source, R.id.tvDCSubmit, "field 'tvDCSubmit' and method 'onViewClicked'");
    target.tvDCSubmit = Utils.castView(view, R.id.tvDCSubmit, "field 'tvDCSubmit'", TextView.class);
    tvDCSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layFooter = Utils.findRequiredViewAsType(source, R.id.layFooter, "field 'layFooter'", RelativeLayout.class);
    target.rlayMJ = Utils.findRequiredViewAsType(source, R.id.rlayMJ, "field 'rlayMJ'", RelativeLayout.class);
    target.tvMJMoney = Utils.findRequiredViewAsType(source, R.id.tvMJMoney, "field 'tvMJMoney'", TextView.class);
    target.rlayMDXR = Utils.findRequiredViewAsType(source, R.id.rlayMDXR, "field 'rlayMDXR'", RelativeLayout.class);
    target.tvMDXRMoney = Utils.findRequiredViewAsType(source, R.id.tvMDXRMoney, "field 'tvMDXRMoney'", TextView.class);
    target.rlayPTXR = Utils.findRequiredViewAsType(source, R.id.rlayPTXR, "field 'rlayPTXR'", RelativeLayout.class);
    target.tvPTXRMoney = Utils.findRequiredViewAsType(source, R.id.tvPTXRMoney, "field 'tvPTXRMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tvAddress2, "field 'tvAddress2'", TextView.class);
    // tvPhone2 is cast to EditText, not TextView, despite its prefix; a layout change that turns
    // it into a plain TextView makes this lookup throw at bind time.
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tvPhone2, "field 'tvPhone2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlayAddress2 = Utils.findRequiredViewAsType(source, R.id.rlayAddress2, "field 'rlayAddress2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrderInfoActivity target = this.target;
    // A second unbind call fails here instead of silently re-running, because target was set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the per-field work guarantees the once-only rule even if a
    // later step throws.
    this.target = null;

    // Nulling all fifty bound fields lets the activity stop holding views from a layout it no
    // longer uses; code that reads these fields after unbind sees null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.llayTop = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.iv = null;
    target.rlayAddress = null;
    target.tvTimeStatus = null;
    target.tvTime = null;
    target.tvStoreName = null;
    target.lvGoods = null;
    target.tv33 = null;
    target.tvBZFree = null;
    target.tv44 = null;
    target.tvPSFree = null;
    target.tvPSFree2 = null;
    target.tv66 = null;
    target.tvYHVal = null;
    target.tvHYHint = null;
    target.tv99 = null;
    target.tvTotalYH = null;
    target.tv88 = null;
    target.tvTotalPrice = null;
    target.tv23 = null;
    target.tvBZ = null;
    target.tv24 = null;
    target.tvCJNum = null;
    target.tv25 = null;
    target.tvFP = null;
    target.tv27 = null;
    target.tvPayType = null;
    target.tvJSPrice = null;
    target.tvYHPrice = null;
    target.llayCar = null;
    target.tvDCSubmit = null;
    target.layFooter = null;
    target.rlayMJ = null;
    target.tvMJMoney = null;
    target.rlayMDXR = null;
    target.tvMDXRMoney = null;
    target.rlayPTXR = null;
    target.tvPTXRMoney = null;
    target.tvAdd = null;
    target.tvAddress2 = null;
    target.tvPhone2 = null;
    target.tvEdit = null;
    target.rlayAddress2 = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which captures target, so the view tree no longer holds the activity.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvTab1ClickView.setOnClickListener(null);
    tvTab1ClickView = null;
    tvTab2ClickView.setOnClickListener(null);
    tvTab2ClickView = null;
    rlayAddressClickView.setOnClickListener(null);
    rlayAddressClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    tvYHValClickView.setOnClickListener(null);
    tvYHValClickView = null;
    tvBZClickView.setOnClickListener(null);
    tvBZClickView = null;
    tvCJNumClickView.setOnClickListener(null);
    tvCJNumClickView = null;
    tvFPClickView.setOnClickListener(null);
    tvFPClickView = null;
    tvPayTypeClickView.setOnClickListener(null);
    tvPayTypeClickView = null;
    tvDCSubmitClickView.setOnClickListener(null);
    tvDCSubmitClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    // After this line the binding holds no references to views or to the activity, and any later
    // unbind call ends in the IllegalStateException above.
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
  }
}
