/*
 * Connects RegInputVCodeActivity to its layout. It finds each bound view under a root view,
 * assigns it to the activity's package-visible fields, and gives tvLeft, tvGet and tvComplete
 * click listeners that forward to onViewClicked. unbind releases every field and listener, and a
 * second unbind throws. ButterKnife.bind(this) in the activity's onCreate reaches the one-argument
 * constructor here.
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

public class RegInputVCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already released.
     */
    private RegInputVCodeActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View tvLeftView;
    private View tvGetView;
    private View tvCompleteView;

    @UiThread
    public RegInputVCodeActivity_ViewBinding(RegInputVCodeActivity target) {
        // With no root given, the decor view is searched, so every view in the content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegInputVCodeActivity_ViewBinding(final RegInputVCodeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, and the message names the field and method
        // tied to it.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // The debouncing listener ignores an immediate second click, so a rapid double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.etVcode = Utils.findRequiredViewAsType(source, R.id.etVcode, "field 'etVcode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tvGet, "field 'tvGet' and method 'onViewClicked'");
        target.tvGet = Utils.castView(view, R.id.tvGet, "field 'tvGet'", TextView.class);
        tvGetView = view;
        // tvGet is also clickable while the countdown runs, but the activity sets it unclickable
        // during that time, so clicks stop reaching this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        // Only enabled clicks get here; the activity's text watcher disables tvComplete unless the
        // code has four characters.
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
        RegInputVCodeActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvHint = null;
        target.etVcode = null;
        target.tvGet = null;
        target.tvComplete = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvGetView.setOnClickListener(null);
        tvGetView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
