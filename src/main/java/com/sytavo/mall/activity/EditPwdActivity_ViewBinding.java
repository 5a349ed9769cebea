/*
 * Binds the change-password screen's views to EditPwdActivity's fields and sends clicks on its
 * back and complete views to onViewClicked, which tells them apart by id. The two clickable views
 * are kept so that unbind can remove their listeners. unbind then nulls each field and may run
 * only once per binding.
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

public class EditPwdActivity_ViewBinding implements Unbinder {
    private EditPwdActivity target;

    private View view2131297749;
    private View view2131297647;

    @UiThread
    public EditPwdActivity_ViewBinding(EditPwdActivity target) {
        // The decor view root requires the activity's content view to be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, so a missing view reports
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view2131297749 = view;
        // The debouncing listener suppresses rapid repeat taps before they reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", ClearEditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", ClearEditText.class);
        target.etNewPwdComfire = Utils.findRequiredViewAsType(source, R.id.etNewPwdComfire, "field 'etNewPwdComfire'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", TextView.class);
        view2131297647 = view;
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
        EditPwdActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.etOldPwd = null;
        target.etNewPwd = null;
        target.etNewPwdComfire = null;
        target.tvComplete = null;

        // Detaching the listeners drops their reference to the activity.
        view2131297749.setOnClickListener(null);
        view2131297749 = null;
        view2131297647.setOnClickListener(null);
        view2131297647 = null;
    }
}
