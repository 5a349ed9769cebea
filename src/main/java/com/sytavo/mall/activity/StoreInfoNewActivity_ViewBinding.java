/*
 * Binds the store detail screen's layout to a StoreInfoNewActivity. The constructor looks up each
 * required view by id and stores it in a field of the activity. Twelve clickable views get a
 * debounced listener that forwards to the activity's single onViewClicked handler. The binding
 * keeps its own reference to each clicked view so that unbind can later clear the activity's
 * fields and detach every listener. unbind may run only once per instance.
 */
package com.sytavo.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytavo.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity plus one View reference per click target. These references are all
 * unbind needs to remove the listeners. An instance cannot be rebound after unbind.
 */
public class StoreInfoNewActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind. A null here is how unbind detects
     * that it has already run.
     */
    private StoreInfoNewActivity target;

    /**
     * Click targets are kept here separately from the activity's fields because flayLeft and
     * tvTakeOut have no field on the activity, yet unbind must still reach them to clear their
     * listeners.
     */
    private View tvSCView;
    private View tvStoreAddressView;
    private View tvStoreTelView;
    private View tvMoreCommentView;
    private View flayShareView;
    private View llayBuyView;
    private View ivKeFuView;
    private View luckyItemView;
    private View ivQuanOpenView;
    private View rlayView;
    private View flayLeftView;
    private View tvTakeOutView;

    /**
     * Convenience constructor that searches the window's decor view, so ids are resolved across
     * the whole activity window. The activity's content view must already be set, or the required
     * lookups throw.
     */
    @UiThread
    public StoreInfoNewActivity_ViewBinding(StoreInfoNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreInfoNewActivity_ViewBinding(final StoreInfoNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source,
        // and throws when the view is not of the requested class. The quoted text names the field
        // in that error message.
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        // The view local is reused for each clickable id. Each one is found once, cast for the
        // activity field, kept in the matching *View field for unbind, and then given its
        // listener.
        View view;
        // The description mentions both the field and the method because this view feeds both, so
        // a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.tvSC, "field 'tvSC' and method 'onViewClicked'");
        target.tvSC = Utils.castView(view, R.id.tvSC, "field 'tvSC'", TextView.class);
        tvSCView = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still pending in the same frame, so a quick double tap runs onViewClicked once. It
        // passes the clicked view on, which lets one handler serve every clickable view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlayName = Utils.findRequiredViewAsType(source, R.id.rlayName, "field 'rlayName'", RelativeLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvStoreDes = Utils.findRequiredViewAsType(source, R.id.tvStoreDes, "field 'tvStoreDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvStoreAddress, "field 'tvStoreAddress' and method 'onViewClicked'");
        target.tvStoreAddress = Utils.castView(view, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
        tvStoreAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStoreTel, "field 'tvStoreTel' and method 'onViewClicked'");
        target.tvStoreTel = Utils.castView(view, R.id.tvStoreTel, "field 'tvStoreTel'", TextView.class);
        tvStoreTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llayBody1 = Utils.findRequiredViewAsType(source, R.id.llayBody1, "field 'llayBody1'", LinearLayout.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.rvNoneInfo = Utils.findRequiredViewAsType(source, R.id.rvNoneInfo, "field 'rvNoneInfo'", TextView.class);
        target.llayWeb = Utils.findRequiredViewAsType(source, R.id.llayWeb, "field 'llayWeb'", LinearLayout.class);
        target.llayBody2 = Utils.findRequiredViewAsType(source, R.id.llayBody2, "field 'llayBody2'", LinearLayout.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvMoreComment, "field 'tvMoreComment' and method 'onViewClicked'");
        target.tvMoreComment = Utils.castView(view, R.id.tvMoreComment, "field 'tvMoreComment'", TextView.class);
        tvMoreCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvNoneComment = Utils.findRequiredViewAsType(source, R.id.rvNoneComment, "field 'rvNoneComment'", TextView.class);
        target.llayComment = Utils.findRequiredViewAsType(source, R.id.llayComment, "field 'llayComment'", LinearLayout.class);
        target.llayBody3 = Utils.findRequiredViewAsType(source, R.id.llayBody3, "field 'llayBody3'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.flayShare, "field 'flayShare' and method 'onViewClicked'");
        target.flayShare = Utils.castView(view, R.id.flayShare, "field 'flayShare'", FrameLayout.class);
        flayShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlayTitleBar = Utils.findRequiredViewAsType(source, R.id.rlayTitleBar, "field 'rlayTitleBar'", RelativeLayout.class);
        target.rlayHeadBar = Utils.findRequiredViewAsType(source, R.id.rlayHeadBar, "field 'rlayHeadBar'", RelativeLayout.class);
        // The same find, cast, remember and listen sequence as tvSC. llayBuy is cast to
        // LinearLayout, so a different widget type under this id fails here.
        view = Utils.findRequiredView(source, R.id.llayBuy, "field 'llayBuy' and method 'onViewClicked'");
        target.llayBuy = Utils.castView(view, R.id.llayBuy, "field 'llayBuy'", LinearLayout.class);
        llayBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llayFooter = Utils.findRequiredViewAsType(source, R.id.llayFooter, "field 'llayFooter'", LinearLayout.class);
        target.tvSelectIndex = Utils.findRequiredViewAsType(source, R.id.tvSelectIndex, "field 'tvSelectIndex'", TextView.class);
        target.tvSumNum = Utils.findRequiredViewAsType(source, R.id.tvSumNum, "field 'tvSumNum'", TextView.class);
        target.rvQuan = Utils.findRequiredViewAsType(source, R.id.rvQuan, "field 'rvQuan'", RecyclerView.class);
        // ivKeFu is cast to TextView, so the layout must declare a TextView (or subclass) for this
        // id, whatever its name suggests.
        view = Utils.findRequiredView(source, R.id.ivKeFu, "field 'ivKeFu' and method 'onViewClicked'");
        target.ivKeFu = Utils.castView(view, R.id.ivKeFu, "field 'ivKeFu'", TextView.class);
        ivKeFuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDis = Utils.findRequiredViewAsType(source, R.id.tvDis, "field 'tvDis'", TextView.class);
        target.rvNoneTS = Utils.findRequiredViewAsType(source, R.id.rvNoneTS, "field 'rvNoneTS'", TextView.class);
        target.tvShareFlag = Utils.findRequiredViewAsType(source, R.id.tvShareFlag, "field 'tvShareFlag'", TextView.class);
        target.tvDisHint = Utils.findRequiredViewAsType(source, R.id.tvDisHint, "field 'tvDisHint'", TextView.class);
        target.llayQuan = Utils.findRequiredViewAsType(source, R.id.llayQuan, "field 'llayQuan'", LinearLayout.class);
        target.llayLucky = Utils.findRequiredViewAsType(source, R.id.llayLucky, "field 'llayLucky'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.luckyItem, "field 'luckyItem' and method 'onViewClicked'");
        target.luckyItem = Utils.castView(view, R.id.luckyItem, "field 'luckyItem'", RelativeLayout.class);
        luckyItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivQuanOpen, "field 'ivQuanOpen' and method 'onViewClicked'");
        target.ivQuanOpen = Utils.castView(view, R.id.ivQuanOpen, "field 'ivQuanOpen'", ImageView.class);
        ivQuanOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
        target.tvHHNum = Utils.findRequiredViewAsType(source, R.id.tvHHNum, "field 'tvHHNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlay, "field 'rlay' and method 'onViewClicked'");
        target.rlay = Utils.castView(view, R.id.rlay, "field 'rlay'", RelativeLayout.class);
        rlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvNoneQuan = Utils.findRequiredViewAsType(source, R.id.rvNoneQuan, "field 'rvNoneQuan'", TextView.class);
        // flayLeft and tvTakeOut are bound only for clicks. Nothing is assigned on the activity,
        // and the error text names only the method.
        view = Utils.findRequiredView(source, R.id.flayLeft, "method 'onViewClicked'");
        flayLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTakeOut, "method 'onViewClicked'");
        tvTakeOutView = view;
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
        // The target is copied to a local and the field is cleared before any other work. A second
        // call therefore fails fast with IllegalStateException instead of running the null stores
        // again.
        StoreInfoNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field assigned in the constructor is nulled, so the activity stops holding
        // views. Activity code that reads these fields after unbinding gets null.
        target.convenientBanner = null;
        target.tvGoodsName = null;
        target.tvSC = null;
        target.rlayName = null;
        target.ratingBar = null;
        target.tvStoreDes = null;
        target.tvStoreAddress = null;
        target.tvStoreTel = null;
        target.llayBody1 = null;
        target.tvTab1 = null;
        target.web = null;
        target.rvNoneInfo = null;
        target.llayWeb = null;
        target.llayBody2 = null;
        target.tvTab2 = null;
        target.rvComment = null;
        target.tvMoreComment = null;
        target.rvNoneComment = null;
        target.llayComment = null;
        target.llayBody3 = null;
        target.rv = null;
        target.tvTime = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.flayShare = null;
        target.rlayTitleBar = null;
        target.rlayHeadBar = null;
        target.llayBuy = null;
        target.llayFooter = null;
        target.tvSelectIndex = null;
        target.tvSumNum = null;
        target.rvQuan = null;
        target.ivKeFu = null;
        target.tvDis = null;
        target.rvNoneTS = null;
        target.tvShareFlag = null;
        target.tvDisHint = null;
        target.llayQuan = null;
        target.llayLucky = null;
        target.iv = null;
        target.tvName = null;
        target.tvHint = null;
        target.luckyItem = null;
        target.ivQuanOpen = null;
        target.tv111 = null;
        target.tvHHNum = null;
        target.rlay = null;
        target.rvNoneQuan = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture target, so a view outliving this binding would otherwise keep the activity
        // reachable. These calls assume the constructor completed, since every *View field must be
        // non-null here.
        tvSCView.setOnClickListener(null);
        tvSCView = null;
        tvStoreAddressView.setOnClickListener(null);
        tvStoreAddressView = null;
        tvStoreTelView.setOnClickListener(null);
        tvStoreTelView = null;
        tvMoreCommentView.setOnClickListener(null);
        tvMoreCommentView = null;
        flayShareView.setOnClickListener(null);
        flayShareView = null;
        llayBuyView.setOnClickListener(null);
        llayBuyView = null;
        ivKeFuView.setOnClickListener(null);
        ivKeFuView = null;
        luckyItemView.setOnClickListener(null);
        luckyItemView = null;
        ivQuanOpenView.setOnClickListener(null);
        ivQuanOpenView = null;
        rlayView.setOnClickListener(null);
        rlayView = null;
        flayLeftView.setOnClickListener(null);
        flayLeftView = null;
        tvTakeOutView.setOnClickListener(null);
        tvTakeOutView = null;
    }
}
