/*
 * Binds the views of a store-submission screen to the fields of TJStoreActivity and routes eight
 * of those views' clicks into its single onViewClicked method. The constructor looks up every view
 * by resource id in the given root, casts it to the field's declared type and stores it on the
 * target. Each clickable view gets a DebouncingOnClickListener and is also remembered in a private
 * field of this class. unbind() later nulls the target's fields, detaches those listeners and
 * drops the remembered views, and it may run only once per binding.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class TJStoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind() sets it to null, and the null value is what marks the
   * binding as already cleared.
   */
  private TJStoreActivity target;

  /**
   * The eight clickable views are kept here, separately from the target's fields, so that unbind()
   * can remove their click listeners even though it has already nulled the target's references.
   */
  private View tvLeftView;
  private View tvRightView;
  private View tvTypeView;
  private View tvAddYYZZView;
  private View tvStoreHeadPhotoView;
  private View tvStoreInside1PhotoView;
  private View tvStoreInside2PhotoView;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  @UiThread
  public TJStoreActivity_ViewBinding(TJStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TJStoreActivity_ViewBinding(final TJStoreActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first as plain Views and then cast in a separate step, because the
    // same View reference must be both assigned to the target field and kept locally for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a repeat click that arrives before its own re-enable step
    // runs, so a fast double tap calls onViewClicked once. Every listener forwards the clicked
    // view, and the activity tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and are not stored in this
    // class, because unbind() only needs to null the target field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.etFR = Utils.findRequiredViewAsType(source, R.id.etFR, "field 'etFR'", EditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", EditText.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.ivAddYYZZ = Utils.findRequiredViewAsType(source, R.id.ivAddYYZZ, "field 'ivAddYYZZ'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvAddYYZZ, "field 'tvAddYYZZ' and method 'onViewClicked'");
    target.tvAddYYZZ = Utils.castView(view, R.id.tvAddYYZZ, "field 'tvAddYYZZ'", TextView.class);
    tvAddYYZZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayYYZZ = Utils.findRequiredViewAsType(source, R.id.rlayYYZZ, "field 'rlayYYZZ'", RelativeLayout.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.ivAddStoreHeadPhoto = Utils.findRequiredViewAsType(source, R.id.ivAddStoreHeadPhoto, "field 'ivAddStoreHeadPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvStoreHeadPhoto, "field 'tvStoreHeadPhoto' and method 'onViewClicked'");
    target.tvStoreHeadPhoto = Utils.castView(view, R.id.tvStoreHeadPhoto, "field 'tvStoreHeadPhoto'", TextView.class);
    tvStoreHeadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayStoreHeadPhoto = Utils.findRequiredViewAsType(source, R.id.rlayStoreHeadPhoto, "field 'rlayStoreHeadPhoto'", RelativeLayout.class);
    target.ivAddStoreInside1Photo = Utils.findRequiredViewAsType(source, R.id.ivAddStoreInside1Photo, "field 'ivAddStoreInside1Photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvStoreInside1Photo, "field 'tvStoreInside1Photo' and method 'onViewClicked'");
    target.tvStoreInside1Photo = Utils.castView(view, R.id.tvStoreInside1Photo, "field 'tvStoreInside1Photo'", TextView.class);
    tvStoreInside1PhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayStoreInside1Photo = Utils.findRequiredViewAsType(source, R.id.rlayStoreInside1Photo, "field 'rlayStoreInside1Photo'", RelativeLayout.class);
    target.ivAddStoreInside2Photo = Utils.findRequiredViewAsType(source, R.id.ivAddStoreInside2Photo, "field 'ivAddStoreInside2Photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvStoreInside2Photo, "field 'tvStoreInside2Photo' and method 'onViewClicked'");
    target.tvStoreInside2Photo = Utils.castView(view, R.id.tvStoreInside2Photo, "field 'tvStoreInside2Photo'", TextView.class);
    tvStoreInside2PhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayStoreInside2Photo = Utils.findRequiredViewAsType(source, R.id.rlayStoreInside2Photo, "field 'rlayStoreInside2Photo'", RelativeLayout.class);
    target.rlayStorePhoto = Utils.findRequiredViewAsType(source, R.id.rlayStorePhoto, "field 'rlayStorePhoto'", RelativeLayout.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.etLY = Utils.findRequiredViewAsType(source, R.id.etLY, "field 'etLY'", EditText.class);
    target.rlaybody = Utils.findRequiredViewAsType(source, R.id.rlaybody, "field 'rlaybody'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    TJStoreActivity target = this.target;
    // Reading target into a local variable and nulling the field before the teardown means a
    // repeated unbind() reaches this check and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to its view hierarchy, so
    // nothing inside the activity should touch these fields after unbind().
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivHead = null;
    target.tv1 = null;
    target.tvType = null;
    target.tv2 = null;
    target.etName = null;
    target.tv3 = null;
    target.etFR = null;
    target.tv4 = null;
    target.etAddress = null;
    target.tv5 = null;
    target.etTel = null;
    target.tv6 = null;
    target.ivAddYYZZ = null;
    target.tvAddYYZZ = null;
    target.rlayYYZZ = null;
    target.tv7 = null;
    target.ivAddStoreHeadPhoto = null;
    target.tvStoreHeadPhoto = null;
    target.rlayStoreHeadPhoto = null;
    target.ivAddStoreInside1Photo = null;
    target.tvStoreInside1Photo = null;
    target.rlayStoreInside1Photo = null;
    target.ivAddStoreInside2Photo = null;
    target.tvStoreInside2Photo = null;
    target.rlayStoreInside2Photo = null;
    target.rlayStorePhoto = null;
    target.tv8 = null;
    target.etLY = null;
    target.rlaybody = null;
    target.tvSubmit = null;

    // Listeners are removed through the stored views rather than the target fields, because those
    // fields were nulled just above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvAddYYZZView.setOnClickListener(null);
    tvAddYYZZView = null;
    tvStoreHeadPhotoView.setOnClickListener(null);
    tvStoreHeadPhotoView = null;
    tvStoreInside1PhotoView.setOnClickListener(null);
    tvStoreInside1PhotoView = null;
    tvStoreInside2PhotoView.setOnClickListener(null);
    tvStoreInside2PhotoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
