/*
 * Links StoreLuckyListActivity's view fields to the views with matching ids inside a source view,
 * and sends clicks on tvLeft to onViewClicked through a debouncing listener. unbind nulls those
 * fields, removes the click listener, and throws if it is called a second time.
 */
package com.sytavo.mall.activity.lucky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class StoreLuckyListActivity_ViewBinding implements Unbinder {
  private StoreLuckyListActivity target;

  private View tvLeftView;

  @UiThread
  public StoreLuckyListActivity_ViewBinding(StoreLuckyListActivity target) {
    // Uses the activity's window decor view as the source, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreLuckyListActivity_ViewBinding(final StoreLuckyListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing; the text names both the field and the
    // method because tvLeft serves as both.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    // Kept so unbind can remove the click listener after target.tvLeft is cleared.
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", SwipeMenuRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MyLoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLuckyListActivity target = this.target;
    // target is set to null right after this check, so a second unbind is reported rather than
    // silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.lv = null;
    target.loading = null;
    target.refreshLayout = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
