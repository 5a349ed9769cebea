/*
 * Binds the edit-address screen's views to the activity's fields, sends clicks on its two
 * clickable views to onViewClicked, and undoes all of it in unbind. The constructor looks each
 * view up by id and fails when a view is missing or has the wrong type. It keeps the two clickable
 * views so that unbind can clear their listeners. unbind can run once only, because the first call
 * clears target.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.sytavo.mall.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View tvChoiceAddressView;
  private View tvSaveView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", EditText.class);
    target.tvAddressHint = Utils.findRequiredViewAsType(source, R.id.tvAddressHint, "field 'tvAddressHint'", TextView.class);
    // The same lookup feeds both the field and the click handler, hence the combined description
    // used in any error message.
    view = Utils.findRequiredView(source, R.id.tvChoiceAddress, "field 'tvChoiceAddress' and method 'onViewClicked'");
    target.tvChoiceAddress = Utils.castView(view, R.id.tvChoiceAddress, "field 'tvChoiceAddress'", TextView.class);
    tvChoiceAddressView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tvAddressInfo, "field 'tvAddressInfo'", TextView.class);
    target.etAddressInfo = Utils.findRequiredViewAsType(source, R.id.etAddressInfo, "field 'etAddressInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llay = Utils.findRequiredViewAsType(source, R.id.llay, "field 'llay'", LinearLayout.class);
    target.sbAll = Utils.findRequiredViewAsType(source, R.id.sbAll, "field 'sbAll'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etName = null;
    target.tvTel = null;
    target.etTel = null;
    target.tvAddressHint = null;
    target.tvChoiceAddress = null;
    target.tvAddressInfo = null;
    target.etAddressInfo = null;
    target.tvSave = null;
    target.llay = null;
    target.sbAll = null;

    // Removing the listeners drops their references to the activity.
    tvChoiceAddressView.setOnClickListener(null);
    tvChoiceAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
