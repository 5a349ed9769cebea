/*
 * Binds RegInputPhoneActivity's tvLeft, tvTitle, etPhone and tvGet to views under a root view, and
 * sends clicks on tvLeft and tvGet to its onViewClicked along with the clicked view. unbind clears
 * those fields, detaches both listeners through the views kept here, and throws if it is called a
 * second time.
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

public class RegInputPhoneActivity_ViewBinding implements Unbinder {
    private RegInputPhoneActivity target;

    private View view7f0905d5;
    /**
     * Holds tvGet so its listener can still be removed after the activity field has been nulled.
     */
    private View view7f090598;

    @UiThread
    public RegInputPhoneActivity_ViewBinding(RegInputPhoneActivity target) {
        // The lookup root defaults to the window's decor view, which holds the layout set in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegInputPhoneActivity_ViewBinding(final RegInputPhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view7f0905d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The view under etPhone must be a ClearEditText; a view of any other type is rejected
        // when it is cast.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tvGet, "field 'tvGet' and method 'onViewClicked'");
        target.tvGet = Utils.castView(view, R.id.tvGet, "field 'tvGet'", TextView.class);
        view7f090598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegInputPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.etPhone = null;
        target.tvGet = null;

        view7f0905d5.setOnClickListener(null);
        view7f0905d5 = null;
        view7f090598.setOnClickListener(null);
        view7f090598 = null;
    }
}
