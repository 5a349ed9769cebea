/*
 * Looks up every child view that HomeClassListFragment uses inside the inflated source view,
 * stores each one in the fragment's fields, and hooks eight of them to the fragment's single
 * onViewClicked handler. The constructor does all binding at once, and unbind undoes it. The
 * fragment must call unbind exactly once, while its view is being torn down. Between those two
 * calls, this object and the fragment share the same view references. After unbind, the fragment's
 * view fields are null and the clickable views no longer hold listeners that reach back to the
 * fragment.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * HomeClassListFragment 视图绑定
 */
public class HomeClassListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it is set to null by unbind, which both marks the binding
     * as cleared and releases the fragment.
     */
    private HomeClassListFragment target;

    /**
     * Private copies of each clickable view. unbind nulls the fragment's fields first, so these
     * copies are what still let it detach the listeners afterwards.
     */
    private View ivChangeClickView;
    private View tvXLiangSortClickView;
    private View tvJdSortClickView;
    private View llayTjClickView;
    private View ivChange2ClickView;
    private View tvXLiangSort2ClickView;
    private View tvJdSort2ClickView;
    private View llayTj2ClickView;

    /**
     * Must run on the main thread. Every id must be present in source with the expected type,
     * otherwise the ButterKnife lookups throw and the fragment gets no partial binding past that
     * point.
     */
    @UiThread
    public HomeClassListFragment_ViewBinding(final HomeClassListFragment target, View source) {
        this.target = target;
        // findRequiredView fails if the id is missing, and castView fails if the view is not an
        // ImageView. The quoted text names the field and method so that the error message points
        // at the right binding.
        target.ivChange = Utils.castView(Utils.findRequiredView(source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'"), R.id.ivChange, "field 'ivChange'", ImageView.class);
        this.ivChangeClickView = target.ivChange;
        // Every listener here forwards to the same onViewClicked, so that handler receives the
        // clicked view v and must tell the eight sources apart from it.
        target.ivChange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The sort checkbox is bound only as a field and gets no click listener here, so any
        // reaction to it has to be wired by the fragment itself.
        target.cbDefaultSort = Utils.findRequiredViewAsType(source, R.id.cbDefaultSort, "field 'cbDefaultSort'", CheckBox.class);
        target.tvXLiangSort = Utils.castView(Utils.findRequiredView(source, R.id.tvXLiangSort, "field 'tvXLiangSort' and method 'onViewClicked'"), R.id.tvXLiangSort, "field 'tvXLiangSort'", TextView.class);
        this.tvXLiangSortClickView = target.tvXLiangSort;
        target.tvXLiangSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJdSort = Utils.castView(Utils.findRequiredView(source, R.id.tvJdSort, "field 'tvJdSort' and method 'onViewClicked'"), R.id.tvJdSort, "field 'tvJdSort'", TextView.class);
        this.tvJdSortClickView = target.tvJdSort;
        target.tvJdSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llayTj = Utils.castView(Utils.findRequiredView(source, R.id.llayTj, "field 'llayTj' and method 'onViewClicked'"), R.id.llayTj, "field 'llayTj'", LinearLayout.class);
        this.llayTjClickView = target.llayTj;
        target.llayTj.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lvTj = Utils.findRequiredViewAsType(source, R.id.lvTj, "field 'lvTj'", MyListView.class);
        target.rlayTJ2 = Utils.findRequiredViewAsType(source, R.id.rlayTJ2, "field 'rlayTJ2'", RelativeLayout.class);
        target.rlayTJ = Utils.findRequiredViewAsType(source, R.id.rlayTJ, "field 'rlayTJ'", RelativeLayout.class);
        // A second, parallel set of change, sort and recommend controls is bound below; the
        // fragment holds both sets, and each of them routes clicks to the same handler as the
        // first.
        target.ivChange2 = Utils.castView(Utils.findRequiredView(source, R.id.ivChange2, "field 'ivChange2' and method 'onViewClicked'"), R.id.ivChange2, "field 'ivChange2'", ImageView.class);
        this.ivChange2ClickView = target.ivChange2;
        target.ivChange2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbDefaultSort2 = Utils.findRequiredViewAsType(source, R.id.cbDefaultSort2, "field 'cbDefaultSort2'", CheckBox.class);
        target.tvXLiangSort2 = Utils.castView(Utils.findRequiredView(source, R.id.tvXLiangSort2, "field 'tvXLiangSort2' and method 'onViewClicked'"), R.id.tvXLiangSort2, "field 'tvXLiangSort2'", TextView.class);
        this.tvXLiangSort2ClickView = target.tvXLiangSort2;
        target.tvXLiangSort2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJdSort2 = Utils.castView(Utils.findRequiredView(source, R.id.tvJdSort2, "field 'tvJdSort2' and method 'onViewClicked'"), R.id.tvJdSort2, "field 'tvJdSort2'", TextView.class);
        this.tvJdSort2ClickView = target.tvJdSort2;
        target.tvJdSort2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llayTj2 = Utils.castView(Utils.findRequiredView(source, R.id.llayTj2, "field 'llayTj2' and method 'onViewClicked'"), R.id.llayTj2, "field 'llayTj2'", LinearLayout.class);
        this.llayTj2ClickView = target.llayTj2;
        target.llayTj2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rest are plain field bindings with no listeners; they have no entries among the
        // click-view fields and need no detaching in unbind.
        target.lvTj2 = Utils.findRequiredViewAsType(source, R.id.lvTj2, "field 'lvTj2'", MyListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.llayBody = Utils.findRequiredViewAsType(source, R.id.llayBody, "field 'llayBody'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvTwoType = Utils.findRequiredViewAsType(source, R.id.rvTwoType, "field 'rvTwoType'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local before the field is cleared, so the nulling below can
        // still reach it.
        HomeClassListFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every fragment field that the constructor set, so the fragment stops referencing
        // views that are being destroyed.
        target.ivChange = null;
        target.cbDefaultSort = null;
        target.tvXLiangSort = null;
        target.tvJdSort = null;
        target.llayTj = null;
        target.lvTj = null;
        target.rlayTJ2 = null;
        target.rlayTJ = null;
        target.ivChange2 = null;
        target.cbDefaultSort2 = null;
        target.tvXLiangSort2 = null;
        target.tvJdSort2 = null;
        target.llayTj2 = null;
        target.lvTj2 = null;
        target.scrollView = null;
        target.llayBody = null;
        target.refreshLayout = null;
        target.rvTwoType = null;
        target.rv = null;

        // Detaches each listener from its stored view and drops the reference. Each listener's
        // anonymous class holds the fragment, so this breaks the view-to-fragment link.
        ivChangeClickView.setOnClickListener(null);
        ivChangeClickView = null;
        tvXLiangSortClickView.setOnClickListener(null);
        tvXLiangSortClickView = null;
        tvJdSortClickView.setOnClickListener(null);
        tvJdSortClickView = null;
        llayTjClickView.setOnClickListener(null);
        llayTjClickView = null;
        ivChange2ClickView.setOnClickListener(null);
        ivChange2ClickView = null;
        tvXLiangSort2ClickView.setOnClickListener(null);
        tvXLiangSort2ClickView = null;
        tvJdSort2ClickView.setOnClickListener(null);
        tvJdSort2ClickView = null;
        llayTj2ClickView.setOnClickListener(null);
        llayTj2ClickView = null;
    }
}
