/*
 * Connects SettingActivity's layout to its fields. tvSize, tvVersion, tvTitle, tvRight, llay and
 * llayLogout are only looked up, while rlayClear, tvLogout, rlayVersion, tvLeft, rlayEditPwd and
 * rlayResetTel also get a click listener that forwards to onViewClicked, where the view id picks
 * the action. The constructor does all lookups and listener setup at once. unbind undoes them and
 * may be called only once. Each clickable view is also held in its own field, so unbind can still
 * detach its listener after the activity's fields are nulled.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    private SettingActivity target;

    private View view7f090279;
    private View view7f090426;
    private View view7f09042d;
    private View view7f0905e3;
    private View view7f090374;
    private View view7f090401;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view is the lookup root, so setContentView must already have run on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted field description if the id is absent from the layout or the view
        // is not a TextView.
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        // The plain view is kept for the listener and its saved field, while the cast copy goes to
        // the activity field.
        view = Utils.findRequiredView(source, R.id.rlayClear, "field 'rlayClear' and method 'onViewClicked'");
        target.rlayClear = Utils.castView(view, R.id.rlayClear, "field 'rlayClear'", RelativeLayout.class);
        view7f090279 = view;
        // Each listener captures the final target, so the view keeps the activity reachable until
        // unbind removes the listener; the debouncing base drops rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
        view7f09042d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayVersion, "field 'rlayVersion' and method 'onViewClicked'");
        target.rlayVersion = Utils.castView(view, R.id.rlayVersion, "field 'rlayVersion'", RelativeLayout.class);
        view7f090374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view7f0905e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTitle and tvRight get no listener, so taps on them are not forwarded.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlayEditPwd, "field 'rlayEditPwd' and method 'onViewClicked'");
        target.rlayEditPwd = Utils.castView(view, R.id.rlayEditPwd, "field 'rlayEditPwd'", RelativeLayout.class);
        view7f090426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayResetTel, "field 'rlayResetTel' and method 'onViewClicked'");
        target.rlayResetTel = Utils.castView(view, R.id.rlayResetTel, "field 'rlayResetTel'", RelativeLayout.class);
        view7f090401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llay and llayLogout are plain lookups; SettingActivity toggles their visibility from the
        // stored token.
        target.llay = Utils.findRequiredViewAsType(source, R.id.llay, "field 'llay'", LinearLayout.class);
        target.llayLogout = Utils.findRequiredViewAsType(source, R.id.llayLogout, "field 'llayLogout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that a repeated unbind throws instead of working on a released activity.
        this.target = null;

        target.tvSize = null;
        target.rlayClear = null;
        target.tvVersion = null;
        target.tvLogout = null;
        target.rlayVersion = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlayEditPwd = null;
        target.rlayResetTel = null;
        target.llay = null;
        target.llayLogout = null;

        // Listeners are removed through the saved references because the matching activity fields
        // were already set to null above.
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
        view7f09042d.setOnClickListener(null);
        view7f09042d = null;
        view7f090374.setOnClickListener(null);
        view7f090374 = null;
        view7f0905e3.setOnClickListener(null);
        view7f0905e3 = null;
        view7f090426.setOnClickListener(null);
        view7f090426 = null;
        view7f090401.setOnClickListener(null);
        view7f090401 = null;
    }
}
