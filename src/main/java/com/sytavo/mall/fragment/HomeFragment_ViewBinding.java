/*
 * Binds HomeFragment to its inflated layout. The constructor finds each required view by id,
 * type-checks it, and assigns it to a fragment field. For twelve clickable views it installs
 * debounced listeners that all call the fragment's onViewClicked with the clicked view. The click
 * targets are kept in private fields so that unbind can detach them after the fragment's fields
 * have been cleared. The contract is construct once after inflation, on the main thread, then
 * unbind once; a second unbind throws.
 */
package com.sytavo.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sytavo.mall.R;
import com.sytavo.mall.view.WrapContentHeightViewPager;
import com.sytavo.mall.view.countdown.CountdownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.superluo.textbannerlibrary.TextBannerView;

/**
 * HomeFragment 视图绑定
 */

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. Its being non-null means the bindings are live, and unbind checks this
     * to reject repeated calls.
     */
    private HomeFragment target;

    /**
     * One stored reference per clickable view. ivRedPackCloseClickView is the only one with no
     * matching fragment field, so it is the sole handle on that view.
     */
    private View tvMsgMoreClickView;
    private View tvPTMoreClickView;
    private View ivTag1ClickView;
    private View ivCJClickView;
    private View ivQDClickView;
    private View tvMSMoreClickView;
    private View iv0ClickView;
    private View iv1ClickView;
    private View iv2ClickView;
    private View iv3ClickView;
    private View ivRedPackClickView;
    private View ivRedPackCloseClickView;

    /**
     * Binding order follows the listed statements. If any required id is missing or has the wrong
     * type, the lookup throws at that point and the fragments fields after it stay unset.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType finds and casts in one step; the quoted text is used only in the
        // error message when the lookup fails.
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.llayBanner = Utils.findRequiredViewAsType(source, R.id.llayBanner, "field 'llayBanner'", LinearLayout.class);
        target.tvStatus1E = Utils.findRequiredViewAsType(source, R.id.tvStatus1E, "field 'tvStatus1E'", TextView.class);
        target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tvBanner, "field 'tvBanner'", TextBannerView.class);
        // Clickable views use findRequiredView plus castView, with a message that names both the
        // field and the onViewClicked method, so a failure reports which binding needed it.
        target.tvMsgMore = Utils.castView(Utils.findRequiredView(source, R.id.tvMsgMore, "field 'tvMsgMore' and method 'onViewClicked'"), R.id.tvMsgMore, "field 'tvMsgMore'", TextView.class);
        this.tvMsgMoreClickView = target.tvMsgMore;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, and doClick
        // passes the actual clicked view on, so onViewClicked can branch on which view fired.
        target.tvMsgMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tvStatus2, "field 'tvStatus2'", TextView.class);
        target.rvMS = Utils.findRequiredViewAsType(source, R.id.rvMS, "field 'rvMS'", RecyclerView.class);
        target.rvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'rvLike'", RecyclerView.class);
        target.llayLike = Utils.findRequiredViewAsType(source, R.id.llayLike, "field 'llayLike'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvPTMore = Utils.castView(Utils.findRequiredView(source, R.id.tvPTMore, "field 'tvPTMore' and method 'onViewClicked'"), R.id.tvPTMore, "field 'tvPTMore'", TextView.class);
        this.tvPTMoreClickView = target.tvPTMore;
        target.tvPTMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPT = Utils.findRequiredViewAsType(source, R.id.rvPT, "field 'rvPT'", RecyclerView.class);
        target.llayPT = Utils.findRequiredViewAsType(source, R.id.llayPT, "field 'llayPT'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.ivTag1 = Utils.castView(Utils.findRequiredView(source, R.id.ivTag1, "field 'ivTag1' and method 'onViewClicked'"), R.id.ivTag1, "field 'ivTag1'", ImageView.class);
        this.ivTag1ClickView = target.ivTag1;
        target.ivTag1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlayTag = Utils.findRequiredViewAsType(source, R.id.rlayTag, "field 'rlayTag'", RelativeLayout.class);
        // The layout ids guide_viewPager, guide_indicator and llayCJ_QD differ from the field
        // names they feed, so renaming an id in the layout means editing the R.id reference here,
        // not the field.
        target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewPager, "field 'guideViewPager'", WrapContentHeightViewPager.class);
        target.guideIndicator = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'guideIndicator'", FixedIndicatorView.class);
        target.rlayTypeBody = Utils.findRequiredViewAsType(source, R.id.rlayTypeBody, "field 'rlayTypeBody'", RelativeLayout.class);
        target.ivCJ = Utils.castView(Utils.findRequiredView(source, R.id.ivCJ, "field 'ivCJ' and method 'onViewClicked'"), R.id.ivCJ, "field 'ivCJ'", ImageView.class);
        this.ivCJClickView = target.ivCJ;
        target.ivCJ.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivQD = Utils.castView(Utils.findRequiredView(source, R.id.ivQD, "field 'ivQD' and method 'onViewClicked'"), R.id.ivQD, "field 'ivQD'", ImageView.class);
        this.ivQDClickView = target.ivQD;
        target.ivQD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four rlayItem containers and llayYYItems are bound as plain fields; the click
        // handling for that area sits on iv0 to iv3 below, not on the containers.
        target.llayCJQD = Utils.findRequiredViewAsType(source, R.id.llayCJ_QD, "field 'llayCJQD'", LinearLayout.class);
        target.rlayItem0 = Utils.findRequiredViewAsType(source, R.id.rlayItem0, "field 'rlayItem0'", RelativeLayout.class);
        target.rlayItem1 = Utils.findRequiredViewAsType(source, R.id.rlayItem1, "field 'rlayItem1'", RelativeLayout.class);
        target.rlayItem2 = Utils.findRequiredViewAsType(source, R.id.rlayItem2, "field 'rlayItem2'", RelativeLayout.class);
        target.rlayItem3 = Utils.findRequiredViewAsType(source, R.id.rlayItem3, "field 'rlayItem3'", RelativeLayout.class);
        target.llayYYItems = Utils.findRequiredViewAsType(source, R.id.llayYYItems, "field 'llayYYItems'", LinearLayout.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
        target.tvMSMore = Utils.castView(Utils.findRequiredView(source, R.id.tvMSMore, "field 'tvMSMore' and method 'onViewClicked'"), R.id.tvMSMore, "field 'tvMSMore'", TextView.class);
        this.tvMSMoreClickView = target.tvMSMore;
        target.tvMSMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llayMS = Utils.findRequiredViewAsType(source, R.id.llayMS, "field 'llayMS'", LinearLayout.class);
        target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tvStatus3, "field 'tvStatus3'", TextView.class);
        // iv0 through iv3 each get their own listener but share one handler, so the fragment must
        // check which of the four views v is.
        target.iv0 = Utils.castView(Utils.findRequiredView(source, R.id.iv0, "field 'iv0' and method 'onViewClicked'"), R.id.iv0, "field 'iv0'", ImageView.class);
        this.iv0ClickView = target.iv0;
        target.iv0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv1 = Utils.castView(Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'"), R.id.iv1, "field 'iv1'", ImageView.class);
        this.iv1ClickView = target.iv1;
        target.iv1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv2 = Utils.castView(Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'"), R.id.iv2, "field 'iv2'", ImageView.class);
        this.iv2ClickView = target.iv2;
        target.iv2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv3 = Utils.castView(Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'"), R.id.iv3, "field 'iv3'", ImageView.class);
        this.iv3ClickView = target.iv3;
        target.iv3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The red-pack image is both stored in a field and made clickable; its close button is
        // handled differently just below.
        target.ivRedPack = Utils.castView(Utils.findRequiredView(source, R.id.ivRedPack, "field 'ivRedPack' and method 'onViewClicked'"), R.id.ivRedPack, "field 'ivRedPack'", ImageView.class);
        this.ivRedPackClickView = target.ivRedPack;
        target.ivRedPack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlayRedPack is stored only as a field, without a listener.
        target.rlayRedPack = Utils.findRequiredViewAsType(source, R.id.rlayRedPack, "field 'rlayRedPack'", RelativeLayout.class);
        // ivRedPackClose is looked up only for its click, so it is never written to the fragment
        // and is held solely by this binding object.
        this.ivRedPackCloseClickView = Utils.findRequiredView(source, R.id.ivRedPackClose, "method 'onViewClicked'");
        // Clicks on the close button reach the same onViewClicked as every other view, with v
        // being the close button.
        this.ivRedPackCloseClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field. The null check that follows turns a
        // repeated call into an IllegalStateException.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all thirty-seven fragment fields assigned in the constructor, so the fragment
        // keeps no view references past unbind.
        target.convenientBanner = null;
        target.llayBanner = null;
        target.tvStatus1E = null;
        target.tvBanner = null;
        target.tvMsgMore = null;
        target.tvStatus2 = null;
        target.rvMS = null;
        target.rvLike = null;
        target.llayLike = null;
        target.refreshLayout = null;
        target.tvPTMore = null;
        target.rvPT = null;
        target.llayPT = null;
        target.scrollView = null;
        target.ivTag1 = null;
        target.rlayTag = null;
        target.guideViewPager = null;
        target.guideIndicator = null;
        target.rlayTypeBody = null;
        target.ivCJ = null;
        target.ivQD = null;
        target.llayCJQD = null;
        target.rlayItem0 = null;
        target.rlayItem1 = null;
        target.rlayItem2 = null;
        target.rlayItem3 = null;
        target.llayYYItems = null;
        target.countdownView = null;
        target.tvMSMore = null;
        target.llayMS = null;
        target.tvStatus3 = null;
        target.iv0 = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.ivRedPack = null;
        target.rlayRedPack = null;

        // Removes each of the twelve listeners through the stored references, which still point at
        // the views even though the fragment's fields are now null, then drops those references.
        tvMsgMoreClickView.setOnClickListener(null);
        tvMsgMoreClickView = null;
        tvPTMoreClickView.setOnClickListener(null);
        tvPTMoreClickView = null;
        ivTag1ClickView.setOnClickListener(null);
        ivTag1ClickView = null;
        ivCJClickView.setOnClickListener(null);
        ivCJClickView = null;
        ivQDClickView.setOnClickListener(null);
        ivQDClickView = null;
        tvMSMoreClickView.setOnClickListener(null);
        tvMSMoreClickView = null;
        iv0ClickView.setOnClickListener(null);
        iv0ClickView = null;
        iv1ClickView.setOnClickListener(null);
        iv1ClickView = null;
        iv2ClickView.setOnClickListener(null);
        iv2ClickView = null;
        iv3ClickView.setOnClickListener(null);
        iv3ClickView = null;
        ivRedPackClickView.setOnClickListener(null);
        ivRedPackClickView = null;
        // The close button is detached here too; without this the only reference to it would keep
        // its listener, and through it the fragment, attached to the view.
        ivRedPackCloseClickView.setOnClickListener(null);
        ivRedPackCloseClickView = null;
    }
}
