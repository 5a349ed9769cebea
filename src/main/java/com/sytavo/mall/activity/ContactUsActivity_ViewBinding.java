/*
 * Connects ContactUsActivity's annotated fields to views in its layout and sends clicks on four
 * views to onViewClicked. rlay1 and tvLeft are both fields and click targets. rlay3 and rlay4 only
 * get click listeners, with no field set. All four clickable views are kept so that unbind() can
 * remove their listeners after clearing the activity's fields.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and a second unbind() call uses that to
     * detect the repeat.
     */
    private ContactUsActivity target;

    private View rlay1View;
    private View tvLeftView;
    private View rlay3View;
    private View rlay4View;


    @UiThread
    public ContactUsActivity_ViewBinding(ContactUsActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
        this.target = target;

        View view;
        target.tvHotLine = Utils.findRequiredViewAsType(source, R.id.tvHotLine, "field 'tvHotLine'", TextView.class);
        // Throws if rlay1 is missing from the layout. It serves both as a field and as the hotline
        // click target.
        view = Utils.findRequiredView(source, R.id.rlay1, "field 'rlay1' and method 'onViewClicked'");
        target.rlay1 = Utils.castView(view, R.id.rlay1, "field 'rlay1'", RelativeLayout.class);
        rlay1View = view;
        // Repeated taps close together are dropped, so one tap opens only one confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tvQq, "field 'tvQq'", TextView.class);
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
        // The message names only the method, because no field is bound to rlay3. The same holds
        // for rlay4 below.
        view = Utils.findRequiredView(source, R.id.rlay3, "method 'onViewClicked'");
        rlay3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlay4, "method 'onViewClicked'");
        rlay4View = view;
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
        ContactUsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the five views with fields are cleared. rlay3 and rlay4 are not set on the
        // activity.
        target.tvHotLine = null;
        target.rlay1 = null;
        target.tvQq = null;
        target.tvLeft = null;
        target.tvTitle = null;

        // Removing each listener stops the view from keeping the activity alive through the
        // anonymous listener classes.
        rlay1View.setOnClickListener(null);
        rlay1View = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;

        rlay3View.setOnClickListener(null);
        rlay3View = null;
        rlay4View.setOnClickListener(null);
        rlay4View = null;
    }
}
