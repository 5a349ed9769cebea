/*
 * Binds ShopCartActivity's cart layout. The list and refresh views, the empty-cart panel, the
 * select-all box, the price labels and the edit and footer bars are looked up into fields. tvLeft,
 * tvEnpty, tvPay, llaySubmit, tvCollect and tvDel also forward clicks to onViewClicked. Lookups
 * and listeners are set once in the constructor. unbind nulls every field, detaches the six
 * listeners and throws if it is run again. The six view fields exist so that unbind still holds
 * the clickable views after the activity fields are cleared.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as already released.
     */
    private ShopCartActivity target;

    private View view7f0905e3;
    private View view7f09039f;
    private View view7f090536;
    private View view7f090392;
    private View view7f0905ae;
    private View view7f09025a;

    @UiThread
    public ShopCartActivity_ViewBinding(ShopCartActivity target) {
        // The lookup root is the decor view, so the activity's content view must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing tvLeft stops binding with the quoted description before any
        // later view is looked up.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view7f0905e3 = view;
        // The debouncing listener passes the clicked view on, so onViewClicked can tell the six
        // sources apart by id; it keeps target reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        // Both a ListView (lv) and a RecyclerView (rv) must exist in the same layout; binding
        // fails if either is absent.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvEnptyCartHint = Utils.findRequiredViewAsType(source, R.id.tvEnptyCartHint, "field 'tvEnptyCartHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvEnpty, "field 'tvEnpty' and method 'onViewClicked'");
        target.tvEnpty = Utils.castView(view, R.id.tvEnpty, "field 'tvEnpty'", TextView.class);
        view7f09039f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.scrollEnpty = Utils.findRequiredViewAsType(source, R.id.scrollEnpty, "field 'scrollEnpty'", NestedScrollView.class);
        target.llayBody = Utils.findRequiredViewAsType(source, R.id.llayBody, "field 'llayBody'", LinearLayout.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cbCheckAll, "field 'cbCheckAll'", CheckBox.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        // Like tvLeft, tvPay is kept both in the activity field and in its own saved field, so
        // unbind can reach it after the field is cleared.
        view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
        view7f090536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llaySubmit, "field 'llaySubmit' and method 'onViewClicked'");
        target.llaySubmit = Utils.castView(view, R.id.llaySubmit, "field 'llaySubmit'", LinearLayout.class);
        view7f090392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
        view7f0905ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onViewClicked'");
        target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
        view7f09025a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlayEdit and rlayFooter receive no listener, so taps on them are not forwarded.
        target.rlayEdit = Utils.findRequiredViewAsType(source, R.id.rlayEdit, "field 'rlayEdit'", RelativeLayout.class);
        target.rlayFooter = Utils.findRequiredViewAsType(source, R.id.rlayFooter, "field 'rlayFooter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartActivity target = this.target;
        // A second unbind reaches this check with target already null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched so that the guard above holds on any later call.
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.lv = null;
        target.refreshLayout = null;
        target.tvEnptyCartHint = null;
        target.tvEnpty = null;
        target.rv = null;
        target.scrollEnpty = null;
        target.llayBody = null;
        target.cbCheckAll = null;
        target.tv = null;
        target.tvPrice = null;
        target.tvPay = null;
        target.llaySubmit = null;
        target.tvCollect = null;
        target.tvDel = null;
        target.rlayEdit = null;
        target.rlayFooter = null;

        // Detaching each listener releases its captured reference to the activity; the saved view
        // is then dropped so the binding holds no views.
        view7f0905e3.setOnClickListener(null);
        view7f0905e3 = null;
        view7f09039f.setOnClickListener(null);
        view7f09039f = null;
        view7f090536.setOnClickListener(null);
        view7f090536 = null;
        view7f090392.setOnClickListener(null);
        view7f090392 = null;
        view7f0905ae.setOnClickListener(null);
        view7f0905ae = null;
        view7f09025a.setOnClickListener(null);
        view7f09025a = null;
    }
}
