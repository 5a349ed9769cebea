/*
 * Connects the text-editing activity's title views and edit field to its fields, and sends clicks
 * on the left and right title views to onViewClicked through debouncing listeners. unbind undoes
 * this once, nulling the fields and detaching both listeners.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class EditTextActivity_ViewBinding implements Unbinder {
    private EditTextActivity target;

    /**
     * Kept so unbind can remove the listeners from these views after the activity's fields are
     * cleared.
     */
    private View tvLeftView;
    private View tvRightView;

    @UiThread
    public EditTextActivity_ViewBinding(EditTextActivity target) {
        // Uses the decor view as the lookup root, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditTextActivity_ViewBinding(final EditTextActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // tvRight is the save control, and the keyboard's done action also reaches this listener
        // through performClick.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTextActivity target = this.target;
        // Clearing target after this check makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.et = null;

        // Removing the listeners stops the views from holding the activity through the captured
        // target.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
