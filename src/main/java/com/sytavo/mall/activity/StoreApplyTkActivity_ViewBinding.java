/*
 * Binds every annotated field of StoreApplyTkActivity to its view by id and wires tvLeft and
 * tvApply to onViewClicked, as ButterKnife.bind(this) in onCreate does through this class. Each
 * lookup throws if the id is missing or the view has the wrong type, naming the field in the
 * message. unbind undoes all of it once: it nulls the fields, detaches both click listeners and
 * refuses a second call.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class StoreApplyTkActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind nulls it and uses that to detect a repeated call.
     */
    private StoreApplyTkActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View tvLeftView;
    private View tvApplyView;

    @UiThread
    public StoreApplyTkActivity_ViewBinding(StoreApplyTkActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreApplyTkActivity_ViewBinding(final StoreApplyTkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView then castView are used here instead of findRequiredViewAsType because
        // the plain View is also needed for the listener.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the last one, across
        // all such listeners, so a quick double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
        target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
        target.tvTkPrice = Utils.findRequiredViewAsType(source, R.id.tvTkPrice, "field 'tvTkPrice'", TextView.class);
        target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tv66 = Utils.findRequiredViewAsType(source, R.id.tv66, "field 'tv66'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
        target.tvTkType = Utils.findRequiredViewAsType(source, R.id.tvTkType, "field 'tvTkType'", TextView.class);
        target.radioMoneyError = Utils.findRequiredViewAsType(source, R.id.radioMoneyError, "field 'radioMoneyError'", RadioButton.class);
        target.radioNonePay = Utils.findRequiredViewAsType(source, R.id.radioNonePay, "field 'radioNonePay'", RadioButton.class);
        target.radioPayError = Utils.findRequiredViewAsType(source, R.id.radioPayError, "field 'radioPayError'", RadioButton.class);
        target.radioOther = Utils.findRequiredViewAsType(source, R.id.radioOther, "field 'radioOther'", RadioButton.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
        target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
        view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", TextView.class);
        tvApplyView = view;
        // Same wiring for tvApply; both buttons share onViewClicked, which branches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.llayInfo = Utils.findRequiredViewAsType(source, R.id.llayInfo, "field 'llayInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws IllegalStateException if the bindings were already cleared.
        StoreApplyTkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared to drop the view references; any later use of them in the activity
        // would find null.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvStoreName = null;
        target.tv22 = null;
        target.tvTkPrice = null;
        target.tv44 = null;
        target.tvOrderTime = null;
        target.tv66 = null;
        target.tvOrderNo = null;
        target.cardView2 = null;
        target.tvTkType = null;
        target.radioMoneyError = null;
        target.radioNonePay = null;
        target.radioPayError = null;
        target.radioOther = null;
        target.etInfo = null;
        target.cardView3 = null;
        target.tvApply = null;
        target.radioGroup = null;
        target.scrollview = null;
        target.llayInfo = null;

        // Listeners are detached so the views no longer call back into the activity once the
        // references are gone.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
    }
}
