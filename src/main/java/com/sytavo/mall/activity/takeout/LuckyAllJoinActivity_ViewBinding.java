/*
 * Connects LuckyAllJoinActivity to its layout by finding each required view under a root view,
 * casting it, and storing it in the activity's fields. The tvLeft view also gets a debouncing
 * click listener that calls the activity's onViewClicked. The binder keeps the target and the
 * tvLeft view so that unbind can later null every field and detach that listener. It is built
 * once, and unbind may run only once after that.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class LuckyAllJoinActivity_ViewBinding implements Unbinder {
    private LuckyAllJoinActivity target;

    private View tvLeftView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public LuckyAllJoinActivity_ViewBinding(LuckyAllJoinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckyAllJoinActivity_ViewBinding(final LuckyAllJoinActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description text names both the field
        // and the click method so the error points at what needed the view.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        // Holds the raw view separately so unbind can still remove the listener after the
        // activity's field has been set to null.
        tvLeftView = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each lookup both finds and casts, so a missing id or a view of the wrong type fails at
        // bind time rather than at first use.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
        target.tvGName = Utils.findRequiredViewAsType(source, R.id.tvGName, "field 'tvGName'", TextView.class);
        target.tvPNum = Utils.findRequiredViewAsType(source, R.id.tvPNum, "field 'tvPNum'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvJBNum = Utils.findRequiredViewAsType(source, R.id.tvJBNum, "field 'tvJBNum'", TextView.class);
        target.tvKJNum = Utils.findRequiredViewAsType(source, R.id.tvKJNum, "field 'tvKJNum'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LuckyAllJoinActivity target = this.target;
        // A null target means unbind already ran; a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.ivGoods = null;
        target.tvGName = null;
        target.tvPNum = null;
        target.progressBar = null;
        target.tvJBNum = null;
        target.tvKJNum = null;
        target.tvStatus = null;
        target.rv = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.loading = null;

        // Detaching the listener drops the anonymous class's reference to the activity held by the
        // view.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
