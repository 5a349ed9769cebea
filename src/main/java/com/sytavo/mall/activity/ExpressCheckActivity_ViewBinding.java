/*
 * Looks up the five views of the shipment-tracking screen from a root view and stores them in the
 * activity's fields. unbind nulls them and can run only once per binding. No click listeners are
 * attached.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class ExpressCheckActivity_ViewBinding implements Unbinder {
    private ExpressCheckActivity target;

    @UiThread
    public ExpressCheckActivity_ViewBinding(ExpressCheckActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpressCheckActivity_ViewBinding(ExpressCheckActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the given class.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.tvNone = Utils.findRequiredViewAsType(source, R.id.tvNone, "field 'tvNone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressCheckActivity target = this.target;
        // target is nulled just after this check, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tvCompany = null;
        target.tvNo = null;
        target.lv = null;
        target.tvNone = null;
    }
}
