/*
 * Finds the two RecyclerViews in the given root view by id and stores them in the fragment's
 * rvClass and rvGoods, failing if either one is missing or of another type.
 */
package com.sytavo.mall.fragment.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class TakeoutDCFragment_ViewBinding implements Unbinder {
    private TakeoutDCFragment target;

    @UiThread
    public TakeoutDCFragment_ViewBinding(TakeoutDCFragment target, View source) {
        this.target = target;

        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rvClass, "field 'rvClass'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeoutDCFragment target = this.target;
        // Clears both fields only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvClass = null;
        target.rvGoods = null;
    }
}
