/*
 * A ButterKnife binding for PickCityActivity. The constructor finds four views by id in the given
 * root and assigns them to the activity's fields. It also sends tvLeft clicks to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener, and it can run only
 * once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.ClearEditText;

import me.yokeyword.indexablerv.IndexableLayout;

public class PickCityActivity_ViewBinding implements Unbinder {
  private PickCityActivity target;

  private View tvLeftView;

  @UiThread
  public PickCityActivity_ViewBinding(PickCityActivity target) {
    // Uses the window's decor view so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickCityActivity_ViewBinding(final PickCityActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // The view is kept so that unbind can still remove its click listener after the activity field
    // is nulled.
    tvLeftView = view;
    // The debouncing listener filters rapid repeated clicks, so onBackPressed is not triggered
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickCityActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.indexableLayout = null;
    target.tvTitle = null;
    target.tvLeft = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
