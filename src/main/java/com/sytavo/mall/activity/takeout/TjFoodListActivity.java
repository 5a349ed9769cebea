/*
 * Shows a paged list of recommended takeout items for the ware ids passed to startActivity, and
 * opens a store page when a row is tapped. init binds the row adapter and the pull-to-refresh and
 * load-more listeners, then sends the first request. foodreCommend builds each request from the
 * page counter, the stored coordinates and wareids, and the API answers through result. result
 * replaces or extends the adapter's list, loads the header image, and steps page back when a
 * load-more brings nothing. imageRootPath is shared between result, which sets it before
 * refreshing the adapter, and onBindViewHolder, which prefixes every image path with it.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.takeout.FoodReCommend;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TjFoodListActivity extends BaseActivity implements IHttpResult {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Read from the intent extra in init and sent unchanged with every page request.
     */
    String wareids = "";

    BaseRecyclerAdapter<FoodReCommend.ReCommendWare> reCommendFoodListAdapter = null;
    /**
     * One-based page index: refresh resets it to 1, load-more increments it before the request,
     * and result decrements it again when that load-more is not handled.
     */
    int page = 1;
    String latitude = "";
    String longitude = "";

    /**
     * Base URL prefix from the server response; result sets it before refreshing the adapter, so
     * rows are bound with full image URLs.
     */
    String imageRootPath = "";

    /**
     * Launched for a result with request code 1; the "wareids" extra key must match the key init
     * reads.
     */
    public static final void startActivity(Activity activity, String wareids) {
        Intent intent = new Intent(activity, TjFoodListActivity.class);
        intent.putExtra("wareids", wareids);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tj_food_list);
        // Must come after setContentView so the @BindView fields are set before init touches them.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);

        wareids = getIntent().getStringExtra("wareids");
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("特惠推荐");
        // The assignment inside setAdapter keeps the adapter in a field so the click listener and
        // result can reach its list.
        lv.setAdapter(reCommendFoodListAdapter = new BaseRecyclerAdapter<FoodReCommend.ReCommendWare>(R.layout.item_tj_food_list) {


            @Override
            protected void onBindViewHolder(SmartViewHolder holder, FoodReCommend.ReCommendWare model, int position) {
                ImageView ivFood = (ImageView) holder.findViewById(R.id.iv);
                RoundedImageView ivStore = (RoundedImageView) holder.findViewById(R.id.ivStore);
                TextView tvStoreName = (TextView) holder.findViewById(R.id.tvStoreName);
                TextView tvStoreQSPrice = (TextView) holder.findViewById(R.id.tvStoreQSPrice);
                TextView tvStorePSPrice = (TextView) holder.findViewById(R.id.tvStorePSPrice);
                TextView tvFoodName = (TextView) holder.findViewById(R.id.tvFoodName);
                TextView tvFoodSize = (TextView) holder.findViewById(R.id.tvFoodSize);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvPrice2 = (TextView) holder.findViewById(R.id.tvPrice2);
                String url = imageRootPath + model.getPic();
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334, ivFood);
                String url2 = imageRootPath + model.getStore_pic();
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url2, R.mipmap.bg_334, ivStore);
                tvStoreName.setText(model.getStore_name());
                String starting_price = model.getStarting_price();
                double transportation_cost = model.getTransportation_cost();
                String str0 = "起送" + getString(R.string.str_yuan_symbol) + starting_price;
                // A transportation cost of exactly 0 shows the free-delivery text; any other value
                // is concatenated as a double, so a cost of 5 is shown as the yuan symbol followed
                // by "5.0".
                String str = (transportation_cost != 0) ? ("配送" + getString(R.string.str_yuan_symbol) + transportation_cost) : "免配送费";
                tvStoreQSPrice.setText(str0);
                tvStorePSPrice.setText(str);
                tvFoodName.setText(model.getName());
                tvFoodSize.setText(model.getSubheading());

                tvPrice2.getPaint().setAntiAlias(true);
                // The strike-through flag is OR-ed into the existing paint flags and never
                // cleared, so each reused row keeps it.
                tvPrice2.getPaint().setFlags(tvPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvPrice2.setText(getString(R.string.str_yuan_symbol) + model.getMin_price());
                String min_point = model.getMin_point();
                String nowprice = "";
                // A min_point that is null, empty or "0" hides the struck-through price and shows
                // min_price; otherwise min_pointprice is shown with min_price struck through
                // beside it. For example, min_point "0" and min_price "12" show only the yuan
                // symbol and "12".
                if (TextUtils.isEmpty(min_point) || "0".equals(min_point)) {
                    tvPrice2.setVisibility(View.GONE);
                    nowprice = model.getMin_price();
                } else {
                    tvPrice2.setVisibility(View.VISIBLE);
                    nowprice = model.getMin_pointprice();
                }
                tvPrice.setText(getString(R.string.str_yuan_symbol) + nowprice);
            }
        });
        reCommendFoodListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from SmartViewHolder.onClick and indexes the adapter's mList
                // directly.
                String shop_url = reCommendFoodListAdapter.mList.get(position).getShop_url();
                OrderingFoodIndexActivity.startActivity(TjFoodListActivity.this, shop_url);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes result replace the list instead of appending to it.
                page = 1;
                foodreCommend();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent; result undoes this if the page is not
                // loaded.
                page++;
                foodreCommend();
            }
        });


        // The progress toast is hidden at the end of result, whatever the outcome.
        showProgressToast(this);
        foodreCommend();
    }

    /**
     * 外卖特惠推荐
     */
    public void foodreCommend() {
        // Coordinates saved for takeout take priority; if either is empty, the "lat,lng" string
        // under KEY_LAT_LNG is split at the comma, so "30.5,114.3" gives latitude "30.5" and
        // longitude "114.3". If both sources are empty, empty strings are sent.
        latitude = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_LAT);
        longitude = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_LNG);
        String latlng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            if (!TextUtils.isEmpty(latlng)) {
                String[] split = latlng.split(",");
                latitude = split[0];
                longitude = split[1];
            }
        }

        ITakeOut api = new TakeOutImpl();
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("wareids", wareids);
        // The activity serves as both the context and the IHttpResult callback, so the response
        // arrives in result.
        api.foodreCommend(this, params, this);
    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void result(Object... o) {
        // Callback arguments are positional: o[0] is the success flag, o[1] the request flag, and
        // o[2] the result map, which is read only on success; only flag 1 is handled.
        boolean b = (boolean) o[0];
        int flag = (int) o[1];
        boolean loaded = false;
        if (b) {
            Map<String, Object> map = (Map<String, Object>) o[2];
            switch (flag) {
                case 1:
                    if (map != null && map.size() != 0) {
                        //请求外卖列表
                        FoodReCommend foodReCommend = (FoodReCommend) map.get("foodReCommend");
                        if (foodReCommend != null) {
                            imageRootPath = foodReCommend.getImageRootPath();
                            ArrayList<FoodReCommend.ReCommendWare> recommend_ware = foodReCommend.getRecommend_ware();
                            String url = imageRootPath + foodReCommend.getRecommend_pic();
                            GlideUtils.getGlideUtils().loadGlide(this, url, R.mipmap.bg_455, ivHead);
                            // The first page replaces the list; load-more is disabled when it is
                            // empty, and the no-more-data state is cleared so a later load-more
                            // can run again.
                            if (page == 1) {
                                if (recommend_ware == null || recommend_ware.size() == 0) {
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                }
                                reCommendFoodListAdapter.refresh(recommend_ware);
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(false);
                            } else {
                                // Marks the load-more as handled so the rollback below leaves page
                                // unchanged.
                                loaded = true;
                                if (recommend_ware != null) {
                                    reCommendFoodListAdapter.loadMore(recommend_ware);
                                    // A page shorter than PAGE_SIZE is treated as the last one;
                                    // with a PAGE_SIZE of 10, a page of 4 items ends loading with
                                    // no more data.
                                    if (recommend_ware.size() < MyConfig.PAGE_SIZE) {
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
                    break;
            }
        }
        // Runs on every outcome, including failure, so the refresh indicator always stops.
        refreshLayout.finishRefresh();
        // A load-more that failed, or returned an empty map or no FoodReCommend, steps page back
        // so the next load-more asks for the same page; a failed page 2 returns page to 1.
        if (page > 1 && !loaded) {
            page--;
            refreshLayout.finishLoadMore();
        }
        hideProgressToast();
    }
}
