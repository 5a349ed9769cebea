/*
 * Binds the store payment screen's layout to a StoreMDActivity. The views are found by id and
 * assigned to the activity's fields. Four clickable views get debounced listeners that all call
 * the activity's onViewClicked. unbind clears the fields and detaches those listeners, and may run
 * only once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

/**
 * Besides the target, it keeps the four clicked views so unbind can remove their listeners without
 * going back through the activity.
 */
public class StoreMDActivity_ViewBinding implements Unbinder {
    private StoreMDActivity target;

    private View tvLeftView;
    private View tvSubmitView;
    private View tvQuanView;
    private View llayQuanView;

    /**
     * Looks up views in the activity's decor view, which requires setContentView to have run
     * already.
     */
    @UiThread
    public StoreMDActivity_ViewBinding(StoreMDActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreMDActivity_ViewBinding(final StoreMDActivity target, View source) {
        this.target = target;

        // A clickable view is found once with findRequiredView and then cast for the field. The
        // uncast reference is kept for listener removal.
        View view;
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        // etMoney must be an EditText in the layout. A mismatched type throws during binding
        // rather than on first use.
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
        target.rlay1 = Utils.findRequiredViewAsType(source, R.id.rlay1, "field 'rlay1'", RelativeLayout.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.radioWxPay = Utils.findRequiredViewAsType(source, R.id.radioWxPay, "field 'radioWxPay'", RadioButton.class);
        target.radioAlipay = Utils.findRequiredViewAsType(source, R.id.radioAlipay, "field 'radioAlipay'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        // tvSubmit, tvQuan and llayQuan follow the same pattern as tvLeft, all routing to the one
        // handler that receives the clicked view.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvQuan, "field 'tvQuan' and method 'onViewClicked'");
        target.tvQuan = Utils.castView(view, R.id.tvQuan, "field 'tvQuan'", TextView.class);
        tvQuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlay2 = Utils.findRequiredViewAsType(source, R.id.rlay2, "field 'rlay2'", RelativeLayout.class);
        target.etMoney2 = Utils.findRequiredViewAsType(source, R.id.etMoney2, "field 'etMoney2'", EditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.rvQuan = Utils.findRequiredViewAsType(source, R.id.rvQuan, "field 'rvQuan'", RecyclerView.class);
        // llayQuan is cast to LinearLayout and kept both as an activity field and as llayQuanView
        // for unbind.
        view = Utils.findRequiredView(source, R.id.llayQuan, "field 'llayQuan' and method 'onViewClicked'");
        target.llayQuan = Utils.castView(view, R.id.llayQuan, "field 'llayQuan'", LinearLayout.class);
        llayQuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreMDActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all twenty-one view fields assigned in the constructor, including the four
        // clickable ones.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvStoreName = null;
        target.tv = null;
        target.etMoney = null;
        target.rlay1 = null;
        target.tv2 = null;
        target.tvNum = null;
        target.tv3 = null;
        target.tvPayMoney = null;
        target.tv4 = null;
        target.radioWxPay = null;
        target.radioAlipay = null;
        target.radioGroup = null;
        target.tvSubmit = null;
        target.tvQuan = null;
        target.rlay2 = null;
        target.etMoney2 = null;
        target.checkBox = null;
        target.rvQuan = null;
        target.llayQuan = null;

        // Listeners are detached before the references are cleared. Each one captures target, and
        // removing them breaks that link from the views back to the activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvQuanView.setOnClickListener(null);
        tvQuanView = null;
        llayQuanView.setOnClickListener(null);
        llayQuanView = null;
    }
}
