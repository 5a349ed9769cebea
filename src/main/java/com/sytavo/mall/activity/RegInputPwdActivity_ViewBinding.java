/*
 * Connects RegInputPwdActivity to its layout. It looks up each bound view under a root view,
 * stores it in the activity's package-visible fields, and attaches click listeners on tvLeft and
 * tvComplete that forward to onViewClicked. unbind undoes all of it, and a second unbind throws.
 * ButterKnife.bind(this) in the activity's onCreate reaches the one-argument constructor here.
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

public class RegInputPwdActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private RegInputPwdActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners later.
     */
    private View tvLeftView;
    private View tvCompleteView;

    @UiThread
    public RegInputPwdActivity_ViewBinding(RegInputPwdActivity target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegInputPwdActivity_ViewBinding(final RegInputPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The debouncing listener drops an extra click that arrives right after one it has just
        // handled, so a fast double tap goes through onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", ClearEditText.class);
        target.etPwdComfire = Utils.findRequiredViewAsType(source, R.id.etPwdComfire, "field 'etPwdComfire'", ClearEditText.class);
        target.etTJCode = Utils.findRequiredViewAsType(source, R.id.etTJCode, "field 'etTJCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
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
        RegInputPwdActivity target = this.target;
        // Unbinding twice fails loudly rather than silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.etPwd = null;
        target.etPwdComfire = null;
        target.etTJCode = null;
        target.tvComplete = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
