package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

/**
 * Binds TestGirlviewActivity's fields to its layout. unbind() undoes every
 * assignment made in the constructor.
 */
public class TestGirlviewActivity_ViewBinding implements Unbinder {
  private TestGirlviewActivity target;

  @UiThread
  public TestGirlviewActivity_ViewBinding(TestGirlviewActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestGirlviewActivity_ViewBinding(TestGirlviewActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout must hold every id bound here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestGirlviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
