/*
 * Shows the goods under one label id in a two-column grid that loads more items as the user
 * scrolls, inside a header view pager. Paging is by offset: limitStart is 0 for the first page and
 * otherwise the number of items already in the adapter. searchware sends that offset together with
 * the label id. Every reply returns through result(), where limitStart 0 replaces the list and any
 * other value appends to it. Pull-down refresh is disabled in this fragment, so reloading from the
 * start goes through the public onRefresh().
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.Goods;
import com.sytavo.mall.bean.GoodsWare;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.view.HomeGvItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 商品列表
 */

public class GoodsListFragment extends HeaderViewPagerFragment implements AdapterView.OnItemClickListener, IHttpResult {
    Activity mActivity;
    Context context;
    /**
     * The label id from the arguments, sent as warelabelid with every search.
     */
    String id;
    @BindView(R.id.rv)
    RecyclerView rv;

    BaseRecyclerAdapter<Goods> mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新加载控件
    /**
     * Taken from the adapter's list size before each load-more, so a failed load needs no
     * rollback. If 20 items are shown, 20 is sent, and after a failure the next try sends 20
     * again.
     */
    int limitStart = 0;//limitStart偏移量
    View view;
    /**
     * Null until the first reply arrives; it is set before the list is refreshed or appended.
     */
    String imageRootPath = null;

    public static GoodsListFragment newInstance(String id) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs the arguments Bundle that newInstance sets; a fragment built without it has
        // no arguments to read.
        id = getArguments().getString("id");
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
        // The view is cached, so initialView and the first search run once. On later calls the
        // view is only detached from its old parent, since a View can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home_goodslist, container, false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);
            initialView();
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public View getScrollableView() {
        return rv;
    }

    private void initialView() {
        refreshLayout.setEnableRefresh(false);//关闭下拉刷新
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                limitStart = mAdapter.mList.size();
                searchware();
            }
        });

        // The grid is two columns and scrolls vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv.addItemDecoration(new HomeGvItemDecoration());
        rv.setLayoutManager(layoutManager);

        mAdapter = new BaseRecyclerAdapter<Goods>(R.layout.item_home_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Goods model, int position) {
                ImageView goodsImage = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView goodsNameView = (TextView) holder.findViewById(R.id.tvName);
                TextView moneyView = (TextView) holder.findViewById(R.id.tvMoney);
                TextView saleNumView = (TextView) holder.findViewById(R.id.tvSaleNum);
                String url = model.getPic();
                if (!TextUtils.isEmpty(url)) {
                    String URL = imageRootPath + url;
                    GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), URL, R.mipmap.bg_334, goodsImage);
                }
                goodsNameView.setText(model.getName());
                moneyView.setText(String.valueOf(model.getMin_price()));
                saleNumView.setText("已售" + model.getSalenum() + "件");
            }
        };
        rv.setAdapter(mAdapter);
        // BaseRecyclerAdapter takes an AdapterView.OnItemClickListener, so onItemClick's position
        // is an index into mList.
        mAdapter.setOnItemClickListener(this);
        searchware();
    }

    /**
     * Public entry point that restarts from offset 0; result() then replaces the list instead of
     * appending.
     */
    public void onRefresh() {
        limitStart = 0;
        searchware();
    }

    //搜索商品
    private void searchware() {
        IProduct impl = new ProductImpl();
        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
        mParams.put("warelabelid", id);
        mParams.put("limitStart", String.valueOf(limitStart));
        impl.searchware(mActivity, mParams, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String goodsId = mAdapter.mList.get(position).getId();
        GoodsInfoActivity.startActivity(mActivity, goodsId, "");
    }

    @Override
    public void result(Object... objects) {
        // objects[0] is the success flag, objects[1] the request type and objects[2] the result
        // map.
        if ((boolean) objects[0]) {
            int type = (int) objects[1];
            Map<String, Object> reuslt = (Map<String, Object>) objects[2];
            switch (type) {
                case 1:// 分页获取商品列表
                    if (reuslt != null && reuslt.size() != 0) {
                        GoodsWare goodsWare = (GoodsWare) reuslt.get("goodsWare");
                        imageRootPath = goodsWare.getImageRootPath();//取出图片加载的地址
                        // On the first page, pull-up stays on only if a full page came back. Fewer
                        // than PAGE_SIZE items, or none, means everything already fits.
                        if (limitStart == 0) {
                            mAdapter.refresh(goodsWare.getWare());
                            // This clears any no-more-data state left from an earlier load.
                            refreshLayout.setNoMoreData(false);//重置上拉加载
                            if (goodsWare.getWare() != null) {
                                if (goodsWare.getWare().size() < MyConfig.PAGE_SIZE) {
                                    refreshLayout.setEnableLoadMore(false);//关闭上拉加载
                                } else {
                                    refreshLayout.setEnableLoadMore(true);//开启上拉加载
                                }
                            } else {
                                refreshLayout.setEnableLoadMore(false);//关闭上拉加载
                            }
                        } else {
                            ArrayList<Goods> goods = goodsWare.getWare();
                            if (goods != null) {
                                mAdapter.loadMore(goods);
                                // A short appended page is the last one, so the footer shows
                                // no-more-data.
                                if (goods.size() < MyConfig.PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    } else {
                        // An empty result map still stops the footer so it does not keep spinning.
                        refreshLayout.finishLoadMore();
                    }
                    break;
            }
        } else {
            // This marks the load-more as failed. limitStart is left as it is, because the next
            // load-more recomputes it from the list size.
            refreshLayout.finishLoadMore(false);
        }
    }
}
