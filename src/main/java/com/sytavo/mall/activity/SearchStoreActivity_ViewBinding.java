/*
 * Wires the search-store screen's views into SearchStoreActivity fields and sends clicks on
 * tvSearch, the llayTj row and ivBack to the one onViewClicked handler. The constructor looks up
 * every view under a single root once. unbind reverses that work and may run only once, because a
 * second call finds target null and throws. The three view fields keep the clicked views so their
 * listeners can be detached later, even when the activity holds no field for a view.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SearchStoreActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already released.
     */
    private SearchStoreActivity target;

    private View view7f0905ab;
    private View view7f0901f9;
    private View view7f09020d;

    @UiThread
    public SearchStoreActivity_ViewBinding(SearchStoreActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchStoreActivity_ViewBinding(final SearchStoreActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description in its message if the id is missing
        // from the layout or the view has another type.
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        view7f0905ab = view;
        // The anonymous listener captures target, which is why unbind must remove it; the
        // debouncing base drops rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbSXType = Utils.findRequiredViewAsType(source, R.id.cbSX_Type, "field 'cbSXType'", CheckBox.class);
        target.cbSXTj = Utils.findRequiredViewAsType(source, R.id.cbSX_Tj, "field 'cbSXTj'", CheckBox.class);
        target.rvStore = Utils.findRequiredViewAsType(source, R.id.rvStore, "field 'rvStore'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.lvType = Utils.findRequiredViewAsType(source, R.id.lvType, "field 'lvType'", ListView.class);
        view = Utils.findRequiredView(source, R.id.llayTj, "field 'llayTj' and method 'onViewClicked'");
        target.llayTj = Utils.castView(view, R.id.llayTj, "field 'llayTj'", LinearLayout.class);
        view7f0901f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvType2 = Utils.findRequiredViewAsType(source, R.id.lvType2, "field 'lvType2'", ListView.class);
        // ivBack has only a method binding and no activity field, so view7f09020d is the only
        // reference unbind can use to detach its listener.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f09020d = view;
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
        SearchStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind hits the check above.
        this.target = null;

        target.etInfo = null;
        target.tvSearch = null;
        target.cbSXType = null;
        target.cbSXTj = null;
        target.rvStore = null;
        target.loading = null;
        target.refreshLayout = null;
        target.lvType = null;
        target.llayTj = null;
        target.lvType2 = null;

        // Removing each listener drops its hold on the activity; the saved view is then nulled so
        // the binding keeps no views.
        view7f0905ab.setOnClickListener(null);
        view7f0905ab = null;
        view7f0901f9.setOnClickListener(null);
        view7f0901f9 = null;
        view7f09020d.setOnClickListener(null);
        view7f09020d = null;
    }
}
