/*
 * Connects EditSunTanActivity's annotated fields and click handler to views in its layout, and
 * undoes that connection. The constructor looks up each view, casts it to the field's type and
 * assigns it, then routes clicks on the back and submit views to onViewClicked(). unbind() nulls
 * those fields and detaches both listeners, and it may be called only once.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyGridView;

public class EditSunTanActivity_ViewBinding implements Unbinder {
    private EditSunTanActivity target;

    private View tvLeftView;
    private View tvSubmitView;

    @UiThread
    public EditSunTanActivity_ViewBinding(EditSunTanActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditSunTanActivity_ViewBinding(final EditSunTanActivity target, View source) {
        this.target = target;

        View view;
        // The back view is both a field and a click source, so it is kept in tvLeftView for
        // unbind().
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // ButterKnife's debouncing listener collapses rapid repeat clicks into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
        // The submit view only has a click binding and no field, so it is kept just to detach its
        // listener later.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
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
        EditSunTanActivity target = this.target;
        // A second unbind() throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.ivGoods = null;
        target.tvName = null;
        target.etInfo = null;
        target.gv = null;

        // Detaching the listeners drops their references to the activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
