/*
 * Connects HomeActivity's view fields to views found under a root view, and routes clicks on
 * tvLeft, ivHead, rlay and tvRight to onViewClicked. The one-argument constructor uses the
 * activity's decor view as the root. The two-argument constructor looks up and casts each id, and
 * keeps each clickable view so unbind can detach its listener. unbind clears every field and
 * listener, and may run only once.
 */
package com.sytavo.mall.activity.n95;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;
import com.sytavo.mall.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 主页
 */
public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the bindings as already cleared.
     */
    private HomeActivity target;

    /**
     * The clickable views are held here so unbind can remove their listeners.
     */
    private View view2131297749;
    private View view2131296671;
    private View view2131297286;
    private View view2131297860;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Binds against the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view or fails, naming this field and method when the id is absent from the
        // layout. The cast then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        view2131297749 = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in a single step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
        view2131296671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodsTitle, "field 'tvGoodsTitle'", TextView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tvGoodsInfo, "field 'tvGoodsInfo'", TextView.class);
        target.tvQiang = Utils.findRequiredViewAsType(source, R.id.tvQiang, "field 'tvQiang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlay, "field 'rlay' and method 'onViewClicked'");
        target.rlay = Utils.castView(view, R.id.rlay, "field 'rlay'", RelativeLayout.class);
        view2131297286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        view2131297860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind call throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's references so the views can be released with it.
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivHead = null;
        target.ivGoods = null;
        target.tvGoodsTitle = null;
        target.tvGoodsInfo = null;
        target.tvQiang = null;
        target.rlay = null;
        target.lv = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.tvRight = null;

        // Removes each listener so the views no longer reference the activity through it.
        view2131297749.setOnClickListener(null);
        view2131297749 = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131297286.setOnClickListener(null);
        view2131297286 = null;
        view2131297860.setOnClickListener(null);
        view2131297860 = null;
    }
}
