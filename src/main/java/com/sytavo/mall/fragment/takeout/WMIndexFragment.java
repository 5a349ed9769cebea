/*
 * Drives the takeout home screen: a banner carousel, a category grid, three operation images,
 * recommended shops and dishes, and a paged list of nearby shops inside a pull-to-refresh layout.
 * Once the lazy view exists, initView sets up the adapters. If a delivery address or city is
 * already saved, it immediately sends two requests: shopfoodIndex for the fixed sections and
 * shopfoodlist for page `page` of the shop list. A one-shot location fix repeats both requests,
 * but only when no delivery address has been chosen. Both requests pass this fragment as the
 * callback, so replies land in result, which branches on an op code, keeps the ShopFoodIndex in
 * tvSearch's tag for later search launches, and keeps `page` in step with the refresh layout. City
 * and coordinates are re-read from SystemPreferences on every request, so a new address only has
 * to be saved and a refresh triggered.
 */
package com.sytavo.mall.fragment.takeout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.ChoiceLocationActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.takeout.OrderingFoodIndexActivity;
import com.sytavo.mall.activity.takeout.SearchFoodActivity;
import com.sytavo.mall.activity.takeout.TjFoodListActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ILocation;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.Banner;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.bean.ShopFoodList;
import com.sytavo.mall.bean.takeout.ShopFoodIndex;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.ActivityUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.BannerHolderView;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.fragment.LazyFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the HTTP callback (result, op 1 for the index and op 5 for the shop list) and as
 * the banner click listener (onItemClick(int)). Every cast of mActivity to MainActivity assumes
 * this fragment is hosted by MainActivity.
 */
public class WMIndexFragment extends LazyFragment implements IHttpResult, OnItemClickListener {

    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.llayBanner)
    LinearLayout llayBanner;
    @BindView(R.id.gvMenu)
    MyGridView gvMenu;
    @BindView(R.id.ivItem0)
    ImageView ivItem0;
    @BindView(R.id.ivItem1)
    ImageView ivItem1;
    @BindView(R.id.ivItem2)
    ImageView ivItem2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rlayStoreTJ)
    RelativeLayout rlayStoreTJ;
    @BindView(R.id.tvStoreTj)
    TextView tvStoreTj;
    @BindView(R.id.lvStoreTj)
    RecyclerView lvStoreTj;
    @BindView(R.id.rlayFoodTJ)
    RelativeLayout rlayFoodTJ;
    @BindView(R.id.tvFoodTJ)
    TextView tvFoodTJ;
    @BindView(R.id.lvFoodTJ)
    MyGridView lvFoodTJ;
    @BindView(R.id.rlayZBFood)
    RelativeLayout rlayZBFood;
    @BindView(R.id.tvZBFood)
    TextView tvZBFood;
    @BindView(R.id.lvZBFood)
    RecyclerView lvZBFood;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rlayTitleBar)
    RelativeLayout rlayTitleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Context context;
    private Activity mActivity;

    /**
     * Holds the list last passed to setBanner. onItemClick indexes it by carousel position, and
     * onFragmentStartLazy restarts auto-turning only when it has more than one entry.
     */
    ArrayList<Banner> banners = null;
    /**
     * The four adapters are created in initView; their click listeners read the tapped item from
     * the adapter's own mList by position.
     */
    BaseRecyclerAdapter<ShopFoodIndex.newIndustryList2Item> foodTypeAdapter = null;
    BaseRecyclerAdapter<ShopFoodIndex.RecommendShopItem> storeTjAdapter = null;
    BaseRecyclerAdapter<ShopFoodIndex.RecommendWareItem> tHTjAdapter = null;
    BaseRecyclerAdapter<ShopFoodList.ShopFoodListItem> zbFoodAdapter = null;

    /**
     * Latitude and longitude are overwritten from preferences at the start of every request, so
     * values kept between calls are never reused.
     */
    String latitude = ""; //纬度
    String longitude = "";// 经度
    String city = "";
    String store_name = "";
    /**
     * One-based page of the nearby-shop list. It is reset to 1 before a refresh, incremented
     * before a load-more, and decremented again in result when a later page does not load.
     */
    int page = 1;
    /**
     * These filters are sent as they stand by shopfoodlist. Nothing shown here changes them from
     * empty; recommend_shop is also forwarded when the recommended-shop header is tapped.
     */
    String industry_id = "";
    String industrytwo_id = "";
    String order_by = "";
    String range = "";
    String business_district = "";
    String consumption = "";
    String people = "";
    String service = "";
    String labelids = "";
    String recommend_shop = "";
    /**
     * Prefix joined to every image path. It comes from the index response (op 1) and is also saved
     * to preferences. scrollToTopRefresh treats a non-empty value as proof that an index load has
     * succeeded.
     */
    String imageRootPath = null;


    public static WMIndexFragment newInstance() {
        WMIndexFragment fragment = new WMIndexFragment();
        return fragment;

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Uses the context stored in onAttach, which the fragment lifecycle runs before the lazy
        // view is created.
        View view = LinearLayout.inflate(context, R.layout.fragment_wm_index, null);
        setContentView(view);
        // Binding must come before initView, because initView immediately uses the bound views and
        // listeners.
        ButterKnife.bind(this, view);
        initView(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for image loading, inflation and activity starts made from adapters and callbacks.
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity overload stores the host used for starting screens and for
        // MainActivity/BaseActivity calls.
        this.mActivity = activity;

    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.d("cccc", "StoreIndexNewFragment 显示 " + this);
        if (null != mActivity) {
            ((MainActivity) mActivity).setImmersionBar(2);
        }

        // Mirrors the rule in setBanner: a carousel with a single page never auto-turns. Because
        // onFragmentStopLazy stops turning when the fragment is hidden, this restarts it when the
        // fragment is shown again.
        if (convenientBanner != null && !convenientBanner.isTurning() && null != banners && banners.size() > 1)
            convenientBanner.startTurning(MyConfig.SCROLL_TIME);

    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc", "StoreIndexNewFragment 掩藏 " + this);
        // Stops the carousel timer while the fragment is hidden, so it is not paging views nobody
        // sees.
        if (convenientBanner != null && convenientBanner.isTurning())
            convenientBanner.stopTurning();
    }

    @Override
    public void onDestroy() {

        // Pairs with the register call at the start of initView, so messageEventBus stops
        // receiving events once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView(View view) {
        EventBus.getDefault().register(this);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 5);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Category grid: each cell shows the image at imageRootPath + pic1 (with bg_334 as
        // placeholder) and the name. Appending "" turns a null name into the text "null" rather
        // than passing null.
        gvMenu.setAdapter(foodTypeAdapter = new BaseRecyclerAdapter<ShopFoodIndex.newIndustryList2Item>(R.layout.item_store_type_home) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopFoodIndex.newIndustryList2Item model, int position) {

                ImageView iv = holder.findViewById(R.id.iv);
                TextView tv = holder.findViewById(R.id.tv);
                String pic1 = model.getPic1();

                String name = model.getName();
                String s = imageRootPath + pic1;
                GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), s, R.mipmap.bg_334, iv);
                tv.setText(name + "");
            }
        });
        foodTypeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is set only by a successful index response, so taps before then are
                // ignored. The tapped category's id is passed as the preselected category,
                // together with the lists the search screen needs.
                if (tvSearch.getTag() == null) return;
                ShopFoodIndex tag = (ShopFoodIndex) tvSearch.getTag();
                String id1 = foodTypeAdapter.mList.get(position).getId();
                SearchFoodActivity.startActivity(mActivity, tag.getNewindustryList2(), tag.getNearbyList(), tag.getScreenList(), id1, "", "", "");

            }
        });

        lvStoreTj.setLayoutManager(new LinearLayoutManager(context));
        lvStoreTj.setHasFixedSize(true);
        lvStoreTj.setNestedScrollingEnabled(false);
        // Recommended shops. Nested scrolling is off so the list scrolls as part of the outer
        // NestedScrollView and the SmartRefreshLayout.
        lvStoreTj.setAdapter(storeTjAdapter = new BaseRecyclerAdapter<ShopFoodIndex.RecommendShopItem>(R.layout.item_store_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopFoodIndex.RecommendShopItem model, int position) {
                ImageView ivGoods = holder.findViewById(R.id.ivGoods);
                TextView tvStoreName = holder.findViewById(R.id.tvStoreName);
                RatingBar ratingBar = holder.findViewById(R.id.ratingBar);
                TextView tvPoint = holder.findViewById(R.id.tvPoint);
                TextView tvKm = holder.findViewById(R.id.tvKm);
                TextView tvHint = holder.findViewById(R.id.tvHint);
                TextView tvPrice = holder.findViewById(R.id.tvPrice);
                TagFlowLayout flowLayout = holder.findViewById(R.id.flowLayout);

                String s = imageRootPath + model.getLogo();
                GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), s, R.mipmap.bg_334, ivGoods);
                tvStoreName.setText(model.getStore_name() + "");

                float level = model.getLevel();

                ratingBar.setRating(level);
                // The level appears both as stars and as text; for example, 4.5 becomes "4.5分".
                tvPoint.setText(level + "分");
                double starting_price = model.getStarting_price();

                double transportation_cost = model.getTransportation_cost();

                String s1 = "起送" + getString(R.string.str_yuan_symbol) + starting_price;
                // A delivery cost of exactly 0.0 shows the free-delivery text. Any other value,
                // for example 3.5, shows "配送", the yuan symbol and "3.5". The two parts are joined
                // by a full-width space.
                String s2 = transportation_cost != 0.0 ? "配送" + getString(R.string.str_yuan_symbol) + transportation_cost : "免配送费";

                String mean = model.getMean();
                // An empty or null average spend is shown as 0 per person rather than leaving the
                // field blank.
                if (TextUtils.isEmpty(mean)) mean = "0";
                tvPrice.setText(getString(R.string.str_yuan_symbol) + mean + "/人");

                tvHint.setText(s1 + "　" + s2);
                // juli is read as whole metres. For example, "850" shows "850m", and "2350" is
                // passed to Arithmetic.div(2350.0, 1000, 1) with "km" appended. A null or
                // non-integer value such as "1.2" makes parseInt throw, and the row keeps "0m".
                String km = "0m";
                String juli = model.getJuli();
                try {
                    int jul = Integer.parseInt(juli);
                    if (jul < 1000) {

                        km = jul + "m";
                    } else {
                        double jl = jul;
                        jl = jl * 1.0;
                        km = Arithmetic.div(jl, 1000, 1) + "km";
                    }
                } catch (Exception e) {
                    // unparsable distance keeps "0m"
                }
                tvKm.setText(km);

                String discount_names = model.getDiscount_names();

                // Discount names arrive as one comma-separated string. The tag row is hidden when
                // the string is empty, so a recycled row never keeps tags from a previous shop.
                if (!TextUtils.isEmpty(discount_names)) {
                    List<String> mVals = new ArrayList<>();

                    if (discount_names.contains(",")) {
                        // Arrays.asList gives a fixed-size list, so afterwards it is only cut with
                        // subList and never added to. split also drops trailing empty pieces, so
                        // "a,b," yields two tags.
                        mVals = Arrays.asList(discount_names.split(","));

                    } else {
                        mVals.add(discount_names);

                    }
                    // Recommended rows show at most three tags; for example, "a,b,c,d" keeps a, b
                    // and c. The nearby-shop list below applies no such limit.
                    if (mVals.size() > 3) {
                        mVals = mVals.subList(0, 3);
                    }

                    // A new TagAdapter is set on every bind because row views are recycled between
                    // shops; each tag view is inflated into this row's flow layout without being
                    // attached.
                    flowLayout.setAdapter(new TagAdapter<String>(mVals) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(mActivity)
                                    .inflate(R.layout.item_wm_mj_tag,
                                            flowLayout, false);

                            tv.setText(s);
                            return tv;
                        }
                    });
                    flowLayout.setVisibility(View.VISIBLE);
                } else {
                    flowLayout.setVisibility(View.GONE);
                }

            }
        });
        storeTjAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a recommended shop opens its ordering page by the shop_url from the
                // bound item.
                String shopUrl = storeTjAdapter.mList.get(position).getShop_url();
                OrderingFoodIndexActivity.startActivity(mActivity, shopUrl);
            }
        });
        // Recommended dishes grid. An image is requested only when pic is non-empty; name and
        // label are always set.
        lvFoodTJ.setAdapter(tHTjAdapter = new BaseRecyclerAdapter<ShopFoodIndex.RecommendWareItem>(R.layout.item_thtj_food) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopFoodIndex.RecommendWareItem model, int position) {

                ImageView ivFood = holder.findViewById(R.id.ivFood);
                TextView tvName = holder.findViewById(R.id.tvName);
                TextView tvDes = holder.findViewById(R.id.tvDes);
                String pic = model.getPic();
                if (!TextUtils.isEmpty(pic)) {
                    String s = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), s, R.mipmap.bg_334, ivFood);
                }
                tvName.setText(model.getName());
                tvDes.setText(model.getWarelabel_name());

            }
        });
        tHTjAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A dish tap opens the shop that sells it, using the dish's shop_url, not a dish
                // page.
                String shopUrl = tHTjAdapter.mList.get(position).getShop_url();
                OrderingFoodIndexActivity.startActivity(mActivity, shopUrl);
            }
        });
        lvZBFood.setLayoutManager(new LinearLayoutManager(context));
        lvZBFood.setHasFixedSize(true);
        lvZBFood.setNestedScrollingEnabled(false);
        // Nearby-shop list. It reuses the recommended-shop row layout and the same price, distance
        // and fee rules, and adds monthly sales, where an empty value is shown as 0.
        lvZBFood.setAdapter(zbFoodAdapter = new BaseRecyclerAdapter<ShopFoodList.ShopFoodListItem>(R.layout.item_store_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopFoodList.ShopFoodListItem model, int position) {
                ImageView ivGoods = holder.findViewById(R.id.ivGoods);
                TextView tvStoreName = holder.findViewById(R.id.tvStoreName);
                RatingBar ratingBar = holder.findViewById(R.id.ratingBar);
                TextView tvPoint = holder.findViewById(R.id.tvPoint);
                TextView tvKm = holder.findViewById(R.id.tvKm);
                TextView tvHint = holder.findViewById(R.id.tvHint);
                TextView tvPrice = holder.findViewById(R.id.tvPrice);
                TextView tvMonthSale = holder.findViewById(R.id.tvMonthSale);
                TagFlowLayout flowLayout = holder.findViewById(R.id.flowLayout);

                String s = imageRootPath + model.getLogo();
                GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), s, R.mipmap.bg_334, ivGoods);
                tvStoreName.setText(model.getStore_name() + "");
                String monthsale = model.getMonthsale();
                tvMonthSale.setText("月销" + (TextUtils.isEmpty(monthsale) ? "0" : monthsale));
                float level = model.getLevel();

                ratingBar.setRating(level);
                tvPoint.setText(level + "分");
                double starting_price = model.getStarting_price();

                double transportation_cost = model.getTransportation_cost();

                String s1 = "起送" + getString(R.string.str_yuan_symbol) + starting_price;
                String s2 = transportation_cost != 0.0 ? "配送" + getString(R.string.str_yuan_symbol) + transportation_cost : "免配送费";

                String mean = model.getMean();
                if (TextUtils.isEmpty(mean)) mean = "0";
                tvPrice.setText(getString(R.string.str_yuan_symbol) + mean + "/人");

                tvHint.setText(s1 + "　" + s2);
                String km = "0m";
                String juli = model.getJuli();
                try {
                    int jul = Integer.parseInt(juli);
                    if (jul < 1000) {

                        km = jul + "m";
                    } else {
                        double jl = jul;
                        jl = jl * 1.0;
                        km = Arithmetic.div(jl, 1000, 1) + "km";
                    }
                } catch (Exception e) {
                    // unparsable distance keeps "0m"
                }
                tvKm.setText(km);

                String discount_names = model.getDiscount_names();

                if (!TextUtils.isEmpty(discount_names)) {
                    List<String> mVals = new ArrayList<>();

                    if (discount_names.contains(",")) {
                        mVals = Arrays.asList(discount_names.split(","));

                    } else {
                        mVals.add(discount_names);

                    }
                    // Unlike the recommended rows, every discount name becomes a tag here.
                    flowLayout.setAdapter(new TagAdapter<String>(mVals) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(mActivity)
                                    .inflate(R.layout.item_wm_mj_tag,
                                            flowLayout, false);

                            tv.setText(s);
                            return tv;
                        }
                    });
                    flowLayout.setVisibility(View.VISIBLE);
                } else {
                    flowLayout.setVisibility(View.GONE);
                }

            }
        });
        zbFoodAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the ordering page of the tapped nearby shop through its shop_url.
                String shopUrl = zbFoodAdapter.mList.get(position).getShop_url();
                OrderingFoodIndexActivity.startActivity(mActivity, shopUrl);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        // A pull-to-refresh reloads the index and page 1 of the list. The order does not matter,
        // because shopfoodIndex does not send page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                shopfoodIndex();
                page = 1;
                shopfoodlist();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request is sent. If the page fails or comes back
                // empty, result steps it back so the next load-more asks for the same page again.
                page++;
                shopfoodlist();
            }
        });
        // A saved delivery address takes priority, then the saved city. If either exists, it is
        // shown at once and loading starts under a progress toast, without waiting for location.
        String WMAddress = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_ADDRESS);
        if (TextUtils.isEmpty(WMAddress)) {
            WMAddress = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY);
        }

        if (!TextUtils.isEmpty(WMAddress)) {

            tvLocation.setText(WMAddress);

            ((MainActivity) mActivity).showProgressToast(mActivity);

            shopfoodIndex();
            page = 1;
            shopfoodlist();
        }

        ((MainActivity) mActivity).startLocation(new ILocation() {
            @Override
            public void getLocation(AMapLocation aMapLocation) {
                ((BaseActivity) mActivity).stopLocation();
                // Location is stopped after the first callback, so at most one fix is used per
                // view creation; a null fix is ignored.
                if (aMapLocation != null) {
                    String city1 = aMapLocation.getCity();
                    String lat = String.valueOf(aMapLocation.getLatitude());
                    String lng = String.valueOf(aMapLocation.getLongitude());

                    String WMAddress = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_ADDRESS);

                    // The fix is applied only when the user has not chosen a delivery address. It
                    // then saves city and coordinates under the takeout keys, which both request
                    // methods read, and reloads. Otherwise the manual choice wins and the fix is
                    // dropped.
                    if (TextUtils.isEmpty(WMAddress)) {
                        SystemPreferences.save(MyConfig.KEY_SELECT_WM_CITY, city1);
                        SystemPreferences.save(MyConfig.KEY_SELECT_WM_LAT, lat);
                        SystemPreferences.save(MyConfig.KEY_SELECT_WM_LNG, lng);
                        tvLocation.setText(city1);
                        shopfoodIndex();
                        page = 1;
                        shopfoodlist();
                    }

                }
            }
        });

    }

    /**
     * Builds the index request. The city falls back from the takeout city to the general city. The
     * coordinates fall back from the takeout lat/lng to the combined KEY_LAT_LNG value, and only
     * when either takeout value is empty.
     */
    public void shopfoodIndex() {

        city = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_CITY, "");
        if (TextUtils.isEmpty(city)) {

            city = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY, "");

        }
        latitude = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_LAT);
        longitude = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_LNG);

        String lat_lng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            if (!TextUtils.isEmpty(lat_lng)) {
                // The combined value is expected as latitude, comma, longitude; for example,
                // "30.1,120.2" gives latitude "30.1" and longitude "120.2".
                String[] split = lat_lng.split(",");
                latitude = split[0]; //纬度
                longitude = split[1];// 经度
            }

        }
        ITakeOut takeOut = new TakeOutImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("store_name", store_name);
        params.put("city", city);
        // The reply arrives in result as op 1 with the ShopFoodIndex under "shopFoodIndex".
        takeOut.shopfoodIndex(mActivity, params, WMIndexFragment.this);
    }

    /**
     * Resolves city and coordinates the same way as shopfoodIndex, then sends the current page and
     * every filter field; the LinkedHashMap keeps the parameters in insertion order.
     */
    public void shopfoodlist() {
        city = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_CITY, "");
        if (TextUtils.isEmpty(city)) {

            city = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY, "");

        }
        latitude = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_LAT);
        longitude = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_LNG);

        String lat_lng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            if (!TextUtils.isEmpty(lat_lng)) {
                String[] split = lat_lng.split(",");
                latitude = split[0]; //纬度
                longitude = split[1];// 经度
            }
        }
        ITakeOut takeOut = new TakeOutImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("store_name", store_name);
        params.put("industry_id", industry_id);
        params.put("industrytwo_id", industrytwo_id);
        params.put("city", city);
        params.put("order_by", order_by);
        params.put("range", range);
        params.put("business_district", business_district);
        params.put("consumption", consumption);
        params.put("people", people);
        params.put("service", service);
        params.put("labelids", labelids);
        params.put("recommend_shop", recommend_shop);
        // The reply arrives in result as op 5 with the ShopFoodList under "shopFoodList".
        takeOut.shopfoodlist(mActivity, params, WMIndexFragment.this);
    }

    /**
     * Sends province and city to the user API. No callback is passed, so nothing here receives its
     * outcome.
     */
    void mupdateusersource(String province, String city) {
        IUser user = new UserImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("province", province);
        params.put("city", city);
        user.mupdateusersource(mActivity, params);
    }

    private void setBanner(ArrayList<Banner> poslink, String imageUrlPrefix) {

        // A null or empty list returns early, leaving the previous banners and their pages in
        // place.
        if (null == poslink || poslink.size() == 0) return;
        this.banners = poslink;
        for (int i = 0; i < poslink.size(); i++) {
            // Rewrites each entry's linkurl in place into a full image path, for example root +
            // "a.png". The same list is stored in banners, so click handling sees the prefixed
            // values, although it only reads url and skip_type.
            poslink.get(i).setLinkurl(imageUrlPrefix + poslink.get(i).getLinkurl());
        }
        convenientBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
            @Override
            public BannerHolderView createHolder() {
                return new BannerHolderView(true);
            }
        }, poslink);

        // Indicator dots and auto-turning are set up only with two or more pages; a single banner
        // stays still.
        if (null != poslink && poslink.size() > 1) {
            //设置指示器样式
            convenientBanner.setPageIndicator(new int[]{R.drawable.shape_banner_point_normal, R.drawable.shape_banner_point_select});
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            //开始自动翻页
            convenientBanner.startTurning(MyConfig.SCROLL_TIME);
        }
        //点击事件
        convenientBanner.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        if (null != banners) {
            // position is the carousel page index, which lines up with the banners list passed to
            // setPages.
            Banner banner = banners.get(position);

            int skipType = banner.getSkip_type();
            String linkUrl = banner.getUrl();
            // The click target comes from url and skip_type; linkurl is the image path and is not
            // used here.
            ActivityUtil.getInstance().checkIntentTo(context, skipType, linkUrl);
        }
    }

    private void scrollToTopRefresh() {
        // A non-empty imageRootPath shows that an index response has arrived; only then does it
        // scroll to the top and start an auto-refresh, which runs the refresh listener.
        if (!TextUtils.isEmpty(imageRootPath)) {
            scrollView.scrollTo(0, 0);
            refreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.tvLocation, R.id.tvSearch, R.id.ivItem0, R.id.ivItem1, R.id.ivItem2, R.id.tvStoreTj, R.id.tvZBFood, R.id.tvFoodTJ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLocation:
                // The address picked there comes back through onActivityResult.
                ChoiceLocationActivity.startActivity(this);
                break;
            case R.id.tvSearch:

                if (tvSearch.getTag() == null) return;
                ShopFoodIndex tag = (ShopFoodIndex) tvSearch.getTag();
                SearchFoodActivity.startActivity(mActivity, tag.getNewindustryList2(), tag.getNearbyList(), tag.getScreenList(), "", "", "", "");

                break;
            case R.id.ivItem0:
            case R.id.ivItem1:
            case R.id.ivItem2:
                // The content description holds "url//skiptype", written in result for op 1. An
                // image that received none, because the response had fewer operation entries, does
                // nothing when tapped.
                if (!TextUtils.isEmpty(view.getContentDescription())) {

                    String cd = view.getContentDescription().toString();
                    if (cd.contains("//")) {
                        // lastIndexOf splits at the final "//", so a url that itself contains "//"
                        // stays whole; for example, "a//b//2" gives url "a//b" and skip type 2.
                        int sep = cd.lastIndexOf("//");
                        String linkUrl = cd.substring(0, sep);
                        int skiptype = Integer.parseInt(cd.substring(sep + 2));
                        ActivityUtil.getInstance().checkIntentTo(context, skiptype, linkUrl);

                    }
                }

                break;
            case R.id.tvStoreTj:
                if (tvSearch.getTag() == null) return;
                ShopFoodIndex tag1 = (ShopFoodIndex) tvSearch.getTag();
                // Opens search with the recommend_shop filter value in the fifth argument and no
                // preselected category.
                SearchFoodActivity.startActivity(mActivity, tag1.getNewindustryList2(), tag1.getNearbyList(), tag1.getScreenList(), "", recommend_shop, "", "");

                break;
            case R.id.tvFoodTJ:
                // Opens the recommended-dish list with an empty argument; unlike the other
                // headers, it does not need the index tag.
                TjFoodListActivity.startActivity(mActivity, "");
                break;
            case R.id.tvZBFood:
                if (tvSearch.getTag() == null) return;
                ShopFoodIndex tag2 = (ShopFoodIndex) tvSearch.getTag();
                SearchFoodActivity.startActivity(mActivity, tag2.getNewindustryList2(), tag2.getNearbyList(), tag2.getScreenList(), "", "", "", "");

                break;
        }
    }

    /**
     * objects[0] is the success flag and objects[1] the op code; on success, objects[2] is a map
     * holding the parsed response.
     */
    @Override
    public void result(Object... objects) {
        boolean isSuccess = (boolean) objects[0];
        int op = (int) objects[1];
        boolean loadMoreHandled = false;

        if (isSuccess) {
            Map<String, Object> data = (Map<String, Object>) objects[2];
            switch (op) {
                case 1:
                    if (null == data || data.size() == 0) break;
                    ShopFoodIndex shopFoodIndex = (ShopFoodIndex) data.get("shopFoodIndex");
                    if (null == shopFoodIndex) break;
                    // Storing the index on tvSearch's tag is what enables the search, header and
                    // category taps and the event handler.
                    tvSearch.setTag(shopFoodIndex);
                    imageRootPath = shopFoodIndex.getImageRootPath();
                    if (!TextUtils.isEmpty(imageRootPath))
                        SystemPreferences.save(MyConfig.KEY_IMAGEROOTPATH, imageRootPath);
                    setBanner(shopFoodIndex.getPoslink(), imageRootPath);
                    // The category grid is refreshed with whatever list arrived, including null,
                    // without a visibility check.
                    ArrayList<ShopFoodIndex.newIndustryList2Item> newindustryList2 = shopFoodIndex.getNewindustryList2();
                    foodTypeAdapter.refresh(newindustryList2);
                    ArrayList<Banner> operateList = shopFoodIndex.getOperate_list();
                    if (null != operateList) {
                        // The first three operation entries fill ivItem0 to ivItem2 in order;
                        // extra entries are ignored, and missing ones leave those images as they
                        // were.
                        for (int i = 0; i < operateList.size(); i++) {
                            String s = imageRootPath + operateList.get(i).getLinkurl();
                            int skip_type = operateList.get(i).getSkip_type();
                            // Encodes the click target as url, "//" and skip type, the format
                            // onViewClicked splits back apart.
                            String linkurl = operateList.get(i).getUrl()+"//"+skip_type;
                            switch (i) {
                                case 0:
                                    GlideUtils.getGlideUtils().loadGlide(mActivity, s, R.mipmap.bg_223, ivItem0);
                                    ivItem0.setContentDescription(linkurl);
                                    break;
                                case 1:
                                    GlideUtils.getGlideUtils().loadGlide(mActivity, s, R.mipmap.bg_223, ivItem1);
                                    ivItem1.setContentDescription(linkurl);

                                    break;
                                case 2:
                                    GlideUtils.getGlideUtils().loadGlide(mActivity, s, R.mipmap.bg_223, ivItem2);
                                    ivItem2.setContentDescription(linkurl);

                                    break;
                            }
                        }
                    }
                    ArrayList<ShopFoodIndex.RecommendShopItem> recommendShop = shopFoodIndex.getRecommend_shop();
                    // Each recommended section is shown only when its list is non-empty; otherwise
                    // the whole block, header included, is hidden.
                    if (null != recommendShop && recommendShop.size() != 0) {
                        storeTjAdapter.refresh(recommendShop);
                        rlayStoreTJ.setVisibility(View.VISIBLE);

                    } else {
                        rlayStoreTJ.setVisibility(View.GONE);
                    }
                    ArrayList<ShopFoodIndex.RecommendWareItem> recommendWareItems = shopFoodIndex.getRecommend_ware();
                    if (null != recommendWareItems && recommendWareItems.size() != 0) {
                        tHTjAdapter.refresh(recommendWareItems);
                        rlayFoodTJ.setVisibility(View.VISIBLE);
                    } else {
                        rlayFoodTJ.setVisibility(View.GONE);
                    }
                    break;
                case 5:

                    if (null == data || data.size() == 0) break;
                    ShopFoodList shopFoodList = (ShopFoodList) data.get("shopFoodList");
                    if (null != shopFoodList) {
                        ArrayList<ShopFoodList.ShopFoodListItem> shopFoodListItems = shopFoodList.getList();
                        // Page 1 replaces the list. Load-more is allowed and the section header
                        // shown only when items came back. The refresh spinner is finished, and
                        // the no-more-data flag is cleared so a later load-more can run.
                        if (page == 1) {
                            if (null != shopFoodListItems && shopFoodListItems.size() != 0) {
                                refreshLayout.setEnableLoadMore(true);
                                tvZBFood.setVisibility(View.VISIBLE);

                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                tvZBFood.setVisibility(View.GONE);

                            }
                            zbFoodAdapter.refresh(shopFoodListItems);
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);

                        } else {
                            // Marks that the load-more state has been settled here, so the
                            // rollback after the switch does not run for this reply.
                            loadMoreHandled = true;
                            if (null != shopFoodListItems) {
                                zbFoodAdapter.loadMore(shopFoodListItems);
                                // A page shorter than PAGE_SIZE is treated as the last one, and
                                // the footer switches to no-more-data; a full page leaves
                                // load-more open.
                                if (shopFoodListItems.size() < MyConfig.PAGE_SIZE) {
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
        if (1 == op) {
            // Runs for op 1 whether or not the request succeeded, so the pull-to-refresh spinner
            // always stops.
            refreshLayout.finishRefresh();
        }
        // Covers a later page that failed, had no data map, or had no ShopFoodList. For example, a
        // failed page 3 sets page back to 2, so the next load-more asks for 3 again.
        if (5 == op && page > 1 && !loadMoreHandled) {
            page--;
            refreshLayout.finishLoadMore();
        }
        ((MainActivity) mActivity).hideProgressToast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled; any other result leaves the screen
        // untouched.
        if (requestCode == 2 && resultCode == 22) {
            if (null != data) {
                String address = data.getStringExtra("address");
                String city = data.getStringExtra("city");

                double lat = data.getDoubleExtra("lat", 0);
                double lng = data.getDoubleExtra("lng", 0);
                // Choosing the address already shown does nothing. Otherwise the takeout city,
                // address and coordinates are saved; missing coordinates are saved as "0.0".
                if (!tvLocation.getText().toString().equals(address)) {
                    tvLocation.setText(address);
                    SystemPreferences.save(MyConfig.KEY_SELECT_WM_CITY, city);
                    SystemPreferences.save(MyConfig.KEY_SELECT_WM_ADDRESS, address);
                    SystemPreferences.save(MyConfig.KEY_SELECT_WM_LAT, String.valueOf(lat));
                    SystemPreferences.save(MyConfig.KEY_SELECT_WM_LNG, String.valueOf(lng));
                    // The auto-refresh runs the refresh listener, which re-reads the just-saved
                    // preferences in both request methods.
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        // Only type 9 is handled: its value is passed as the last argument to the search screen,
        // and nothing happens until the index tag is set.
        int type = messageEvent.getType();

        switch (type) {

            case 9:
                String value = messageEvent.getValue();
                if (tvSearch.getTag() == null) return;
                ShopFoodIndex tag2 = (ShopFoodIndex) tvSearch.getTag();
                SearchFoodActivity.startActivity(mActivity, tag2.getNewindustryList2(), tag2.getNearbyList(), tag2.getScreenList(), "", "", "", value);

                break;
        }


    }
}
