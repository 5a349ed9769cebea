/*
 * Connects StoreOrderInfoActivity's @BindView fields and its @OnClick handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each view by id in the source view,
 * casts it to the field's type and assigns it. The seven clickable views also get a listener that
 * forwards to onViewClicked and are kept in the view fields so unbind can detach those listeners.
 * unbind may run only once: it clears the target reference first and throws on a second call.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytavo.mall.R;

public class StoreOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets this to null, which is how a repeated unbind is detected.
     */
    private StoreOrderInfoActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners after the activity's fields
     * have been cleared.
     */
    private View viewTvLeft;
    private View viewIvTel;
    private View viewTvAddress;
    private View viewTvTK;
    private View viewTvWT;
    private View viewTvLink;
    private View viewTvSubmit;

    @UiThread
    public StoreOrderInfoActivity_ViewBinding(StoreOrderInfoActivity target) {
        // With no explicit source, lookups search the activity window's decor view, so
        // setContentView must already have run, as it does in onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreOrderInfoActivity_ViewBinding(final StoreOrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error built from the description string when the id is
        // missing from the layout; castView does the same when the view is not of the named type.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before passing the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click method only need a typed lookup, done in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvStoreHint = Utils.findRequiredViewAsType(source, R.id.tvStoreHint, "field 'tvStoreHint'", TextView.class);
        // Same pattern as tvLeft: look up, cast, keep the view for unbind, and route clicks to the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.ivTel, "field 'ivTel' and method 'onViewClicked'");
        target.ivTel = Utils.castView(view, R.id.ivTel, "field 'ivTel'", ImageView.class);
        viewIvTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        viewTvAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv44, "field 'tv44'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tv55 = Utils.findRequiredViewAsType(source, R.id.tv55, "field 'tv55'", TextView.class);
        target.tvJD = Utils.findRequiredViewAsType(source, R.id.tvJD, "field 'tvJD'", TextView.class);
        target.tv66 = Utils.findRequiredViewAsType(source, R.id.tv66, "field 'tv66'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
        // Each listener is attached right after its view is cast, so a failed lookup stops binding
        // before any later listener exists.
        view = Utils.findRequiredView(source, R.id.tvTK, "field 'tvTK' and method 'onViewClicked'");
        target.tvTK = Utils.castView(view, R.id.tvTK, "field 'tvTK'", TextView.class);
        viewTvTK = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWT, "field 'tvWT' and method 'onViewClicked'");
        target.tvWT = Utils.castView(view, R.id.tvWT, "field 'tvWT'", TextView.class);
        viewTvWT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLink, "field 'tvLink' and method 'onViewClicked'");
        target.tvLink = Utils.castView(view, R.id.tvLink, "field 'tvLink'", TextView.class);
        viewTvLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last clickable view; after this, every field the activity declares with @BindView
        // has been assigned.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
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
        // The local copy lets the field be nulled before the activity's fields are cleared; a
        // second call finds null and throws.
        StoreOrderInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to its views.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.layoutTitleBar = null;
        target.tvStatus = null;
        target.ivStore = null;
        target.cardView = null;
        target.tvStoreName = null;
        target.ratingBar = null;
        target.tvPrice = null;
        target.tvStoreHint = null;
        target.ivTel = null;
        target.tvAddress = null;
        target.tv44 = null;
        target.tvOrderTime = null;
        target.tv22 = null;
        target.tvOrderNo = null;
        target.tv33 = null;
        target.tvPhone = null;
        target.tv55 = null;
        target.tvJD = null;
        target.tv66 = null;
        target.tvPayMoney = null;
        target.tvTK = null;
        target.tvWT = null;
        target.tvLink = null;
        target.tvSubmit = null;
        // Removing the listeners stops these views calling back into the activity after unbind;
        // each stored view reference is then dropped too.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewIvTel.setOnClickListener(null);
        viewIvTel = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewTvTK.setOnClickListener(null);
        viewTvTK = null;
        viewTvWT.setOnClickListener(null);
        viewTvWT = null;
        viewTvLink.setOnClickListener(null);
        viewTvLink = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
