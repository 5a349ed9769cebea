/*
 * Looks up each bound view of TakeoutStoreInfoFragment by ID in the inflated layout, assigns it to
 * the matching field, and sends taps on tvDAN to onViewClicked. unbind clears those fields and the
 * click listener. unbind may be called only once.
 */
package com.sytavo.mall.fragment.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class TakeoutStoreInfoFragment_ViewBinding implements Unbinder {
  private TakeoutStoreInfoFragment target;

  private View tvDANView;

  @UiThread
  public TakeoutStoreInfoFragment_ViewBinding(final TakeoutStoreInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Kept in tvDANView so that unbind can remove the click listener.
    view = Utils.findRequiredView(source, R.id.tvDAN, "field 'tvDAN' and method 'onViewClicked'");
    target.tvDAN = Utils.castView(view, R.id.tvDAN, "field 'tvDAN'", TextView.class);
    tvDANView = view;
    // The debouncing listener drops taps that come too close together, so one burst of taps opens
    // the web page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutStoreInfoFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.rv = null;
    target.tvDAN = null;
    target.tvService = null;
    target.tvTime = null;

    tvDANView.setOnClickListener(null);
    tvDANView = null;
  }
}
