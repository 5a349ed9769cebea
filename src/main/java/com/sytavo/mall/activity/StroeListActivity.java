/*
 * Shows a paged list of stores from the server under two dropdown filters: a two-level industry
 * picker and a single-level condition list. The static starters reset the filter lists' check
 * flags and pass them as JSON extras. init reads them back and stores each list as the tag of its
 * CheckBox. Opening a CheckBox loads its list into the shared second-level adapter and sets mFlag,
 * so a later pick knows which request field to change. Every filter change, pull-to-refresh or
 * load-more calls shoplist, which sends all filter fields through ProductImpl, and result then
 * replaces or appends rows and keeps the page counter in step.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.ShopIndex;
import com.sytavo.mall.bean.ShopList;
import com.sytavo.mall.bean.Store;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 门店列表
 */
public class StroeListActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, IHttpResult {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.cbSX_Tj)
    CheckBox cbSXTj;
    @BindView(R.id.cbSX_Type)
    CheckBox cbSXType;
    @BindView(R.id.llayTj)
    LinearLayout llayTj;
    @BindView(R.id.lvType)
    ListView lvType;
    @BindView(R.id.lvType2)
    ListView lvType2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvStore)
    RecyclerView rvStore;
    @BindView(R.id.rlayStoreTitle)
    RelativeLayout rlayStoreTitle;
    /**
     * Records which panel currently owns the shared second-level list: 1 after the industry box
     * opens, 2 after the condition box opens, 0 before either has been opened. Both the
     * second-level row binder and its click handler branch on this value.
     */
    int mFlag = 0;
    BaseRecyclerAdapter<Store> storeListAdapter = null;
    /**
     * One-based page number sent with each request. Load-more raises it before asking, and result
     * lowers it again when a later page appends nothing, so the counter only moves past pages that
     * arrived.
     */
    int page = 1;
    BaseRecyclerAdapter<ShopIndex.Industry> tjAdapter = null;
    BaseRecyclerAdapter<ShopIndex.Industry2> tjAdapter2 = null;
    /**
     * Shared height for the filter lists, set in init. It is also reapplied to the second-level
     * list whenever the industry panel opens.
     */
    int typeH = 0;

    /**
     * Filter values sent with every shoplist call, where an empty string is passed through as is.
     * shoplist reloads city from preferences on each call, and reloads latitude and longitude when
     * a stored position exists.
     */
    String latitude = "";
    String longitude = "";
    String store_name = "";
    String industry_id = "";
    String industrytwo_id = "";
    String labelid = "";
    String city = "";
    String choiceness = "";
    String order_by = "";
    String effective_shop = "";
    /**
     * Image path prefix, taken from the first response that carries one and kept after that. The
     * store and second-level binders join it to each relative picture name.
     */
    String imageRootPath = null;


    /**
     * Delegates with an empty family_id, so the list opens without a preset industry_id.
     */
    public static final void startActivity(Activity mContext, String labelid, ArrayList<ShopIndex.Industry> list, ArrayList<ShopIndex.Industry2> price, String title) {
        startActivity(mContext, labelid, "", list, price, title);
    }

    /**
     * Clears every industry and second-level check flag, then marks the first entry of each
     * non-empty list, so each panel opens with a default selection. This changes the caller's own
     * objects. Gson turns a null list into the text "null", which init treats as missing for the
     * industry list. The screen is started for a result with request code 1.
     */
    public static final void startActivity(Activity mContext, String labelid, String family_id, ArrayList<ShopIndex.Industry> list, ArrayList<ShopIndex.Industry2> price, String title) {
        if (list != null && list.size() != 0) {
            for (ShopIndex.Industry entity : list) {
                entity.setCheck(false);
                if (entity.getTwo_type() != null) {
                    for (ShopIndex.Industry2 item : entity.getTwo_type()) {
                        item.setCheck(false);
                    }
                }
            }
            list.get(0).setCheck(true);
        }

        if (price != null && price.size() != 0) {
            for (ShopIndex.Industry2 item : price) {
                item.setCheck(false);
            }
            price.get(0).setCheck(true);
        }

        String listTxt = new Gson().toJson(list);
        String priceTxt = new Gson().toJson(price);
        Intent intent = new Intent(mContext, StroeListActivity.class);
        intent.putExtra("labelid", labelid);
        intent.putExtra("industry_id", family_id);
        intent.putExtra("industryListData", listTxt);
        intent.putExtra("pxStrData", priceTxt);
        intent.putExtra("title", title);
        mContext.startActivityForResult(intent, 1);
    }

    /**
     * Carries only a title and effective_shop. With no industry extra, init hides the filter bar.
     */
    public static final void startActivity(Activity mContext, String title, String effective_shop) {
        Intent intent = new Intent(mContext, StroeListActivity.class);
        intent.putExtra("effective_shop", effective_shop);
        intent.putExtra("title", title);
        mContext.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stroe_list);
        // Binding must come before init, which reads the bound views straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        effective_shop = getIntent().getStringExtra("effective_shop");
        if (TextUtils.isEmpty(effective_shop)) {
            effective_shop = "";
        }

        // Integer division runs first. For example, a window height of 1000 gives 1000 / 8 = 125,
        // then 125 * 3 = 375.
        typeH = getWindowHeight() / 8 * 3;
        lvType.getLayoutParams().height = typeH;

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText("" + title);

        initLoadingShow(loading, "暂无门店");


        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);

        labelid = getIntent().getStringExtra("labelid");
        if (TextUtils.isEmpty(labelid)) {
            labelid = "";
        }

        industry_id = getIntent().getStringExtra("industry_id");
        if (TextUtils.isEmpty(industry_id)) {
            industry_id = "";
        }

        ArrayList<ShopIndex.Industry> list;
        String industryJson = getIntent().getStringExtra("industryListData");
        // Both an empty extra and the literal "null" hide the filter bar and leave the industry
        // box without a tag, so opening it fills nothing.
        if (!TextUtils.isEmpty(industryJson) && !"null".equals(industryJson)) {
            rlayStoreTitle.setVisibility(View.VISIBLE);
            list = new Gson().fromJson(industryJson, new TypeToken<ArrayList<ShopIndex.Industry>>() {
            }.getType());
            // The tag is the state that onCheckedChanged reads back when the box is opened.
            cbSXType.setTag(list);
        } else {
            list = new ArrayList<>();
            rlayStoreTitle.setVisibility(View.GONE);
        }


        String pxStr = getIntent().getStringExtra("pxStrData");
        // A "null" extra parses to null, leaving the condition box's tag empty, so opening that
        // panel changes no list.
        if (!TextUtils.isEmpty(pxStr)) {
            ArrayList<ShopIndex.Industry2> price = new Gson().fromJson(pxStr, new TypeToken<ArrayList<ShopIndex.Industry2>>() {
            }.getType());
            cbSXTj.setTag(price);
        }

        cbSXType.setOnCheckedChangeListener(this);
        cbSXTj.setOnCheckedChangeListener(this);

        rvStore.setLayoutManager(new LinearLayoutManager(this));
        rvStore.setHasFixedSize(true);
        rvStore.setNestedScrollingEnabled(false);
        rvStore.setAdapter(storeListAdapter = new BaseRecyclerAdapter<Store>(R.layout.item_store) {
            @Override
            protected void onBindViewHolder(final SmartViewHolder holder, Store model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvStoreName = (TextView) holder.findViewById(R.id.tvStoreName);
                RatingBar ratingBar = (RatingBar) holder.findViewById(R.id.ratingBar);
                TextView tvAddress = (TextView) holder.findViewById(R.id.tvAddress);
                TextView tvDes = (TextView) holder.findViewById(R.id.tvDes);
                TextView tvRate = (TextView) holder.findViewById(R.id.tvRate);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvHot = (TextView) holder.findViewById(R.id.tvHot);
                LinearLayout llay = (LinearLayout) holder.findViewById(R.id.llay);
                TextView tvQuan = (TextView) holder.findViewById(R.id.tvQuan);
                TextView tvTongFlag = (TextView) holder.findViewById(R.id.tvTongFlag);
                TextView tvJing = (TextView) holder.findViewById(R.id.tvJing);
                TextView tvLS = (TextView) holder.findViewById(R.id.tvLS);


                // Binds one store row from the response model. The image URL is built from
                // imageRootPath, which is filled in by result.
                final String imgUrl = imageRootPath + model.getLogo();
                final String introduce = model.getCompany_description();
                final String store_name = model.getStore_name();
                final String company_position = model.getCompany_position();
                String price = model.getMean();
                if (TextUtils.isEmpty(price)) {
                    price = "0";
                }
                String payMoney = getString(R.string.str_yuan_symbol) + price + "/人";
                String distance = model.getJuli();
                // The distance is read as whole meters. For example, "850" becomes "850m". Values
                // of 1000 or more are divided by 1000 through Arithmetic.div with scale argument 1
                // and given a "km" suffix. A null or non-numeric value throws and is shown as
                // "0m".
                try {
                    int temp = Integer.parseInt(distance);
                    if (temp < 1000) {
                        distance = temp + "m";
                    } else {
                        double t = temp;
                        distance = Arithmetic.div(t * 1.0, 1000.0, 1) + "km";
                    }

                } catch (Exception e) {
                    distance = "0m";
                }

                float level = model.getLevel();
                ratingBar.setRating(level);
                tvHot.setText(distance);
                tvPrice.setText(payMoney);
                GlideUtils.getGlideUtils().loadGlide(StroeListActivity.this, imgUrl, R.mipmap.bg_334, ivGoods);
                tvStoreName.setText(store_name);
                tvDes.setText(introduce);
                tvAddress.setText(company_position);

                String discount = model.getDiscount();
                if (!TextUtils.isEmpty(discount)) {
                    tvRate.setText(discount);
                    tvRate.setVisibility(View.VISIBLE);
                } else {
                    tvRate.setVisibility(View.GONE);
                }

                String identification = model.getIdentification();
                // All four badges are hidden first because rows are reused. Without this, a
                // recycled row could keep badges from an earlier store.
                tvTongFlag.setVisibility(View.GONE);
                tvQuan.setVisibility(View.GONE);
                tvJing.setVisibility(View.GONE);
                tvLS.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(identification)) {
                    llay.setVisibility(View.VISIBLE);
                    // Codes may be comma-separated. For example, "1,3" shows tvTongFlag and
                    // tvJing. Codes other than 1 to 4 show nothing, although llay stays visible.
                    if (identification.contains(",")) {
                        for (String iden : identification.split(",")) {
                            switch (iden) {
                                case "1":
                                    tvTongFlag.setVisibility(View.VISIBLE);
                                    break;
                                case "2":
                                    tvQuan.setVisibility(View.VISIBLE);
                                    break;
                                case "3":
                                    tvJing.setVisibility(View.VISIBLE);
                                    break;
                                case "4":
                                    tvLS.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    } else {
                        switch (identification) {
                            case "1":
                                tvTongFlag.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                tvQuan.setVisibility(View.VISIBLE);
                                break;
                            case "3":
                                tvJing.setVisibility(View.VISIBLE);
                                break;
                            case "4":
                                tvLS.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                } else {
                    llay.setVisibility(View.GONE);
                }


            }
        });

        storeListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current mList, which result replaces on page
                // 1 and appends to on later pages.
                String shop_url = storeListAdapter.mList.get(position).getShop_url();
                StoreInfoNewActivity.startActivity(StroeListActivity.this, shop_url);
            }
        });


        lvType.setDividerHeight(0);
        lvType.setAdapter(tjAdapter = new BaseRecyclerAdapter<ShopIndex.Industry>(R.layout.item_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopIndex.Industry model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                tvName.setText(new StringBuffer().append(model.getName()).toString());
                if (model.isCheck()) {
                    tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    tvName.setBackgroundColor(Color.parseColor("#F9F9F9"));
                }
            }
        });

        tjAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: clear every flag, then mark only the tapped entry. The row
                // binder shows the checked entry with its own background.
                for (ShopIndex.Industry entity : tjAdapter.mList) {
                    entity.setCheck(false);
                }
                tjAdapter.mList.get(position).setCheck(true);
                tjAdapter.notifyListDataSetChanged();

                // An entry with an empty id clears industry_id and leaves the second-level list
                // unchanged. Otherwise its Two_type list becomes the second-level data. No request
                // is sent here; the store list reloads only after a second-level pick.
                if (!TextUtils.isEmpty(tjAdapter.mList.get(position).getId())) {
                    industry_id = tjAdapter.mList.get(position).getId();
                    tjAdapter2.mList = tjAdapter.mList.get(position).getTwo_type();
                    tjAdapter2.notifyListDataSetChanged();

                    cbSXType.setTag(tjAdapter.mList);
                } else {
                    industry_id = "";
                }

            }
        });

        if (list != null) {
            tjAdapter.refresh(list);
        }

        lvType2.setDividerHeight(0);
        lvType2.setAdapter(tjAdapter2 = new BaseRecyclerAdapter<ShopIndex.Industry2>(R.layout.item_tj2) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopIndex.Industry2 model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvName2 = (TextView) holder.findViewById(R.id.tvName2);
                ImageView ivIcon = (ImageView) holder.findViewById(R.id.iv);

                String name = new StringBuffer().append(model.getName()).toString();
                // When the condition panel is open, rows show text only in tvName2. When the
                // industry panel is open, rows show the icon and tvName.
                if (mFlag == 2) {
                    ivIcon.setVisibility(View.GONE);
                    tvName.setVisibility(View.GONE);
                    tvName2.setVisibility(View.VISIBLE);
                    tvName2.setText(name);
                } else {
                    ivIcon.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                    tvName2.setVisibility(View.GONE);
                    tvName.setText(name);
                }


                // Both text views get the color because only one of them is visible, and which one
                // depends on mFlag.
                if (model.isCheck()) {
                    tvName.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvName2.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                    tvName2.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                }


                String imgUrl = imageRootPath + model.getPic1();
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), imgUrl, R.mipmap.bg_455, ivIcon);
            }
        });

        tjAdapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-selection rule as the first level, applied to whichever list the
                // open panel loaded.
                for (ShopIndex.Industry2 entity : tjAdapter2.mList) {
                    entity.setCheck(false);
                }
                tjAdapter2.mList.get(position).setCheck(true);
                tjAdapter2.notifyDataSetChanged();

                // In industry mode, the edited list is written back into the checked first-level
                // entry and the tag is refreshed, so reopening the panel shows the same pick. The
                // pick's name becomes the box hint, and unchecking the box hides the overlay
                // through onCheckedChanged.
                if (mFlag == 1) {
                    if (!TextUtils.isEmpty(tjAdapter2.mList.get(position).getId())) {
                        industrytwo_id = tjAdapter2.mList.get(position).getId();
                    } else {
                        industrytwo_id = "";
                    }

                    for (ShopIndex.Industry entity : tjAdapter.mList) {
                        if (entity.isCheck()) {
                            entity.setTwo_type((ArrayList<ShopIndex.Industry2>) tjAdapter2.mList);
                            break;
                        }
                    }

                    cbSXType.setTag(tjAdapter.mList);

                    String name = tjAdapter2.mList.get(position).getName();
                    cbSXType.setHint(name);
                    cbSXType.setChecked(false);
                } else if (mFlag == 2) {
                    order_by = tjAdapter2.mList.get(position).getId();

                    cbSXTj.setTag(tjAdapter2.mList);

                    String name = tjAdapter2.mList.get(position).getName();
                    cbSXTj.setHint(name);
                    cbSXTj.setChecked(false);

                }

                // Every pick starts again from page 1 with a progress toast, because the filter
                // has changed the whole result set.
                showAnimLay(false);
                showProgressToast(StroeListActivity.this);
                page = 1;
                shoplist();

            }
        });


        // Pull-to-refresh restarts at page 1, and load-more asks for the next page. result decides
        // whether load-more stays enabled.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                shoplist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ++page;
                shoplist();
            }
        });


        // First request when the screen opens, using whatever filters the extras provided.
        showProgressToast(StroeListActivity.this);
        shoplist();
    }


    public void shoplist() {
        // The stored position is read as "latitude,longitude", taking pieces 0 and 1. When nothing
        // is stored, the previous values are kept, which start empty.
        city = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY, "");
        String latlng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        if (!TextUtils.isEmpty(latlng)) {
            String[] ll = latlng.split(",");
            latitude = ll[0];
            longitude = ll[1];
        }

        // A new ProductImpl is made for each call. Passing this as the callback routes the reply
        // to result, where type 1 marks the shop list.
        IProduct iProduct = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", "" + page);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("store_name", store_name);
        params.put("industry_id", industry_id);
        params.put("industrytwo_id", industrytwo_id);
        params.put("labelid", labelid);
        params.put("city", city);
        params.put("choiceness", choiceness);
        params.put("order_by", order_by);
        params.put("effective_shop", effective_shop);
        iProduct.shoplist(this, params, this);
    }

    @OnClick({R.id.tvLeft, R.id.llayTj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            // Tapping the overlay closes it and unchecks both boxes, so the next tap on either box
            // opens its panel fresh.
            case R.id.llayTj:
                showAnimLay(false);

                cbSXType.setChecked(false);
                cbSXTj.setChecked(false);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cbSX_Type:
                // Opening the industry panel gives the second list the fixed height and shows the
                // first list. The checked tagged entry's Two_type, or an empty list, becomes the
                // second-level data.
                if (isChecked) {
                    lvType2.getLayoutParams().height = typeH;
                    lvType.setVisibility(View.VISIBLE);
                    if (buttonView.getTag() != null) {
                        mFlag = 1;
                        ArrayList<ShopIndex.Industry> tag = (ArrayList<ShopIndex.Industry>) buttonView.getTag();
                        for (ShopIndex.Industry entity : tag) {
                            if (entity.isCheck()) {
                                //选中，加入到二级菜单
                                if (entity.getTwo_type() != null) {
                                    tjAdapter2.mList = entity.getTwo_type();
                                } else {
                                    tjAdapter2.mList = new ArrayList<>();
                                }

                                break;
                            }
                        }

                        tjAdapter2.notifyDataSetInvalidated();
                        tjAdapter2.notifyListDataSetChanged();
                    }

                    // The other box is unchecked before showAnimLay runs. If it was checked, that
                    // nested callback hides the overlay, and the following showAnimLay(true) shows
                    // it again. Reversing the order would leave the panel closed.
                    cbSXTj.setChecked(false);
                }


                showAnimLay(isChecked);
                break;

            case R.id.cbSX_Tj:
                if (isChecked) {
                    // Opening the condition panel lets the second list wrap its content. The first
                    // list is made INVISIBLE, not GONE, so it keeps its layout space. The tagged
                    // list is used directly as the second-level data.
                    lvType2.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lvType.setVisibility(View.INVISIBLE);
                    if (buttonView.getTag() != null) {
                        mFlag = 2;
                        ArrayList<ShopIndex.Industry2> tag = (ArrayList<ShopIndex.Industry2>) buttonView.getTag();
                        tjAdapter2.mList = tag;

                        tjAdapter2.notifyDataSetInvalidated();
                        tjAdapter2.notifyListDataSetChanged();
                    }

                    cbSXType.setChecked(false);
                }

                showAnimLay(isChecked);
                break;
        }
    }

    /**
     * 处理门店列表请求结果
     */
    @Override
    public void result(Object... obj) {
        // The callback arguments are: index 0, whether the request succeeded; index 1, the request
        // type; index 2 on success, a map holding the "shopList" entry.
        boolean success = (boolean) obj[0];
        int type = (int) obj[1];
        boolean loaded = false;

        if (success) {
            Map<String, Object> params = (Map<String, Object>) obj[2];
            if (type == 1 && params != null && params.size() != 0) {
                ShopList entity = (ShopList) params.get("shopList");
                if (entity != null) {
                    if (TextUtils.isEmpty(imageRootPath)) {
                        imageRootPath = entity.getImageRootPath();
                    }

                    ArrayList<Store> list = entity.getList();
                    // Page 1 replaces the rows. An empty or null page 1 shows the empty state and
                    // turns load-more off.
                    if (page == 1) {
                        if (list == null || list.size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                            loading.showEmpty();
                        } else {
                            loading.showContent();
                            refreshLayout.setEnableLoadMore(true);
                        }

                        storeListAdapter.refresh(list);
                        refreshLayout.finishRefresh();
                        // Clears any earlier no-more-data state, so load-more works again after a
                        // refresh.
                        refreshLayout.setNoMoreData(false);
                    } else {
                        // Later pages append. A page shorter than MyConfig.PAGE_SIZE means the
                        // last page was reached. A null list ends the load-more spinner and the
                        // page steps back below.
                        if (list != null) {
                            storeListAdapter.loadMore(list);
                            loaded = true;
                            if (list.size() < MyConfig.PAGE_SIZE) {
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

        }

        // Runs for both success and failure of the shop list. If a later page appended nothing,
        // the page steps back so the next load-more asks again. For example, a failed page 3 sets
        // page to 2, and the next load-more requests 3 again.
        if (1 == type) {
            refreshLayout.finishRefresh();
            if (page > 1 && !loaded) {
                --page;
                refreshLayout.finishLoadMore();
            }
        }

        // The progress toast is hidden for every reply, whatever its type or outcome.
        hideProgressToast();
    }


    /**
     * Returns early when the overlay is already in the wanted state, so a fade is not replayed.
     * When hiding, visibility is set to GONE before fadeOut is called.
     */
    private void showAnimLay(boolean isShow) {
        if (isShow) {
            if (llayTj.getVisibility() == View.VISIBLE) return;
            AnimationUtil.fadeIn(llayTj);
            llayTj.setVisibility(View.VISIBLE);
        } else {
            if (llayTj.getVisibility() == View.GONE) return;
            llayTj.setVisibility(View.GONE);
            AnimationUtil.fadeOut(llayTj);
        }
    }
}
