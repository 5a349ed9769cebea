/*
 * Binds a SearchFoodActivity's layout views to its fields and sends clicks on eight of them to its
 * single onViewClicked method, then undoes all of this in unbind. The two-argument constructor
 * looks up each view by resource id under a root view and stores it in the activity. For each
 * clickable view it also keeps a second reference here, so unbind can detach the listener after
 * the activity's fields are nulled. The one-argument constructor uses the activity window's decor
 * view as that root. Construction and unbind run on the UI thread, and unbind may run only once.
 */
package com.sytavo.mall.activity.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SearchFoodActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value here is how unbind detects
     * that bindings were already cleared.
     */
    private SearchFoodActivity target;
    /**
     * These eight fields hold the same views as the matching activity fields, kept here because
     * unbind nulls the activity's fields before it removes the click listeners.
     */
    private View viewIvBack;
    private View viewTvSearch;
    private View viewLlayTj;
    private View viewLlayTjFJ;
    private View viewLlayZnPx;
    private View viewTvClean;
    private View viewTvFinish;
    private View viewLlaySX2;

    @UiThread
    public SearchFoodActivity_ViewBinding(SearchFoodActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout is found under it; the layout must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFoodActivity_ViewBinding(final SearchFoodActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error when the id is absent from the layout, and the text
        // names the field and method for that message; castView then checks that the view is an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The listener is ButterKnife's debouncing one, which ignores further clicks until its
        // posted reset runs, so a fast double tap reaches onViewClicked once. All eight listeners
        // call that same method, which must tell the views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and type-checked in one call, and no extra
        // reference is kept for them.
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
        target.rlaySearch = Utils.findRequiredViewAsType(source, R.id.rlaySearch, "field 'rlaySearch'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlayTitleBar = Utils.findRequiredViewAsType(source, R.id.rlayTitleBar, "field 'rlayTitleBar'", RelativeLayout.class);
        target.cbSXType = Utils.findRequiredViewAsType(source, R.id.cbSX_Type, "field 'cbSXType'", CheckBox.class);
        target.cbSXJuli = Utils.findRequiredViewAsType(source, R.id.cbSX_Juli, "field 'cbSXJuli'", CheckBox.class);
        target.cbSXTj = Utils.findRequiredViewAsType(source, R.id.cbSX_Tj, "field 'cbSXTj'", CheckBox.class);
        target.cbSXTj2 = Utils.findRequiredViewAsType(source, R.id.cbSX_Tj2, "field 'cbSXTj2'", CheckBox.class);
        target.llayStoreTitle = Utils.findRequiredViewAsType(source, R.id.llayStoreTitle, "field 'llayStoreTitle'", LinearLayout.class);
        target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", ListView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.lvType = Utils.findRequiredViewAsType(source, R.id.lvType, "field 'lvType'", ListView.class);
        target.lvType2 = Utils.findRequiredViewAsType(source, R.id.lvType2, "field 'lvType2'", ListView.class);
        view = Utils.findRequiredView(source, R.id.llayTj, "field 'llayTj' and method 'onViewClicked'");
        target.llayTj = Utils.castView(view, R.id.llayTj, "field 'llayTj'", LinearLayout.class);
        viewLlayTj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvFJ = Utils.findRequiredViewAsType(source, R.id.lvFJ, "field 'lvFJ'", ListView.class);
        target.lvKm = Utils.findRequiredViewAsType(source, R.id.lvKm, "field 'lvKm'", ListView.class);
        view = Utils.findRequiredView(source, R.id.llayTjFJ, "field 'llayTjFJ' and method 'onViewClicked'");
        target.llayTjFJ = Utils.castView(view, R.id.llayTjFJ, "field 'llayTjFJ'", LinearLayout.class);
        viewLlayTjFJ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvZnPx = Utils.findRequiredViewAsType(source, R.id.lvZnPx, "field 'lvZnPx'", ListView.class);
        view = Utils.findRequiredView(source, R.id.llayZnPx, "field 'llayZnPx' and method 'onViewClicked'");
        target.llayZnPx = Utils.castView(view, R.id.llayZnPx, "field 'llayZnPx'", LinearLayout.class);
        viewLlayZnPx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvSX2 = Utils.findRequiredViewAsType(source, R.id.lvSX2, "field 'lvSX2'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tvClean, "field 'tvClean' and method 'onViewClicked'");
        target.tvClean = Utils.castView(view, R.id.tvClean, "field 'tvClean'", TextView.class);
        viewTvClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
        viewTvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llaySX2, "field 'llaySX2' and method 'onViewClicked'");
        target.llaySX2 = Utils.castView(view, R.id.llaySX2, "field 'llaySX2'", LinearLayout.class);
        viewLlaySX2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version so these bindings are released too.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchFoodActivity target = this.target;
        // A second call throws here instead of failing later with a NullPointerException on the
        // stored views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so a repeated call is rejected even if a step
        // below throws.
        this.target = null;

        // Nulling each field drops the activity's references to its views; any code in the
        // activity that runs after unbind sees null in these fields.
        target.ivBack = null;
        target.etInfo = null;
        target.rlaySearch = null;
        target.tvSearch = null;
        target.rlayTitleBar = null;
        target.cbSXType = null;
        target.cbSXJuli = null;
        target.cbSXTj = null;
        target.cbSXTj2 = null;
        target.llayStoreTitle = null;
        target.rvStore = null;
        target.loading = null;
        target.refreshLayout = null;
        target.lvType = null;
        target.lvType2 = null;
        target.llayTj = null;
        target.lvFJ = null;
        target.lvKm = null;
        target.llayTjFJ = null;
        target.lvZnPx = null;
        target.llayZnPx = null;
        target.lvSX2 = null;
        target.tvClean = null;
        target.tvFinish = null;
        target.llaySX2 = null;

        // Each anonymous listener holds a reference to the activity, so removing it breaks the
        // link from the view tree back to the activity; the stored views are used because the
        // activity's fields are already null.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewLlayTj.setOnClickListener(null);
        viewLlayTj = null;
        viewLlayTjFJ.setOnClickListener(null);
        viewLlayTjFJ = null;
        viewLlayZnPx.setOnClickListener(null);
        viewLlayZnPx = null;
        viewTvClean.setOnClickListener(null);
        viewTvClean = null;
        viewTvFinish.setOnClickListener(null);
        viewTvFinish = null;
        viewLlaySX2.setOnClickListener(null);
        viewLlaySX2 = null;
    }
}
