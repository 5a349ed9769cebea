/*
 * Shows a paged, pull-to-refresh list of stores that run lucky draws, fetched through LuckyImpl
 * with this activity as the IHttpResult callback. Refresh sets page to 1 and load-more increments
 * it; both then call getLocalLuckdraw. result() then replaces or appends the adapter list, or
 * calls finishRequestFailed to roll the page back. Tapping a row opens that store's draw page if a
 * user is logged in, and login otherwise. Swiping a row shows a share button that rebuilds a link
 * from the item's url query and opens a share board. Each response sets imageRootPath, which
 * onBindViewHolder prefixes to every logo.
 */
package com.sytavo.mall.activity.lucky;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.WebPublicActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ILucky;
import com.sytavo.mall.api.impl.LuckyImpl;
import com.sytavo.mall.bean.Store;
import com.sytavo.mall.bean.lucky.StoreLuckyList;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.view.MyLoadingLayout;
import com.sytavo.mall.view.UmengCustomShareBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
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

public class StoreLuckyListActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lv)
    SwipeMenuRecyclerView lv;
    @BindView(R.id.loading)
    MyLoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page last requested; onLoadMore raises it before the call and finishRequestFailed
     * lowers it again, so a failed load-more does not skip a page.
     */
    int page = 1;
    BaseRecyclerAdapter<Store> mAdapter = null;
    /**
     * Empty until the first successful response sets it from the list payload, so rows bound
     * before then get only the bare logo path.
     */
    String imageRootPath = "";

    /**
     * 侧滑菜单
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // One right-side button of fixed dp_75 width that fills the row height; its position 0
            // is what the click listener checks for.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);

            // 右侧添加一个菜单。
            SwipeMenuItem rightMoreItem = new SwipeMenuItem(StoreLuckyListActivity.this)
                    .setBackground(getResources().getDrawable(R.color.color_ea4e3d))
                    .setText("分享")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(rightMoreItem); // 添加一个按钮到右侧菜单。
        }
    };

    /**
     * 菜单点击
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        // The menu is closed first. Only direction -1 (the right menu) with item 0 is handled, so
        // any other bridge position does nothing.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            //关闭菜单
            menuBridge.closeMenu();
            /**
             * 仅支持右侧
             */
            int direction = menuBridge.getDirection();
            /**
             * 第一个item
             */
            int menuPosition = menuBridge.getPosition();

            /**
             * 右侧(-1)+第一个菜单
             */
            if (direction == -1 && menuPosition == 0) {
                // Sharing reads getUrl(), while a row tap opens getLucky_draw_url(); an empty url
                // makes the swipe button do nothing.
                String lucky_draw_url = mAdapter.mList.get(adapterPosition).getUrl();
                if (!TextUtils.isEmpty(lucky_draw_url)) {
                    String share_title = StringUtil.getUrlValueByName(lucky_draw_url,"shop_share_title");
                    String share_content = StringUtil.getUrlValueByName(lucky_draw_url,"shop_share_content");
                    String share_pic = StringUtil.getUrlValueByName(lucky_draw_url,"shop_share_pic");
                    String shop_url_base64 = StringUtil.getUrlValueByName(lucky_draw_url,"shop_url");
                    // Keeps the part before the last "?" and replaces the whole query with
                    // shop_url alone, so the title, content and pic parameters are left out of the
                    // link, e.g. "a/b?shop_url=X&shop_share_title=T" becomes "a/b?shop_url=X".
                    String share_url = lucky_draw_url.substring(0,lucky_draw_url.lastIndexOf("?")) + "?shop_url=" + shop_url_base64;
                    dialogShowShare(share_title,share_content,share_url,share_pic);
                }
            }
        }
    };

    /**
     * Passes no extras; the list comes entirely from the network requests started in init.
     */
    public static final void startActivity(Context ctx){
        Intent intent = new Intent(ctx, StoreLuckyListActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storelucky_list);
        ButterKnife.bind(this);
        init();
    }

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this,R.color.white, true, true);
        tvTitle.setText("抽奖专区");
        tvLeft.setVisibility(View.VISIBLE);

        // Sets the text the loading layout shows when result() calls showEmpty for an empty first
        // page.
        initLoadingShow(loading,"暂无抽奖活动","");

        // 如果固定大小，那么对RecyclerView进行优化。
        lv.setHasFixedSize(true);
        lv.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        lv.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {// 这里的position为adapter的position，Item的position。
                // Login is checked at tap time, not at list load, so a logged-out user still sees
                // the list but is sent to LoginActivity; the 1 is passed unchanged to
                // WebPublicActivity.
                if (BaseApplication.getInstance().userInfo != null) {
                    String lucky_draw_url = mAdapter.mList.get(position).getLucky_draw_url();
                    WebPublicActivity.startActivity(StoreLuckyListActivity.this,lucky_draw_url,1);
                } else {
                    LoginActivity.startActivity(StoreLuckyListActivity.this);
                }
            }
        });
        // 添加分隔线。
        lv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.main_color_bg))
                .sizeResId(R.dimen.dp_6)
                .build());

        // 设置监听器。
        lv.setSwipeMenuCreator(mSwipeMenuCreator);
        // 菜单点击监听。
        lv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The adapter is assigned inside the setAdapter call, so mAdapter exists before any click
        // or result callback reads mAdapter.mList.
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<Store>(R.layout.item_stroe_lucky) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Store model, int position) {
                ImageView iv = (ImageView) holder.findViewById(R.id.iv);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvHint = (TextView) holder.findViewById(R.id.tvHint);

                String imageUrl = imageRootPath +model.getLogo();
                String storeName = model.getStore_name();
                // Builds "label | zone | distance", adding each part only when it is non-empty;
                // the separator follows the label and the zone, so when juli is empty the hint
                // ends in " | ".
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(model.getLabel_name())){
                    sb.append(model.getLabel_name());
                    sb.append(" | ");
                }
                if (!TextUtils.isEmpty(model.getBusiness_zone())){
                    sb.append(model.getBusiness_zone());
                    sb.append(" | ");
                }
                if (!TextUtils.isEmpty(model.getJuli())){
                    // juli is treated as metres. "1530" goes to Arithmetic.div(1530, 1000, 1) and
                    // then "km" is added; "850" is appended as a double, giving "850.0m".
                    double value = Double.parseDouble(model.getJuli());
                    if (value >= 1000){
                        sb.append(Arithmetic.div(value,1000,1));
                        sb.append("km");
                    } else {
                        sb.append(value);
                        sb.append("m");
                    }
                }

                tvName.setText(storeName);
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),imageUrl,R.mipmap.bg_334,iv);
                tvHint.setText(sb.toString());
            }
        });

        // Lets the footer request the next page by itself when the list is scrolled to the end.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets to the first page so result() replaces the list instead of appending to
                // it.
                page = 1;
                getLocalLuckdraw();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request, so result() sees page > 1 and appends;
                // finishRequestFailed undoes it on failure.
                page++;
                getLocalLuckdraw();
            }
        });

        // The progress toast is hidden at the end of every result() call, whether it succeeded or
        // failed.
        showProgressToast(this);
        getLocalLuckdraw();
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取本地门店抽奖 列表
     */
    void getLocalLuckdraw() {
        // The only request parameter is page. This activity is passed both as the context and as
        // the IHttpResult that receives result().
        ILucky iLucky = new LuckyImpl();
        LinkedHashMap<String,String> map = new LinkedHashMap<>();
        map.put("page",String.valueOf(page));
        iLucky.getLocalLuckdraw(this,map,this);
    }

    @Override
    public void result(Object... numbers) {
        // numbers holds the success flag, the status code and the data map, in that order. Only
        // flag true with status 2 and a non-empty map counts as data; anything else goes to
        // finishRequestFailed.
        boolean flag = (boolean) numbers[0];
        int statuesCode = (int) numbers[1];
        if (flag) {
            Map<String, Object> data = (Map<String, Object>) numbers[2];
            if (statuesCode ==2 && data != null && data.size() != 0) {
                StoreLuckyList slList = (StoreLuckyList) data.get("storeLuckyList");
                ArrayList<Store> list = slList.getList();
                imageRootPath = slList.getImageRootPath();
                // Page 1 replaces the whole list and closes the refresh header; a later page
                // appends and closes the load-more footer.
                if (page == 1) {
                    //刷新
                    if (list != null && list.size() != 0) {
                        loading.showContent();
                        // A first page shorter than PAGE_SIZE means there are no more pages. An
                        // empty first page switches load-more off and shows the empty view.
                        if (list.size() < MyConfig.PAGE_SIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                        loading.showEmpty();
                    }
                    // Both branches leave the adapter holding exactly the new list: assigning
                    // mList when items exist, or refresh() for an empty adapter.
                    if (mAdapter.mList != null && mAdapter.mList.size() != 0) {
                        mAdapter.mList = list;
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.refresh(list);
                    }
                    refreshLayout.finishRefresh();
                    // Set after finishRefresh. It is true only for a non-empty short page, so a
                    // full first page clears an earlier end-of-list flag and lets loading go on.
                    refreshLayout.setNoMoreData(list != null && list.size() != 0 && list.size() < MyConfig.PAGE_SIZE);
                } else {
                    //加载
                    if (list != null) {
                        mAdapter.loadMore(list);
                        if (list.size() < MyConfig.PAGE_SIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            } else {
                finishRequestFailed();
            }
        } else {
            finishRequestFailed();
        }
        hideProgressToast();
    }

    /**
     * On page > 1 it undoes onLoadMore's increment so the next pull asks for the same page again;
     * on page 1 it only closes the refresh header and leaves the loading layout as it was.
     */
    private void finishRequestFailed() {
        if (page > 1) {
            page--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Needs a logged-in user because the share code comes from that user. It adds "sharecode" with
     * "&" when targetUrl already has a query, else with "?"; e.g. "a/b?shop_url=X" becomes
     * "a/b?shop_url=X&sharecode=C".
     */
    private void dialogShowShare(String shareTitle, String shareContent, String targetUrl, String shareImage) {
        if (BaseApplication.getInstance().userInfo != null) {
            //拼接小店推广链接方式：保持之前原链接不动，后面直接拼接 ?sharecode=xxxxxx
            if (targetUrl.contains("?")) {
                targetUrl += "&" + "sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
            } else {
                targetUrl += "?" + "sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
            }
            UmengCustomShareBoard customShareBoard = new UmengCustomShareBoard(this);
            customShareBoard.setShareContent(shareContent,shareTitle,targetUrl,shareImage,null);
            customShareBoard.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customShareBoard.setCanceledOnTouchOutside(true);
            customShareBoard.setCancelable(true);
            customShareBoard.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
            customShareBoard.show();

            // The layout params are changed after show(), stretching the board to the width
            // getWindowWidth() returns.
            WindowManager.LayoutParams layoutParams = customShareBoard.getWindow().getAttributes();
            layoutParams.width = getWindowWidth();
            customShareBoard.getWindow().setAttributes(layoutParams);
        } else {
            LoginActivity.startActivity(this);
        }
    }
}
