/*
 * Binds PointRecordNewActivity's fields to views found under a root view. It routes clicks on
 * tvLeft, ivHome, tvSR and tvZC to the activity's onViewClicked, passing the clicked view so the
 * activity can switch on its id. Each clickable view is also kept in a field here, because unbind
 * nulls the activity's fields first and still needs these references to remove the listeners.
 * Construct it once, then unbind it once.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class PointRecordNewActivity_ViewBinding implements Unbinder {
    private PointRecordNewActivity target;

    private View view7f0905d5;
    private View view7f0901a2;
    private View view7f0906ba;
    private View view7f09064a;

    @UiThread
    public PointRecordNewActivity_ViewBinding(PointRecordNewActivity target) {
        // With only an activity supplied, the lookup root is its window's decor view, so the
        // content view must already be set; onCreate calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointRecordNewActivity_ViewBinding(final PointRecordNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView reports an error naming the field if the id is absent, so every view
        // bound here must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view7f0905d5 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap does not
        // finish the activity twice or send two tab requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
        target.rlay = Utils.findRequiredViewAsType(source, R.id.rlay, "field 'rlay'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.llayTab = Utils.findRequiredViewAsType(source, R.id.llayTab, "field 'llayTab'", LinearLayout.class);
        // The ListView lives under the id rv and is stored in the activity field of the same name.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
        target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSR, "field 'tvSR' and method 'onViewClicked'");
        target.tvSR = Utils.castView(view, R.id.tvSR, "field 'tvSR'", TextView.class);
        view7f09064a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvZC, "field 'tvZC' and method 'onViewClicked'");
        target.tvZC = Utils.castView(view, R.id.tvZC, "field 'tvZC'", TextView.class);
        view7f0906ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointRecordNewActivity target = this.target;
        // A second unbind throws instead of silently succeeding, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvPoint = null;
        target.rlay = null;
        target.tv = null;
        target.llayTab = null;
        target.rv = null;
        target.ivHome = null;
        target.tvSR = null;
        target.tvZC = null;
        target.loading = null;
        target.refreshLayout = null;

        // Listeners are removed through the views kept here, not through the activity fields,
        // which were nulled just above.
        view7f0905d5.setOnClickListener(null);
        view7f0905d5 = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f09064a.setOnClickListener(null);
        view7f09064a = null;
        view7f0906ba.setOnClickListener(null);
        view7f0906ba = null;
    }
}
