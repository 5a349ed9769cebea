/*
 * Shows a paged list of flash-sale coupons inside a SecondsKillListActivity host, which several
 * methods cast mActivity to. Each row is bound to its coupon: a type label and color, price, sold
 * percentage, buy-button state and an expandable rule text. A right swipe menu opens a share
 * board. Pull-to-refresh and load-more both go through couponspikewarelist. That method passes
 * this fragment as the IHttpResult callback, so responses return to result(), which fills the
 * adapter and ends the refresh state. page and marketing_id are shared by the request code, the
 * listeners and result(). couponspikewarelist must be called once with a marketing id before
 * refresh or load-more can send a useful request.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.qjsh.QuanPayListActivity;
import com.sytavo.mall.activity.seconds_kill.SecondsKillListActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IKill;
import com.sytavo.mall.api.impl.KillImpl;
import com.sytavo.mall.bean.qjsh.QuanBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.view.MyLoadingLayout;
import com.sytavo.mall.view.UmengCustomShareBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 优惠券列表
 */

public class KillQuanListFragment extends Fragment implements IHttpResult {

    /**
     * Set by the onAttach(Context) overload; used for the divider builder.
     */
    Context context;
    /**
     * Set by the onAttach(Activity) overload; used to start activities and build the share dialog,
     * and cast to SecondsKillListActivity for loading, width and toast helpers.
     */
    Activity mActivity;

    /**
     * Cached root view, so later onCreateView calls reuse the same inflated and bound hierarchy
     * instead of inflating again.
     */
    View view;

    @BindView(R.id.lv)
    SwipeMenuRecyclerView lv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    MyLoadingLayout loading;
    /**
     * Holds the loaded coupon items; row click handlers read from its mList by adapter position.
     */
    public BaseRecyclerAdapter<QuanBean.QuanBeanItem> mAdapter = null;
    /**
     * Page number of the next request: reset to 1 on refresh, incremented before load-more, and
     * rolled back by result() when a load-more fails.
     */
    public int page = 1;
    /**
     * Stored by couponspikewarelist and reused by the refresh and load-more listeners; it is null
     * until that method has been called once.
     */
    String marketing_id;

    public static KillQuanListFragment newInstance() {
        Bundle args = new Bundle();
        KillQuanListFragment fragment = new KillQuanListFragment();
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        this.mActivity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, ButterKnife binding and initialView run only the first time, so listeners and
        // item decorations are not added twice when the view is recreated.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_kill_quan_list, container, false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);
            initialView();
        }

        // A reused view may still be attached to the previous container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        return view;

    }

    private void initialView() {
        ((SecondsKillListActivity) mActivity).initLoadingShow(loading, "暂无秒杀好券", "");

        lv.setHasFixedSize(true);
        lv.setLayoutManager(new LinearLayoutManager(mActivity));
        lv.setSwipeMenuCreator(mSwipeMenuCreator);
        lv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        lv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(getResources().getColor(R.color.main_color_bg))
                .sizeResId(R.dimen.dp_6)
                .build());
        mAdapter = new BaseRecyclerAdapter<QuanBean.QuanBeanItem>(R.layout.item_quan_ms) {
            @Override
            protected void onBindViewHolder(final SmartViewHolder holder, final QuanBean.QuanBeanItem model, final int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                ImageView ivArrow = (ImageView) holder.findViewById(R.id.ivArrow);
                RelativeLayout rlayType = (RelativeLayout) holder.findViewById(R.id.rlayType);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                RelativeLayout rlayHead = (RelativeLayout) holder.findViewById(R.id.rlayHead);
                View line = holder.findViewById(R.id.line);
                TextView tvHine = (TextView) holder.findViewById(R.id.tvHine);
                View line2 = holder.findViewById(R.id.line2);
                TextView tvMoneyHint = (TextView) holder.findViewById(R.id.tvMoneyHint);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                LinearLayout llayHint = (LinearLayout) holder.findViewById(R.id.llayHint);
                ProgressBar progressBar = (ProgressBar) holder.findViewById(R.id.progressBar);
                TextView tvProgress = (TextView) holder.findViewById(R.id.tvProgress);
                TextView tvProgressHint = (TextView) holder.findViewById(R.id.tvProgressHint);

                RelativeLayout llay22 = (RelativeLayout) holder.findViewById(R.id.llay22);
                TextView tvLimitTime = (TextView) holder.findViewById(R.id.tvLimitTime);
                LinearLayout llay0 = (LinearLayout) holder.findViewById(R.id.llay0);
                TextView btMoney = (TextView) holder.findViewById(R.id.btMoney);
                LinearLayout llay = (LinearLayout) holder.findViewById(R.id.llay);
                RelativeLayout rlayFooter = (RelativeLayout) holder.findViewById(R.id.rlayFooter);

                // Concatenating with "" means a null rule description renders as the text "null"
                // rather than failing.
                tvHine.setText(Html.fromHtml(model.getRule_description() + ""));


                String src = model.getPic();

                GlideUtils.getGlideUtils().loadGlide(mActivity, src, R.mipmap.bg_334, ivGoods);

                tvName.setText(model.getTitle() + "");

                // unknown card types keep their raw code as label
                String name = model.getCard_type();
                // Default background for card types other than 1, 3 and 7; getCard_type must be
                // non-null, because a switch on a String dereferences it.
                String profix = "#ffffff";
                switch (name) {
                    case "1":
                        name = "代金券";
                        profix = "#ED782F";
                        break;
                    case "3":
                        name = "折扣券";
                        profix = "#81C4C6";
                        break;
                    case "7":
                        name = "满减券";
                        profix = "#BC9CF8";
                        break;
                }
                tvType.setText(name);
                tvType.setBackgroundColor(Color.parseColor(profix));
                model.getCoupon_type();
                String coupon = model.getMarketing_price();
                // A null or empty price is shown as "0".
                if (TextUtils.isEmpty(coupon)) {
                    coupon = "0";
                }

                model.getGolden_beans_num();

                tvLimitTime.setText("该券有效期至：" + model.getEndtime());

                tvMoney.setText(coupon);

                // sold is used directly as a percentage: for example 45 gives the text "已抢45%" and
                // progress 45.
                int proValue = model.getSold();
                String sold = "已抢" + proValue + "%";
                String tip = "";
                // Timestatus 2 marks a not-yet-started sale. This branch does not touch the
                // enabled flag, so on a recycled row the click handler's own timestatus check is
                // what blocks buying.
                if (model.getTimestatus() == 2) {
                    tip = "即将开始";
                    btMoney.setBackgroundResource(R.drawable.shape_btn_cccccc_18dp);
                    btMoney.setTextColor(getResources().getColor(R.color.white));
                } else {
                    // Only exactly 100 counts as sold out; 99 still shows the active "马上抢" style.
                    if (proValue == 100) {
                        tip = "已抢光";
                        btMoney.setEnabled(false);
                        btMoney.setBackgroundResource(R.drawable.shape_btn_cccccc_18dp);
                        btMoney.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tip = "马上抢";
                        btMoney.setEnabled(true);
                        btMoney.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_18dp);
                        btMoney.setTextColor(getResources().getColor(R.color.color_775823));
                    }
                }
                btMoney.setText(tip);
                progressBar.setProgress(proValue);
                tvProgress.setText(sold);

                // When expanded, the rule text and second divider are shown, and head and footer
                // get top-only and bottom-only rounded backgrounds so they read as one card. When
                // collapsed, both get fully rounded backgrounds.
                if (model.isOpen()) {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt);
                    tvHine.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_top_l_r_bg);
                    rlayFooter.setBackgroundResource(R.drawable.shape_color_white_8dp_bottom_l_r_bg);

                } else {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt_bottom);
                    tvHine.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_bg);
                    rlayFooter.setBackgroundResource(R.drawable.shape_color_white_8dp_bg);
                }

                // The bound position is kept in the tag so the shared click logic knows which
                // item's open flag to flip; notifyDataSetChanged then rebinds every row.
                ivArrow.setTag(position);
                ivArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() == null) {
                            return;
                        }
                        int pos = (int) v.getTag();
                        boolean isOpen = mAdapter.mList.get(pos).isOpen();
                        mAdapter.mList.get(pos).setOpen(!isOpen);
                        mAdapter.notifyDataSetChanged();
                    }
                });

                // Upcoming sales ignore clicks. A logged-in user is sent to QuanPayListActivity
                // with the item's id, base shop id and price (empty becomes "0"), read from the
                // list at the bound position. Anyone else goes to login.
                btMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.getTimestatus() == 2) {
                            return;
                        }
                        if (BaseApplication.getInstance().userInfo != null) {
                            String marketingid = mAdapter.mList.get(position).getId();
                            String shopid = mAdapter.mList.get(position).getShopid_base();
                            String coupon = mAdapter.mList.get(position).getMarketing_price();
                            if (TextUtils.isEmpty(coupon)) {
                                coupon = "0";
                            }

                            QuanPayListActivity.startActivity(mActivity, coupon, marketingid, shopid, 2, "1");


                        } else {
                            LoginActivity.startActivity(mActivity);
                        }
                    }
                });
            }
        };

        lv.setAdapter(mAdapter);


        // Load-more increments page before sending, so the request carries the next page number;
        // refresh restarts from page 1 and replaces the list in result().
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                couponspikewarelist(marketing_id);
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page = page + 1;
                couponspikewarelist(marketing_id);
            }

        });

    }

    /**
     * Builds one right-side "分享" item, dp_75 wide and full row height, for every view type; its
     * click is handled by mMenuItemClickListener at menu position 0.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int weight = getResources().getDimensionPixelSize(R.dimen.dp_75);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                    .setBackground(getResources().getDrawable(R.color.color_ea4e3d))
                    .setText("分享")
                    .setTextColor(Color.WHITE)
                    .setWidth(weight)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单中。

        }
    };


    /**
     * Only the first right-side item is handled; other directions or positions just close the
     * menu.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        /**
         * RecyclerView的Item的Menu点击。
         *
         * @param menuBridge 菜单条目的操作者，包括关闭菜单，获取被点击的菜单的Position和Direction。
         * @param position   RecyclerView的Item的position。
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                switch (menuPosition) {
                    case 0: {
                        QuanBean.QuanBeanItem model = mAdapter.mList.get(position);

                        // Maps the card type to the same labels used on the row; any other code is
                        // passed to the share board as the raw string.
                        String title = model.getCard_type();
                        switch (title) {
                            case "1":
                                title = "代金券";
                                break;
                            case "3":
                                title = "折扣券";
                                break;
                            case "7":
                                title = "满减券";
                                break;
                        }

                        String mTitle = model.getTitle();
                        String mUrl = model.getUrl();
                        String mImgUrl = model.getPic();
                        dialogShowShare(title, mTitle, mUrl, mImgUrl);
                        break;
                    }
                }
            }
        }
    };


    /**
     * If a user is logged in, their share code is appended as a query parameter, with "&" or "?"
     * chosen by whether url already has "?". For example "…/c?id=5" becomes
     * "…/c?id=5&sharecode=X", and "…/c" becomes "…/c?sharecode=X". url must be non-null. The
     * dialog is then shown untitled and cancelable.
     */
    private void dialogShowShare(String title, String urlTitle, String url, String imgUrl) {
        if (BaseApplication.getInstance().userInfo != null) {
            if (url.contains("?")) {
                url = url + "&sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
            } else {
                url = url + "?sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
            }
        }

        UmengCustomShareBoard shareBoard = new UmengCustomShareBoard(mActivity);
        shareBoard.setShareContent(urlTitle, title, url, (imgUrl), null);
        shareBoard.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareBoard.setCanceledOnTouchOutside(true);
        shareBoard.setCancelable(true);
        shareBoard.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
        shareBoard.show();

        // The window width is set to the host's reported window width after show(), through the
        // current attributes.
        WindowManager.LayoutParams p = shareBoard.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = (int) ((SecondsKillListActivity) mActivity).getWindowWidth();

        shareBoard.getWindow().setAttributes(p); //设置生效
    }

    /**
     * Sends marketing_id and the current page as ordered parameters, with this fragment as the
     * callback; the reply arrives in result().
     */
    public void couponspikewarelist(String marketing_id) {
        this.marketing_id = marketing_id;
        IKill iKill = new KillImpl();
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("marketing_id", marketing_id);
        hashMap.put("page", String.valueOf(page));
        iKill.couponspikewarelist(mActivity, hashMap, this);
    }

    /**
     * obs holds a success flag, a request code and a result map; only request code 2 updates the
     * list. The progress toast is hidden after every result, success or failure.
     */
    @Override
    public void result(Object... obs) {

        Boolean isTrue = (Boolean) obs[0];
        if (isTrue) {
            int what = (int) obs[1];
            Map<String, Object> backMap = (Map) obs[2];
            if (what == 2) {
                // A null or empty map shows the empty state and disables load-more.
                if (backMap == null || backMap.size() == 0) {
                    refreshLayout.finishRefresh();
                    loading.showEmpty();
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    ArrayList<QuanBean.QuanBeanItem> quanBeanItems = (ArrayList<QuanBean.QuanBeanItem>) backMap.get("quanBeanItems");
                    // The first page replaces the adapter contents. Load-more is enabled only when
                    // that page has items, and the no-more-data footer is cleared from any earlier
                    // end of list.
                    if (page == 1) {
                        if (quanBeanItems == null || quanBeanItems.size() == 0) {
                            loading.showEmpty();
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            loading.showContent();
                            refreshLayout.setEnableLoadMore(true);
                        }
                        mAdapter.refresh(quanBeanItems);
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    } else {
                        if (quanBeanItems != null) {
                            mAdapter.loadMore(quanBeanItems);
                            // A page shorter than PAGE_SIZE is taken as the last page, so the
                            // footer switches to its no-more-data state.
                            if (quanBeanItems.size() < (MyConfig.PAGE_SIZE)) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                }



            }
        } else {
            // On a failed load-more, page is rolled back: if the request for page 3 fails, page
            // returns to 2, and the next load-more asks for 3 again. Either way the refresh or
            // load-more is finished as failed.
            if (page > 1) {
                page = page - 1;
                refreshLayout.finishLoadMore(false);
            } else {
                refreshLayout.finishRefresh(false);
            }
            // The empty view is shown only if nothing has been loaded; an existing list stays
            // visible.
            if (mAdapter.getItemCount() == 0) {
                loading.showEmpty();
            }
        }
        ((SecondsKillListActivity) mActivity).hideProgressToast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pair request 1 and result 11 triggers autoRefresh, which runs onRefresh and reloads
        // from page 1.
        if (requestCode == 1 && resultCode == 11) {
            refreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
