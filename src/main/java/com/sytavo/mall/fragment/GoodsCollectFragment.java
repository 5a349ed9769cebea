/*
 * Shows the user's collected goods in a paged, swipeable list. The user can open an item or cancel
 * its collection from a swipe button. Pull-down refresh sets page to 1 and pull-up adds one to it,
 * and both then call getwarecollect. That reply and the reply to collectcancel both come back
 * through result(), which tells them apart by the type code in objects[1]. The page counter and
 * loadMorePending are shared between the listeners and result(), so a load-more that brings
 * nothing can step the page back, and a successful cancel starts a full refresh. The host activity
 * must be a MyCollectNewActivity, because the loading, progress and navigation calls are cast to
 * it.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.MyCollectNewActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.Collect;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.MyLoadingLayout;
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

/**
 * The fragment is itself the IHttpResult callback passed to every ProductImpl request, so both
 * request kinds end in result().
 */
public class GoodsCollectFragment extends Fragment implements IHttpResult {
    /**
     * Set in onAttach; used for requests, image loading and the casts to the host activity.
     */
    Activity mActivity;
    Context context;

    @BindView(R.id.loading)
    MyLoadingLayout loading;//布局加载
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新加载控件
    @BindView(R.id.lv)
    SwipeMenuRecyclerView lv;//list_view

    private BaseRecyclerAdapter<Collect> mAdapter;
    Unbinder unbinder;
    View view;
    /**
     * The 1-based page number sent with each list request. It is reset to 1 on refresh, raised by
     * one on load-more, and stepped back when a load-more brings no page.
     */
    int page = 1;
    /** Set while a load-more request is outstanding, so an unsuccessful one can step the page back. */
    boolean loadMorePending;

    public static GoodsCollectFragment newInstance() {
        GoodsCollectFragment fragment = new GoodsCollectFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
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
        // The inflated view is cached in the field, so initialView and the first request run only
        // once even if the view is requested again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_collect_list, container, false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);
            initialView();
        }
        // A View can have only one parent, so the cached view is detached from its old container
        // before it is returned for a new one; otherwise adding it would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding again on every call gives a fresh Unbinder for onDestroyView, which clears the
        // bound fields each time the view is destroyed.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Sets up the loading states, the list, the swipe menu, the adapter and the refresh listeners,
     * in that order. It then starts the first request under a progress toast, which result()
     * hides.
     */
    private void initialView() {
        // 初始化加载loading
        ((MyCollectNewActivity) mActivity).initLoadingShow(loading, "暂无收藏", "去首页逛逛");
        loading.setEmptyBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyCollectNewActivity) mActivity).topIntentTo(mActivity, MainActivity.class, "1");
            }
        });

        //列表
        lv.setHasFixedSize(true);
        lv.setLayoutManager(new LinearLayoutManager(mActivity));
        lv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(getResources().getColor(R.color.main_color_bg))
                .sizeResId(R.dimen.dp_10)
                .build());

        lv.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int adapterPosition) { // 单击。
                // The adapter position is used directly as the index into mList; an item whose
                // ware_id is empty does not open a detail page.
                String wareId = mAdapter.mList.get(adapterPosition).getWare_id();
                if (!TextUtils.isEmpty(wareId))
                    GoodsInfoActivity.startActivity(mActivity, wareId, "");
            }
        });
        // 创建菜单：
        lv.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置监听器
        lv.setSwipeMenuItemClickListener(mMenuItemClickListener);

        // The adapter is assigned inline, so mAdapter exists before any row is bound or clicked.
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<Collect>(R.layout.item_goods_collect) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Collect model, int pos) {

                ImageView goodsImage = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView goodsNameView = (TextView) holder.findViewById(R.id.tvGoodsName);
                TextView priceView = (TextView) holder.findViewById(R.id.tvPrice);

                TextView sizeNameView = (TextView) holder.findViewById(R.id.tvSizeName);
                sizeNameView.setVisibility(View.GONE);//规格不显示,所以隐藏

                String pic = model.getPic();
                // The URL is imageRootPath followed by pic, so a root of "img/" and a pic of
                // "a.jpg" load "img/a.jpg". Rows with no pic skip the load.
                if (!TextUtils.isEmpty(pic)) {
                    String url = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(mActivity, url, R.mipmap.bg_334, goodsImage);
                }
                goodsNameView.setText(model.getWare_name());
                priceView.setText(getString(R.string.str_yuan_symbol) + model.getMinprice());
            }
        });

        // Load-more starts enabled; result() switches it off when the first page comes back empty.
        refreshLayout.setEnableLoadMore(true);//开启上拉加载
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page; result() treats page 1 as a
                // replace rather than an append.
                page = 1;
                getwarecollect();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and the flag lets result() undo it: if
                // page 2 fails, page drops back to 1, so the next pull-up asks for 2 again.
                page += 1;
                loadMorePending = true;
                getwarecollect();
            }
        });
        ((MyCollectNewActivity) mActivity).showProgressToast(mActivity);
        getwarecollect();
    }

    // 菜单创建器。
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // 75dp is converted to pixels so the button has the same physical width at every
            // screen density.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                // Only this one right-side item is added, so right direction with menu position 0
                // in the click listener always means this button.
                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                        .setBackground(getResources().getDrawable(R.color.color_bfbfbf))
                        .setText("取消\n收藏") // 文字，还可以设置文字颜色，大小等。。
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
            }
        }
    };

    // 菜单点击监听。
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first so the row slides back while the cancel request runs.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                ((MyCollectNewActivity) mActivity).showProgressToast(mActivity, "正在取消..");
                // The item's ware_id is read from mList at the clicked adapter position;
                // collectcancel shows its own progress toast as well.
                String wareid = mAdapter.mList.get(adapterPosition).getWare_id();
                collectcancel(wareid);
            }
        }
    };

    /**
     * Starts empty and is replaced from each list reply before the adapter refresh, so rows bound
     * from that reply use the new root.
     */
    String imageRootPath = "";

    private void getwarecollect() {
        IProduct impl = new ProductImpl();
        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
        // The page goes as a string parameter; the reply comes back to result() with type 1.
        mParams.put("page", page + "");
        impl.getwarecollect(mActivity, mParams, this);
    }

    //菜单取消收藏
    public void collectcancel(final String wareid) {
        ((MyCollectNewActivity) mActivity).showProgressToast(mActivity);
        IProduct impl = new ProductImpl();
        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
        mParams.put("wareid", wareid);
        impl.collectcancel(mActivity, mParams, this);
    }

    @Override
    public void result(Object... objects) {
        // Unbinding clears the bound views, so a null refreshLayout means the view has been
        // destroyed. Only the page rollback and hiding the progress are done here, because the
        // widgets can no longer be touched.
        if (refreshLayout == null) {// 视图已解绑
            if (loadMorePending) {
                loadMorePending = false;
                page -= 1;
            }
            ((MyCollectNewActivity) mActivity).hideProgressToast();
            return;
        }
        // objects[0] is the success flag, objects[1] the request type and objects[2] the result
        // map.
        if ((boolean) objects[0]) {
            int type = (int) objects[1];
            Map<String, Object> reuslt = (Map<String, Object>) objects[2];
            switch (type) {
                case 6:// 取消收藏
                    if (reuslt != null && reuslt.size() != 0) {
                        JsonBean bean = (JsonBean) reuslt.get("jsonBean");
                        String code = bean.getCode();
                        // Only code "0" reloads the list; the server message is toasted in either
                        // case.
                        if ("0".equals(code)) {//取消收藏成功
                            // autoRefresh runs the OnRefreshListener, which sets page to 1 and
                            // reloads, so the cancelled item drops out of the list.
                            refreshLayout.autoRefresh();
                        }
                        ToastUtil.getToastUtil().showToast(mActivity, "" + bean.getMsg());
                    }
                    break;
                case 1:// 获取商品收藏列表
                    if (reuslt != null && reuslt.size() != 0) {
                        ArrayList<Collect> wares = (ArrayList<Collect>) reuslt.get("collects");
                        imageRootPath = (String) reuslt.get("imageRootPath");//取出图片加载的地址

                        // A page-1 reply replaces the whole list. An empty list shows the empty
                        // state and turns off pull-up, so there is nothing further to load.
                        if (page == 1) {//刷新请求
                            if (wares == null || wares.size() == 0) {
                                loading.showEmpty();//显示空数据
                                refreshLayout.setEnableLoadMore(false);//关闭上拉加载
                            } else {
                                loading.showContent();//显示当前内容
                                refreshLayout.setEnableLoadMore(true);//开启上拉加载
                            }
                            mAdapter.refresh(wares);
                            refreshLayout.finishRefresh();
                            // This clears any earlier finishLoadMoreWithNoMoreData, so pull-up
                            // works again after a refresh.
                            refreshLayout.setNoMoreData(false);
                        } else {//加载更多时
                            // The flag is cleared once a page has been served, even an empty one,
                            // so the rollback below does not undo a page the server did return.
                            loadMorePending = false;
                            if (wares != null) {
                                mAdapter.loadMore(wares);
                                // A short page is the last one: with a PAGE_SIZE of 10 and 7 items
                                // returned, the footer switches to no-more-data.
                                if (wares.size() < MyConfig.PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                    break;
            }

        }
        // This runs after every reply, success or failure, so the refresh header never stays
        // spinning.
        refreshLayout.finishRefresh();
        // The flag is still set only when a list reply failed or carried an empty map. The type
        // check keeps a cancel reply that arrives during a load-more from rolling the page back.
        if (loadMorePending && (int) objects[1] == 1) {
            // The load-more request brought no page, so the page is stepped back and the footer
            // stopped.
            loadMorePending = false;
            page -= 1;
            refreshLayout.finishLoadMore();
        }
        ((MyCollectNewActivity) mActivity).hideProgressToast();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields; result() relies on that to detect a reply that
        // arrives after the view is gone.
        unbinder.unbind();
    }
}
