/*
 * Runs a two-pane goods browser: a list of top-level categories on the left, and on the right
 * either a three-column grid of subcategories or a two-column, paged goods grid with sort buttons.
 * onCreate binds the views, and init wires up the adapters and listeners and then requests the
 * categories. Every server reply comes back through result, which branches on an action code: 1
 * for categories, 2 for a goods page and 7 for add-to-cart. Category clicks, sort clicks,
 * pull-to-refresh and load-more change the shared query fields (page, ware_order, waretypeid) and
 * then call getwarelist. The reply to that call fills, replaces or extends the goods grid
 * according to page. imageRootPath comes from the category reply and prefixes the image names in
 * both grids.
 */
package com.sytavo.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.ICart;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.CartImpl;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.bean.WareList;
import com.sytavo.mall.bean.WareType;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 商品分类界面
 */
public class GoodsCategoriesActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lvClass)
    ListView lvClass;
    @BindView(R.id.lvGoods)
    RecyclerView lvGoods;
    @BindView(R.id.tvDefaultSort)
    TextView tvDefaultSort;
    @BindView(R.id.tvXLiangSort)
    TextView tvXLiangSort;
    @BindView(R.id.tvPriceSort)
    TextView tvPriceSort;
    @BindView(R.id.llayGoods)
    LinearLayout llayGoods;
    @BindView(R.id.rvTwoType)
    RecyclerView rvTwoType;

    /**
     * Adapters for the three lists. twoTypeAdapter is also refreshed from the category click
     * handler and from result, so it must be created in init before either of those can run.
     */
    BaseRecyclerAdapter<WareType.GType> classBaseRecyclerAdapter;
    BaseRecyclerAdapter<WareType.GTwoType> twoTypeAdapter = null;
    BaseRecyclerAdapter<Ware> goodsBaseRecyclerAdapter;

    /**
     * 仓库图片路径跟目录
     */
    String imageRootPath;

    /**
     * Page of goods being requested. New queries reset it to 1 and load-more adds 1. A failed
     * goods request rolls it back by 1 when it is above 1, so a failed load-more can be retried.
     */
    int page = 1;//第一页
    String name = "";// 商品名称模糊搜索
    String type = "";// 不传所有 0普通物品 1虚拟物品
    String supplierid = "";// 供应商
    /**
     * This screen only ever sets "" (default), "0", "1" or "2". The other codes listed are never
     * sent from here.
     */
    String ware_order = "";// 排序方式 0价格升序 1价格降序 2销量高至低 3.销量低到高 4.人气高到低 5.人气低到高 6.收藏高到低 7.收藏低到高
    String ware_ids = "";// 要过滤的仓库id
    String waretypeid = "";//商品一级分类名称搜索
    String waretypeids = "";// 商品一级分类名称数组，格式：{xxx,xxx,xxx}
    String waretypetwoid = "";// 商品二级分类名称搜索
    String waretypetwoids = "";// 商品二级分类名称数组，格式：{xxx,xxx,xxx}
    String warelabelid = "";// 商品标签名称搜索
    String warelabelids = "";// 商品标签名称数组，格式：{xxx,xxx,xxx}

    /**
     * Handles the six clickable views bound in GoodsCategoriesActivity_ViewBinding. tvPriceSort's
     * tag records the price direction: null or 0 means the next price click sorts ascending, and 1
     * means it sorts descending.
     */
    @OnClick({R.id.tvSearch, R.id.rlaySearch, R.id.tvDefaultSort, R.id.tvXLiangSort, R.id.tvPriceSort, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
            case R.id.rlaySearch:
                SearchGoodsActivity.startActivity(this, "", "", "");
                break;
            case R.id.tvDefaultSort://默认排序
                // No request is made when the default order is already active. Since ware_order
                // starts as "", tapping this button before any other sort does nothing.
                if (!ware_order.equals("")) {
                    resetView();
                    ware_order = "";
                    // Clearing the tag makes the next price click start again at ascending ("0").
                    tvPriceSort.setTag(0);
                    tvDefaultSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    if (tvPriceSort.getTag() != null && (int) tvPriceSort.getTag() == 1){
                        tvPriceSort.setTag(0);
                    }
                    page = 1;
                    showProgressToast(GoodsCategoriesActivity.this);
                    getwarelist();
                }
                break;
            case R.id.tvPriceSort://价格排序
                // Unlike the other buttons, price always reloads, because each click flips the
                // direction. Trace: tag null → ware_order "0", tag 1; next click tag 1 →
                // ware_order "1", tag 0; the click after that is back to "0".
                resetView();
                if (tvPriceSort.getTag() == null || (int) tvPriceSort.getTag() == 0) {
                    ware_order = "0";
                    tvPriceSort.setTag(1);
                    tvPriceSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_hongxia, 0);
                } else {
                    if ((int) tvPriceSort.getTag() == 1) {
                        ware_order = "1";
                        tvPriceSort.setTag(0);
                        tvPriceSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                        tvPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjioa_hongshang, 0);
                    }
                }
                page = 1;
                showProgressToast(GoodsCategoriesActivity.this);
                getwarelist();
                break;
            case R.id.tvXLiangSort://销量排序
                // Sales order reloads only when it is not already the active order.
                if (!"2".equals(ware_order)) {
                    resetView();
                    // Drops a pending descending step, so the next price click starts ascending.
                    if (tvPriceSort.getTag() != null && (int) tvPriceSort.getTag() == 1) {
                        tvPriceSort.setTag(0);
                    }
                    ware_order = "2";
                    tvXLiangSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    page = 1;
                    showProgressToast(GoodsCategoriesActivity.this);
                    getwarelist();
                }
                break;
        }
    }

    /**
     * 重置排序按钮样式
     */
    private void resetView() {
        tvDefaultSort.setTextColor(getResources().getColor(R.color.color_333333));
        tvXLiangSort.setTextColor(getResources().getColor(R.color.color_333333));
        tvPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_heixia, 0);
        tvPriceSort.setTextColor(getResources().getColor(R.color.color_333333));
    }

    public static final void startActivity(final Context context) {
        context.startActivity(new Intent(context, GoodsCategoriesActivity.class));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        // Binding must follow setContentView, because the lookups search the window's decor view.
        // Until then every @BindView field is null, and init depends on them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        initLoadingShow(loading, "暂无该类商品");
        // Left pane. A row whose model is checked shows verLine on a white background; every other
        // row is transparent with the line hidden.
        lvClass.setAdapter(classBaseRecyclerAdapter = new BaseRecyclerAdapter<WareType.GType>(R.layout.item_class) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WareType.GType model, int position) {
                View verLine = holder.findViewById(R.id.verLine);
                RelativeLayout rlay = holder.findViewById(R.id.rllay);
                TextView tvName = holder.findViewById(R.id.tvName);
                if (model.isCheck()) {
                    verLine.setVisibility(View.VISIBLE);
                    rlay.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    verLine.setVisibility(View.INVISIBLE);
                    rlay.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                }
                tvName.setText(model.getName());
            }
        });
        // Single selection: every category is unchecked, then the tapped one is checked and
        // redrawn. Loading happens only when its id differs from waretypeid, so tapping the
        // current category again just redraws.
        classBaseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                for (WareType.GType gType : classBaseRecyclerAdapter.mList) {
                    gType.setCheck(false);
                }
                classBaseRecyclerAdapter.mList.get(position).setCheck(true);
                classBaseRecyclerAdapter.notifyListDataSetChanged();
                final String waretypeidT = classBaseRecyclerAdapter.mList.get(position).getId();
                if (!waretypeidT.equals(waretypeid)) {
                    waretypeid = waretypeidT;
                    final ArrayList<WareType.GTwoType> two_type = classBaseRecyclerAdapter.mList.get(position).getTwo_type();
                    // A category with no subcategories loads its goods from page 1 and shows the
                    // goods panel. Otherwise the subcategory grid replaces the goods panel, and no
                    // goods request is made.
                    if (two_type == null || two_type.size() == 0) {
                        page = 1;
                        getwarelist();
                        rvTwoType.setVisibility(View.GONE);
                        llayGoods.setVisibility(View.VISIBLE);
                    } else {
                        rvTwoType.setVisibility(View.VISIBLE);
                        llayGoods.setVisibility(View.GONE);
                        twoTypeAdapter.refresh(two_type);
                    }
                }
            }
        });

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        gridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        rvTwoType.setLayoutManager(gridLayoutManager1);
        rvTwoType.setHasFixedSize(true);
        // 如果在嵌套滑动父控件匹配内容高度(如ScrollView),设置这个停用RecyclerView的滚动
        rvTwoType.setNestedScrollingEnabled(false);
        // Subcategory images are always loaded, as imageRootPath + pic1. For example, a root of
        // "img/" and a pic1 of "a.png" give "img/a.png".
        rvTwoType.setAdapter(twoTypeAdapter = new BaseRecyclerAdapter<WareType.GTwoType>(R.layout.item_two_type) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WareType.GTwoType model, int position) {
                ImageView ivTwoType = holder.findViewById(R.id.ivTwoType);
                TextView tvTwoType = holder.findViewById(R.id.tvTwoType);

                String imageName = model.getName();
                String pic1 = model.getPic1();
                String url = imageRootPath + pic1;
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334,ivTwoType);
                tvTwoType.setText(imageName);
            }
        });
        twoTypeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long l) {
                // A subcategory tap opens SearchGoodsActivity with the subcategory id as the
                // second argument. This screen itself never sets waretypetwoid.
                String id = twoTypeAdapter.mList.get(position).getId();
                SearchGoodsActivity.startActivity(GoodsCategoriesActivity.this, "", id, "");
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        lvGoods.setLayoutManager(gridLayoutManager);
        lvGoods.setHasFixedSize(true);
        // 如果在嵌套滑动父控件匹配内容高度(如ScrollView),设置这个停用RecyclerView的滚动
        lvGoods.setNestedScrollingEnabled(false);
        lvGoods.setAdapter(goodsBaseRecyclerAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_class_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Ware model, int position) {
                ImageView ivGoods = holder.findViewById(R.id.ivGoods);
                TextView tvName = holder.findViewById(R.id.tvName);
                TextView tvMoney = holder.findViewById(R.id.tvMoney);
                //商品图片
                String pic = model.getPic();
                // When pic is empty, no image load is started for that row.
                if (!TextUtils.isEmpty(pic)) {
                    String url = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334,ivGoods);
                }
                tvName.setText(model.getName());
                tvMoney.setText(model.getMin_price());
            }
        });
        goodsBaseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long l) {
                String ware_id = goodsBaseRecyclerAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(GoodsCategoriesActivity.this, ware_id,"");
            }
        });

        // Refresh restarts at page 1, and load-more asks for the next page. result uses the value
        // of page to decide between replacing the list and appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                page = 1;
                getwarelist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                page++;
                getwarelist();
            }
        });
        // This progress indicator is hidden at the end of result, whatever the reply.
        showProgressToast(this);
        getwaretype();
    }

    /**
     * 添加商品到购物车
     *
     * @param wareid               商品ID
     * @param types_size_value_ids 商品规格ID（单个规格或多个规格）
     * @param sizeName             商品规格名称（单个规格或多个规格）
     * @param num                  商品添加的数量
     */
    public void cartadd(String wareid, String types_size_value_ids, String sizeName, String num) {
        showProgressToast(this, "正在添加..");
        ICart cart = new CartImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("wareid", wareid);                //商品ID
        map.put("types_size_value_ids", types_size_value_ids);//商品规格ID（单个规格或多个规格）
        map.put("sizename", sizeName);        //商品规格名称（单个规格或多个规格）
        map.put("num", num);                    //商品添加的数量
        map.put("shop_url", "");                //商家地址，标示哪个商家调用的接口
        cart.cartadd(this, map, this);
    }

    /**
     * Requests the category tree. Its reply arrives in result as action 1 and drives the first
     * goods load.
     */
    public void getwaretype() {
        IProduct product = new ProductImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap();
        map.put("shop_url", "");
        product.getwaretype(this, map, this);
    }

    /**
     * Sends every filter field, each time. In this class only page, ware_order and waretypeid ever
     * change; the others go out as empty strings.
     */
    public void getwarelist() {
        IProduct product = new ProductImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap();
        map.put("shop_url", "");
        map.put("page", String.valueOf(page));
        map.put("name", name);
        map.put("type", type);
        map.put("supplierid", supplierid);
        map.put("ware_order", ware_order);
        map.put("ware_ids", ware_ids);
        map.put("waretypeid", waretypeid);
        map.put("waretypeids", waretypeids);
        map.put("waretypetwoid", waretypetwoid);
        map.put("waretypetwoids", waretypetwoids);
        map.put("warelabelid", warelabelid);
        map.put("warelabelids", warelabelids);
        product.getwarelist(this, map, this);
    }

    @Override
    public void result(final Object... objects) {
        boolean status = (boolean) objects[0];
        int action = (int) objects[1];
        if (status) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            switch (action) {
                case 7://添加购物车
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        if ("0".equals(jsonBean.getCode())) {//请求成功
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), jsonBean.getMsg() + "");
                        } else {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), jsonBean.getMsg() + "");
                        }
                    }
                    break;
                // imageRootPath is stored here, before either adapter is refreshed, so the rows
                // bound afterwards can build their image URLs.
                case 1://获取仓库类型
                    if (map != null && map.size() != 0) {
                        WareType wareType = (WareType) map.get("wareType");
                        imageRootPath = wareType.getImageRootPath();
                        final ArrayList<WareType.GType> wareTypeList = wareType.getType();
                        if (wareTypeList != null && wareTypeList.size() != 0) {
                            // The first category is preselected, and its id becomes waretypeid.
                            // Tapping it later therefore triggers no reload, because the ids
                            // match.
                            wareTypeList.get(0).setCheck(true);
                            waretypeid = wareTypeList.get(0).getId();
                            final ArrayList<WareType.GTwoType> two_type = wareTypeList.get(0).getTwo_type();
                            if (two_type == null || two_type.size() == 0) {
                                page = 1;
                                getwarelist();
                                rvTwoType.setVisibility(View.GONE);
                                llayGoods.setVisibility(View.VISIBLE);
                            } else {
                                rvTwoType.setVisibility(View.VISIBLE);
                                llayGoods.setVisibility(View.GONE);
                                twoTypeAdapter.refresh(two_type);
                            }
                        }
                        classBaseRecyclerAdapter.refresh(wareTypeList);
                    }
                    break;
                case 2://获取商品列表
                    if (map != null && map.size() != 0) {
                        final WareList wareList = (WareList) map.get("wareList");
                        final ArrayList<Ware> ware = wareList.getWare();
                        // Page 1 replaces the list. The load-more footer is enabled only when the
                        // page has rows; an empty page shows the empty state.
                        if (page == 1) {
                            if (ware != null && ware.size() != 0) {
                                loading.showContent();
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                loading.showEmpty();
                            }
                            // A non-empty adapter gets the new list assigned and a full redraw. An
                            // empty one goes through refresh.
                            if (goodsBaseRecyclerAdapter.mList != null && goodsBaseRecyclerAdapter.mList.size() != 0) {
                                goodsBaseRecyclerAdapter.mList = ware;
                                goodsBaseRecyclerAdapter.notifyDataSetChanged();
                            } else {
                                goodsBaseRecyclerAdapter.refresh(ware);
                            }
                            refreshLayout.finishRefresh();
                            // Clears any earlier "no more data" state, so load-more works again
                            // after a new query.
                            refreshLayout.setNoMoreData(false);
                        } else {
                            if (ware != null) {
                                int rows = ware.size();
                                goodsBaseRecyclerAdapter.loadMore(ware);
                                // A page shorter than MyConfig.PAGE_SIZE ends paging. For example,
                                // if the size were 10, a reply of 7 rows would close the footer
                                // and a reply of 10 would keep it open.
                                if (rows < MyConfig.PAGE_SIZE) {
                                    //没有更多数据了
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
        } else if (action == 2) {
            // page above 1 means the failure came from load-more, so the increment is undone. Page
            // 1 means a refresh, which only needs stopping.
            if (page > 1) {
                page--;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
        hideProgressToast();
    }

}
