/*
 * Shows a searchable, filterable list of food stores, with keyword search, category, location,
 * sort and multi-choice filter panels above a paged store list. The launching screen passes the
 * category and filter option lists as JSON extras, which init parses into the panel adapters. Each
 * panel selection, search tap, pull-to-refresh or load-more writes into shared filter fields and
 * the page counter, then calls shopfoodlist. shopfoodlist reads the location from
 * SystemPreferences, sends every filter field as a request parameter, and gets its answer through
 * result. result fills or appends to the store list and ends the refresh and load-more states.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.ShopFoodList;
import com.sytavo.mall.bean.takeout.ShopFoodIndex;
import com.sytavo.mall.bean.takeout.ZNSortBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is both the listener for the four filter tab checkboxes and the IHttpResult
 * callback that shopfoodlist hands to the request, so every server answer comes back through
 * result.
 */
public class SearchFoodActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, IHttpResult {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.llayTjFJ)
    LinearLayout llayTjFJ;
    @BindView(R.id.lvFJ)
    ListView lvFJ;
    @BindView(R.id.llayTj)
    LinearLayout llayTj;
    @BindView(R.id.cbSX_Type)
    CheckBox cbSXType;
    @BindView(R.id.cbSX_Tj)
    CheckBox cbSXTj;
    @BindView(R.id.cbSX_Tj2)
    CheckBox cbSXTj2;
    @BindView(R.id.cbSX_Juli)
    CheckBox cbSXJuli;
    @BindView(R.id.lvType)
    ListView lvType;
    @BindView(R.id.lvKm)
    ListView lvKm;
    @BindView(R.id.lvType2)
    ListView lvType2;
    @BindView(R.id.llayZnPx)
    LinearLayout llayZnPx;
    @BindView(R.id.lvZnPx)
    ListView lvZnPx;
    @BindView(R.id.lvSX2)
    ListView lvSX2;
    @BindView(R.id.llaySX2)
    LinearLayout llaySX2;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.tvClean)
    TextView tvClean;
    @BindView(R.id.rlayTitleBar)
    RelativeLayout rlayTitleBar;
    @BindView(R.id.rlaySearch)
    RelativeLayout rlaySearch;
    @BindView(R.id.rvStore)
    ListView rvStore;
    @BindView(R.id.llayStoreTitle)
    LinearLayout llayStoreTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Gson turns the three option lists into JSON strings because Intent extras carry them as
     * plain text here; init parses them back with matching TypeTokens. The activity is started
     * with request code 1 so the caller can receive a result in onActivityResult.
     */
    public static final void startActivity(Activity context,
                                           ArrayList<ShopFoodIndex.newIndustryList2Item> newIndustryList2,
                                           ArrayList<ShopFoodIndex.ScreenListItem> nearbyList,
                                           ArrayList<ShopFoodIndex.ScreenListItem> screenList,
                                           String industry_id,
                                           String recommend_shop, String order_by,
                                           String effective_shop) {
        Intent intent = new Intent(context, SearchFoodActivity.class);
        // A list with no elements becomes the JSON text of an empty array, which init parses back
        // into an empty list.
        String newDataLists = new Gson().toJson(newIndustryList2);
        String nearbyLists = new Gson().toJson(nearbyList);
        String screenLists = new Gson().toJson(screenList);

        intent.putExtra("newindustryList2Data", newDataLists);
        intent.putExtra("nearbyListData", nearbyLists);
        intent.putExtra("screenListData", screenLists);
        intent.putExtra("industry_id", industry_id);
        intent.putExtra("recommend_shop", recommend_shop);
        intent.putExtra("effective_shop", effective_shop);
        intent.putExtra("order_by", order_by);
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_food);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Each adapter backs one ListView. typeAdapter and tjAdapter2 hold the first and second
     * category levels, kmAdapter and kmAdapter2 the location groups and their choices, sx2Adapter
     * the multi-choice filter groups, znAdapter the sort options, and foodListAdapter the stores.
     */
    BaseRecyclerAdapter<ShopFoodIndex.newIndustryList2Item> typeAdapter = null;
    BaseRecyclerAdapter<ShopFoodIndex.newindustryList2TwoType> tjAdapter2 = null;
    BaseRecyclerAdapter<ShopFoodIndex.ScreenListItem> kmAdapter = null;
    BaseRecyclerAdapter<ShopFoodIndex.screenListTwoType> kmAdapter2 = null;
    BaseRecyclerAdapter<ShopFoodIndex.ScreenListItem> sx2Adapter = null;
    BaseRecyclerAdapter<ZNSortBean> znAdapter = null;
    BaseRecyclerAdapter<ShopFoodList.ShopFoodListItem> foodListAdapter = null;

    /**
     * Height in pixels shared by the four panel lists, set once in init.
     */
    int typeH = 0;
    /**
     * Panel currently open or last opened; showAnimLay animates only this view and does nothing
     * while it is null.
     */
    View showView = null;
    /**
     * Page requested by shopfoodlist. Any new search or filter change resets it to 1 so the result
     * replaces the list; load-more increments it, and a failed load-more moves it back.
     */
    int page = 1;
    /**
     * These fields are the filter state. Each one is sent as a request parameter on every call, so
     * a value chosen earlier stays in effect until its own control changes or clears it.
     */
    String industry_id = "";
    String industrytwo_id = "";
    String order_by = "";
    String range = "";
    String business_district = "";
    /**
     * Comma-joined ids of the checked multi-choice options, built when tvFinish is tapped and
     * emptied by tvClean.
     */
    String consumption = "", people = "", service = "";
    String labelids = "";
    String recommend_shop = "";

    /**
     * Refreshed from SystemPreferences at the start of every shopfoodlist call; they hold no state
     * between requests.
     */
    String latitude = "";
    String longitude = "";
    String city = "";
    /**
     * Set only when tvSearch is tapped, so text typed but not submitted does not affect paging or
     * filter reloads.
     */
    String store_name = "";
    String effective_shop = "";
    /**
     * Base URL part prepended to every logo and ware image path. It is updated from each
     * successful list response before the adapters rebind.
     */
    String imageRootPath = null;

    /**
     * Reads the intent extras, builds every adapter and listener, then loads the option lists and
     * starts the first refresh. The adapters must exist before the option data is loaded, because
     * the bind code of one adapter writes into another.
     */
    private void init() {
        industry_id = getIntent().getStringExtra("industry_id");
        recommend_shop = getIntent().getStringExtra("recommend_shop");
        order_by = getIntent().getStringExtra("order_by");
        effective_shop = getIntent().getStringExtra("effective_shop");
        // Integer division happens first, so the result is three eighths of the window height
        // rounded down: a 1920 pixel window gives 1920 / 8 = 240, then 240 * 3 = 720.
        typeH = getWindowHeight() / 8 * 3;
        lvType.getLayoutParams().height = typeH;
        lvType2.getLayoutParams().height = typeH;
        lvFJ.getLayoutParams().height = typeH;
        lvKm.getLayoutParams().height = typeH;
        // The empty state stays visible until the first page arrives, and result switches to
        // content only when that page has stores.
        initLoadingShow(loading, "暂无美食");
        loading.showEmpty();
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        refreshLayout.setEnableLoadMore(true);
        // A pull-down or autoRefresh restarts at page 1, and result replaces the list with that
        // page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                shopfoodlist();
            }
        });
        // Load-more asks for the next page. If the request fails, result moves page back so the
        // same page is requested again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                shopfoodlist();
            }
        });
        lvType.setDividerHeight(0);
        // First-level category list. Each row is white when checked and light grey otherwise.
        lvType.setAdapter(typeAdapter = new BaseRecyclerAdapter<ShopFoodIndex.newIndustryList2Item>(R.layout.item_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopFoodIndex.newIndustryList2Item model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                tvName.setText(new StringBuffer().append(model.getName()).toString());
                // Binding the checked row also loads its second-level list into tjAdapter2, so the
                // right column follows the checked category whenever the left column redraws.
                // tjAdapter2 is assigned further down in init, and the category data that triggers
                // this bind is loaded only at the end of init.
                if (model.isCheck()) {
                    tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                    tjAdapter2.mList = model.getTwo_type();
                    tjAdapter2.notifyListDataSetChanged();
                } else {
                    tvName.setBackgroundColor(Color.parseColor("#F9F9F9"));
                }
            }
        });
        // Single choice: clear every flag, then check the tapped row. This only changes
        // industry_id; the store list reloads when a second-level entry is picked.
        typeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ShopFoodIndex.newIndustryList2Item item : typeAdapter.mList) {
                    item.setCheck(false);
                }
                typeAdapter.mList.get(position).setCheck(true);
                typeAdapter.notifyListDataSetChanged();

                // A null or empty id resets the category filter to empty, as happens for the "all"
                // entry that init puts first.
                if (!TextUtils.isEmpty(typeAdapter.mList.get(position).getId())) {
                    industry_id = typeAdapter.mList.get(position).getId();
                } else {
                    industry_id = "";
                }
            }
        });
        lvType2.setDividerHeight(0);
        // Second-level category list. The image and second text view are hidden, and the text
        // turns highlighted when its entry is checked.
        lvType2.setAdapter(tjAdapter2 = new BaseRecyclerAdapter<ShopFoodIndex.newindustryList2TwoType>(R.layout.item_tj2) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopFoodIndex.newindustryList2TwoType model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvName2 = (TextView) holder.findViewById(R.id.tvName2);
                ImageView iv = (ImageView) holder.findViewById(R.id.iv);
                String str = new StringBuffer().append(model.getName()).toString();
                iv.setVisibility(View.INVISIBLE);
                tvName.setVisibility(View.VISIBLE);
                tvName2.setVisibility(View.GONE);
                tvName.setText(str);
                if (model.isCheck()) {
                    tvName.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvName2.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                    tvName2.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                }
            }
        });
        // Picking a second-level entry checks only that entry, stores its id, closes the panel and
        // reloads from page 1.
        tjAdapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ShopFoodIndex.newindustryList2TwoType item : tjAdapter2.mList) {
                    item.setCheck(false);
                }
                tjAdapter2.mList.get(position).setCheck(true);
                tjAdapter2.notifyListDataSetChanged();

                if (!TextUtils.isEmpty(tjAdapter2.mList.get(position).getId())) {
                    industrytwo_id = tjAdapter2.mList.get(position).getId();
                } else {
                    industrytwo_id = "";
                }

                // Stores the list with its new check flags on the checked first-level item, so the
                // selection is shown again when the typeAdapter bind for that row reloads
                // tjAdapter2.
                for (ShopFoodIndex.newIndustryList2Item item : typeAdapter.mList) {
                    if (item.isCheck()) {
                        item.setTwo_type((ArrayList) tjAdapter2.mList);
                        break;
                    }
                }

                // The chosen name becomes the tab hint. Unchecking the tab fires onCheckedChanged
                // with false, which already closes the panel, so the showAnimLay(false) that
                // follows returns early.
                String name = tjAdapter2.mList.get(position).getName();
                cbSXType.setHint(name);
                cbSXType.setChecked(false);
                showAnimLay(false);
                showProgressToast(SearchFoodActivity.this);
                page = 1;
                shopfoodlist();
            }
        });
        lvFJ.setDividerHeight(0);
        // First column of the location panel, with single choice and the same white or grey row
        // colours as the category list.
        lvFJ.setAdapter(kmAdapter = new BaseRecyclerAdapter<ShopFoodIndex.ScreenListItem>(R.layout.item_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopFoodIndex.ScreenListItem model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                tvName.setText(new StringBuffer().append(model.getName()).toString());
                if (model.isCheck()) {
                    tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    tvName.setBackgroundColor(Color.parseColor("#F9F9F9"));
                }
            }
        });
        // Tapping a location group checks only that group, remembers its type for the second
        // column's routing, and shows that group's choices in kmAdapter2. No request is made until
        // a choice is picked.
        kmAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ShopFoodIndex.ScreenListItem item : kmAdapter.mList) {
                    item.setCheck(false);
                }
                kmAdapter.mList.get(position).setCheck(true);
                kmAdapter.notifyListDataSetChanged();
                type = kmAdapter.mList.get(position).getType();
                // kmAdapter2 now displays the group's own two_type list, so check flags set in the
                // second column are written into that same group.
                kmAdapter2.mList = kmAdapter.mList.get(position).getTwo_type();
                kmAdapter2.notifyListDataSetChanged();
            }
        });

        lvKm.setDividerHeight(0);
        // Second column of the location panel, drawn like the second-level category list.
        lvKm.setAdapter(kmAdapter2 = new BaseRecyclerAdapter<ShopFoodIndex.screenListTwoType>(R.layout.item_tj2) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopFoodIndex.screenListTwoType model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvName2 = (TextView) holder.findViewById(R.id.tvName2);
                ImageView iv = (ImageView) holder.findViewById(R.id.iv);
                String str = new StringBuffer().append(model.getName()).toString();
                iv.setVisibility(View.INVISIBLE);
                tvName.setVisibility(View.VISIBLE);
                tvName2.setVisibility(View.GONE);
                tvName.setText(str);
                if (model.isCheck()) {
                    tvName.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvName2.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                    tvName2.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                }
            }
        });

        // Only one location choice may be checked in the whole panel, so the flags are cleared in
        // every group's list and in the visible list before the tapped entry is checked.
        kmAdapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                for (ShopFoodIndex.ScreenListItem item : kmAdapter.mList) {
                    for (ShopFoodIndex.screenListTwoType tp : item.getTwo_type()) {
                        tp.setCheck(false);
                    }
                }

                for (ShopFoodIndex.screenListTwoType tp : kmAdapter2.mList) {
                    tp.setCheck(false);
                }

                kmAdapter2.mList.get(position).setCheck(true);
                kmAdapter2.notifyListDataSetChanged();

                // The id goes to a single parameter and the other one is emptied. When the
                // remembered type is 1 it becomes range; when it is 2 or 3 it becomes
                // business_district. Any other type leaves both empty, as does an empty id.
                if (!TextUtils.isEmpty(kmAdapter2.mList.get(position).getId())) {
                    String typeId = kmAdapter2.mList.get(position).getId();
                    range = "";
                    business_district = "";
                    switch (type) {
                        case 1:
                            range = typeId;
                            break;
                        case 2:
                        case 3:
                            business_district = typeId;
                            break;
                    }
                } else {
                    range = "";
                    business_district = "";
                }

                // Writes the updated choice list back on the checked group, as is done for
                // categories, then closes the panel and reloads page 1.
                for (ShopFoodIndex.ScreenListItem item : kmAdapter.mList) {
                    if (item.isCheck()) {
                        item.setTwo_type((ArrayList) kmAdapter2.mList);
                        break;
                    }
                }

                String name = kmAdapter2.mList.get(position).getName();
                cbSXJuli.setHint(name);
                cbSXJuli.setChecked(false);
                showAnimLay(false);
                showProgressToast(SearchFoodActivity.this);
                page = 1;
                shopfoodlist();
            }
        });

        // Fixed sort options. The id string is sent as order_by, and the first option, with an
        // empty id, starts checked.
        ArrayList<ZNSortBean> tjList = new ArrayList<>();
        tjList.add(new ZNSortBean("", "智能排序", true));
        tjList.add(new ZNSortBean("1", "离我最近", false));
        tjList.add(new ZNSortBean("7", "人均从高到低", false));
        tjList.add(new ZNSortBean("8", "人均从低到高", false));
        tjList.add(new ZNSortBean("6", "好评优先", false));
        lvZnPx.setDividerHeight(0);
        lvZnPx.setAdapter(znAdapter = new BaseRecyclerAdapter<ZNSortBean>(R.layout.item_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ZNSortBean model, int position) {
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                tvName.setText(new StringBuffer().append(model.getName()).toString());
                if (model.isCheck()) {
                    tvName.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    tvName.setBackgroundColor(Color.parseColor("#F9F9F9"));
                }
            }
        });
        // Picking a sort option checks only that row, copies its id into order_by, shows its name
        // on the tab, closes the panel and reloads page 1.
        znAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (ZNSortBean item : znAdapter.mList) {
                    item.setCheck(false);
                }
                znAdapter.mList.get(position).setCheck(true);
                znAdapter.notifyListDataSetChanged();

                order_by = znAdapter.mList.get(position).getId();
                String name = znAdapter.mList.get(position).getName();
                cbSXTj.setHint(name);
                cbSXTj.setChecked(false);
                showAnimLay(false);
                showProgressToast(SearchFoodActivity.this);
                page = 1;
                shopfoodlist();
            }
        });

        // Marks the option whose id equals the order_by extra and puts its name on the sort tab.
        // This runs before the list is handed to the adapter, so the first draw already shows it.
        for (ZNSortBean item : tjList) {
            if (item.getId().equals(order_by)) {
                item.setCheck(true);
                cbSXTj.setHint(item.getName());
                break;
            }
        }
        znAdapter.refresh(tjList);

        lvSX2.setDividerHeight(0);
        // Multi-choice filter panel, with one group per row. Each group shows its choices in a
        // grid, and a new child adapter is built on every bind.
        lvSX2.setAdapter(sx2Adapter = new BaseRecyclerAdapter<ShopFoodIndex.ScreenListItem>(R.layout.item_wm_sx2) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopFoodIndex.ScreenListItem model, int position) {
                TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
                MyGridView gv = (MyGridView) holder.findViewById(R.id.gv);
                tvTitle.setText(model.getName());
                BaseRecyclerAdapter<ShopFoodIndex.screenListTwoType> childAdapter = new BaseRecyclerAdapter<ShopFoodIndex.screenListTwoType>(R.layout.item_wm_sx2_child) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, ShopFoodIndex.screenListTwoType model, int position) {
                        TextView tvItem = (TextView) holder.findViewById(R.id.tvItem);
                        tvItem.setText(new StringBuffer().append(model.getName()).toString());
                        if (model.isCheck()) {
                            tvItem.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                        } else {
                            tvItem.setTextColor(getResources().getColor(R.color.color_666666));
                        }
                    }
                };
                gv.setAdapter(childAdapter);
                // Tapping a choice toggles it without affecting the others. The flags are kept on
                // the group's model and read by tvFinish; nothing is sent until then.
                childAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        boolean check = childAdapter.mList.get(position).isCheck();
                        childAdapter.mList.get(position).setCheck(!check);
                        childAdapter.notifyListDataSetChanged();
                        model.setTwo_type((ArrayList) childAdapter.mList);
                    }
                });

                // Groups without a choice list keep an empty grid; tvFinish and tvClean also skip
                // them.
                ArrayList<ShopFoodIndex.screenListTwoType> two_type = model.getTwo_type();
                if (two_type != null) {
                    childAdapter.refresh(two_type);
                }
            }
        });

        rvStore.setDividerHeight(0);
        // Store rows. Each bind fills the text fields, the discount tags and a horizontal list of
        // the store's wares.
        rvStore.setAdapter(foodListAdapter = new BaseRecyclerAdapter<ShopFoodList.ShopFoodListItem>(R.layout.item_store_tj_list) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopFoodList.ShopFoodListItem model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvStoreName = (TextView) holder.findViewById(R.id.tvStoreName);
                RatingBar ratingBar = (RatingBar) holder.findViewById(R.id.ratingBar);
                TextView tvPoint = (TextView) holder.findViewById(R.id.tvPoint);
                TextView tvKm = (TextView) holder.findViewById(R.id.tvKm);
                TextView tvHint = (TextView) holder.findViewById(R.id.tvHint);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TagFlowLayout flowLayout = (TagFlowLayout) holder.findViewById(R.id.flowLayout);
                RecyclerView lvFood = (RecyclerView) holder.findViewById(R.id.lvFood);
                TextView tvMonthSale = (TextView) holder.findViewById(R.id.tvMonthSale);

                String logo = model.getLogo();
                // Builds the logo URL by plain concatenation with the root path saved from the
                // latest response.
                String urls = imageRootPath + logo;
                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),
                        urls, R.mipmap.bg_334, ivGoods);

                String store_name = model.getStore_name();
                tvStoreName.setText(store_name + "");

                // The level is used both as the star rating and as the score text, for example 4.5
                // gives four and a half stars and the text 4.5 followed by the score unit.
                float score = model.getLevel();
                ratingBar.setRating(score);
                tvPoint.setText(score + "分");

                String monthsale = model.getMonthsale();
                // A missing or empty monthly sales value is shown as 0.
                tvMonthSale.setText("月销" + (TextUtils.isEmpty(monthsale) ? "0" : monthsale));

                double price = model.getStarting_price();
                double distribution_cost = model.getTransportation_cost();
                String qiPrice = "起送" + getString(R.string.str_yuan_symbol) + price;
                String peiPrice = "";
                // A delivery cost of exactly 0 shows the free-delivery label; any other value is
                // shown after the currency symbol, for example 5.0 gives the symbol followed by
                // 5.0.
                if (distribution_cost == 0) {
                    peiPrice = "免配送费";
                } else {
                    double dmzj = distribution_cost;
                    peiPrice = "配送" + getString(R.string.str_yuan_symbol) + dmzj;
                }

                // An empty or missing average spend is shown as 0 per person.
                String mean = model.getMean();
                String percapita_consumption = mean;
                if (TextUtils.isEmpty(percapita_consumption)) {
                    percapita_consumption = "0";
                }
                tvPrice.setText(getString(R.string.str_yuan_symbol) + percapita_consumption + "/人");

                tvHint.setText(qiPrice + "　" + peiPrice);

                // The distance text is in metres. Values below 1000 show with an m suffix, for
                // example "850" gives 850m. Values of 1000 and above go through Arithmetic.div by
                // 1000 with scale 1 and get a km suffix. A null or non-numeric value makes
                // parseInt throw, and the catch shows 0m.
                String juli = model.getJuli();
                String distance = "";
                try {
                    int dd = Integer.parseInt(juli);
                    if (dd < 1000) {
                        distance = dd + "m";
                    } else {
                        distance = new StringBuilder().append(Arithmetic.div(dd * 1.0, 1000d, 1)).append("km").toString();
                    }
                } catch (Exception e) {
                    distance = "0m";
                }

                tvKm.setText(distance + "");

                // Discount names arrive as one comma-separated string: "a,b" becomes two tags,
                // while a value without a comma becomes a single tag. An empty value hides the tag
                // row.
                String discounts = model.getDiscount_names();
                if (!TextUtils.isEmpty(discounts)) {
                    List<String> discount = new ArrayList<String>();
                    if (discounts.contains(",")) {
                        discount = Arrays.asList(discounts.split(","));
                    } else {
                        discount.add(discounts);
                    }
                    flowLayout.setAdapter(new TagAdapter<String>(discount) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) LayoutInflater.from(SearchFoodActivity.this)
                                    .inflate(R.layout.item_goodsinfo_quan_tag,
                                            flowLayout, false);
                            tv.setText(o);
                            return tv;
                        }
                    });
                    flowLayout.setVisibility(View.VISIBLE);
                } else {
                    flowLayout.setVisibility(View.GONE);
                }

                // Each bind gives the nested RecyclerView a new horizontal layout manager and
                // turns off nested scrolling, so the inner list does not take scroll gestures from
                // the outer store list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(SearchFoodActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                lvFood.setLayoutManager(layoutManager);
                lvFood.setHasFixedSize(true);
                lvFood.setNestedScrollingEnabled(false);

                // Ware cards inside a store row use the same image root path as the logo.
                BaseRecyclerAdapter<ShopFoodList.WareItem> wareAdapter = new BaseRecyclerAdapter<ShopFoodList.WareItem>(R.layout.item_wm_list_ware) {

                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, ShopFoodList.WareItem model, int position) {
                        ImageView ivWare = (ImageView) holder.findViewById(R.id.ivWare);
                        TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                        TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                        TextView tvPrice2 = (TextView) holder.findViewById(R.id.tvPrice2);

                        String name = model.getName();
                        String pic = model.getPic();

                        String urls = imageRootPath + pic;
                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),
                                urls, R.mipmap.bg_334, ivWare);

                        tvName.setText(name);

                        // The second price is drawn struck through by adding STRIKE_THRU_TEXT_FLAG
                        // to the paint's existing flags, so flags set earlier are kept.
                        tvPrice2.getPaint().setAntiAlias(true);
                        tvPrice2.getPaint().setFlags(tvPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvPrice2.setText(getString(R.string.str_yuan_symbol) + model.getMin_price());

                        //积分价格
                        String min_point = model.getMin_point();
                        String price = "";
                        // When min_point is set and not "0", the main price shows min_pointprice
                        // and the struck-through min_price stays visible. Otherwise the main price
                        // is min_price and the second price is hidden. For example, min_point
                        // "100" shows min_pointprice above a struck min_price.
                        if (!TextUtils.isEmpty(min_point) && !"0".equals(min_point)) {
                            tvPrice2.setVisibility(View.VISIBLE);
                            price = model.getMin_pointprice();
                        } else {
                            tvPrice2.setVisibility(View.GONE);
                            price = model.getMin_price();
                        }
                        tvPrice.setText(getString(R.string.str_yuan_symbol) + price);
                    }
                };
                lvFood.setAdapter(wareAdapter);

                // Tapping a ware opens the same store page as tapping the row, using the shop_url
                // of the store being bound.
                wareAdapter.refresh(model.getWare());
                wareAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String shop_url = model.getShop_url();
                        OrderingFoodIndexActivity.startActivity(SearchFoodActivity.this, shop_url);
                    }
                });
            }
        });

        // Opens the tapped store by passing its shop_url to OrderingFoodIndexActivity.
        foodListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String shop_url = foodListAdapter.mList.get(position).getShop_url();
                OrderingFoodIndexActivity.startActivity(SearchFoodActivity.this, shop_url);
            }
        });

        // All four tabs share onCheckedChanged, which keeps at most one panel open.
        cbSXType.setOnCheckedChangeListener(this);
        cbSXTj.setOnCheckedChangeListener(this);
        cbSXJuli.setOnCheckedChangeListener(this);
        cbSXTj2.setOnCheckedChangeListener(this);

        // The keyboard's search action is sent to tvSearch, so pressing it and tapping the button
        // run the same code in onViewClicked.
        etInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tvSearch.performClick();
                    return true;
                }
                return false;
            }
        });

        // The extras written by startActivity are read back and parsed with the same list types
        // they were written with.
        String newDataLists = getIntent().getStringExtra("newindustryList2Data");
        String nearbyLists = getIntent().getStringExtra("nearbyListData");
        String screenLists = getIntent().getStringExtra("screenListData");

        ArrayList<ShopFoodIndex.newIndustryList2Item> newIndustryList2 = new Gson().fromJson(newDataLists, new TypeToken<ArrayList<ShopFoodIndex.newIndustryList2Item>>() {
        }.getType());
        // Puts an "all" entry at the top of the first level. Its id and its single sub-entry's id
        // are both empty, so choosing it clears industry_id and industrytwo_id.
        ArrayList<ShopFoodIndex.newindustryList2TwoType> two_types = new ArrayList<>();
        two_types.add(new ShopFoodIndex.newindustryList2TwoType("", "全部美食", false));
        newIndustryList2.add(0, new ShopFoodIndex.newIndustryList2Item("", "全部美食", false, two_types));

        // Checks the first-level entry whose id equals the industry_id extra and shows its name on
        // the category tab. An empty extra matches the "all" entry. The typeAdapter bind then
        // loads that entry's sub-list into the second column.
        for (ShopFoodIndex.newIndustryList2Item item : newIndustryList2) {
            if (item.getId().equals(industry_id)) {
                item.setCheck(true);
                cbSXType.setHint(item.getName());
                break;
            }
        }

        ArrayList<ShopFoodIndex.ScreenListItem> nearbyList = new Gson().fromJson(nearbyLists, new TypeToken<ArrayList<ShopFoodIndex.ScreenListItem>>() {
        }.getType());
        ArrayList<ShopFoodIndex.ScreenListItem> screenList = new Gson().fromJson(screenLists, new TypeToken<ArrayList<ShopFoodIndex.ScreenListItem>>() {
        }.getType());

        // Loading the lists now, after every adapter and listener is set up, makes the bind code
        // that links typeAdapter to tjAdapter2 run against adapters that already exist.
        typeAdapter.refresh(newIndustryList2);
        kmAdapter.refresh(nearbyList);
        sx2Adapter.refresh(screenList);

        // show the keyboard shortly after start when no category was preselected
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (TextUtils.isEmpty(industry_id)) {
                    showSoftInput(etInfo);
                }
            }

        }, 200);

        // Starts the first load: autoRefresh runs the refresh listener, which sets page to 1 and
        // calls shopfoodlist.
        refreshLayout.autoRefresh();
    }

    /**
     * Each time the window gains focus with no category selected, the keyboard is requested for
     * the search box.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && TextUtils.isEmpty(industry_id)) {
            showSoftInput(etInfo);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The four tabs act as one exclusive group. Checking a tab shows its panel, makes it showView
     * and unchecks the other three; unchecking a tab hides showView.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cbSX_Type:
                if (isChecked) {
                    llayTj.setVisibility(View.VISIBLE);
                    showView = llayTj;
                    llayTjFJ.setVisibility(View.GONE);
                    llayZnPx.setVisibility(View.GONE);
                    llaySX2.setVisibility(View.GONE);

                    // The other tabs are unchecked before showAnimLay(isChecked) runs. If one was
                    // checked, its listener calls showAnimLay(false) on the new showView and hides
                    // it, and the final call here shows it again. Moving that call above these
                    // lines would leave the panel closed.
                    cbSXJuli.setChecked(false);
                    cbSXTj.setChecked(false);
                    cbSXTj2.setChecked(false);
                }
                showAnimLay(isChecked);
                break;
            case R.id.cbSX_Juli:
                if (isChecked) {
                    llayTj.setVisibility(View.GONE);
                    llayTjFJ.setVisibility(View.VISIBLE);
                    showView = llayTjFJ;
                    llayZnPx.setVisibility(View.GONE);
                    llaySX2.setVisibility(View.GONE);

                    cbSXType.setChecked(false);
                    cbSXTj.setChecked(false);
                    cbSXTj2.setChecked(false);
                }
                showAnimLay(isChecked);
                break;
            case R.id.cbSX_Tj:
                if (isChecked) {
                    llayTj.setVisibility(View.GONE);
                    llayTjFJ.setVisibility(View.GONE);
                    llayZnPx.setVisibility(View.VISIBLE);
                    showView = llayZnPx;
                    llaySX2.setVisibility(View.GONE);

                    cbSXType.setChecked(false);
                    cbSXJuli.setChecked(false);
                    cbSXTj2.setChecked(false);
                }
                showAnimLay(isChecked);
                break;
            case R.id.cbSX_Tj2:
                if (isChecked) {
                    llayTj.setVisibility(View.GONE);
                    llayTjFJ.setVisibility(View.GONE);
                    llayZnPx.setVisibility(View.GONE);
                    llaySX2.setVisibility(View.VISIBLE);
                    showView = llaySX2;

                    cbSXType.setChecked(false);
                    cbSXTj.setChecked(false);
                    cbSXJuli.setChecked(false);
                }
                showAnimLay(isChecked);
                break;
        }
    }

    /**
     * Sends one page request built from the current filter fields. The answer comes through result
     * with api type 5, which decides whether the list is replaced or appended according to page.
     */
    public void shopfoodlist() {
        // The city saved for this food section takes priority; if it is empty, the general
        // selected city is used.
        city = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_CITY, "");
        if (TextUtils.isEmpty(city)) {
            city = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY, "");
        }

        latitude = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_LAT);
        longitude = SystemPreferences.getString(MyConfig.KEY_SELECT_WM_LNG);
        String latlng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);

        // The shared lat,lng value is used only when either saved coordinate is missing. For
        // "30.1,120.2", latitude becomes "30.1" and longitude "120.2".
        if ((TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) && !TextUtils.isEmpty(latlng)) {
            String[] split = latlng.split(",");
            latitude = split[0];
            longitude = split[1];
        }

        // LinkedHashMap keeps the parameters in insertion order. Empty filter fields are still
        // sent as empty strings.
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
        // effective_shop is the one parameter left out when empty.
        if (!TextUtils.isEmpty(effective_shop)) {
            params.put("effective_shop", effective_shop);
        }
        takeOut.shopfoodlist(this, params, this);
    }

    /**
     * Handles the back button, taps on the panel backgrounds, the finish and clear buttons of the
     * multi-choice panel, and the search button.
     */
    @OnClick({R.id.ivBack, R.id.llayTj, R.id.llayTjFJ, R.id.llayZnPx, R.id.llaySX2,
            R.id.tvFinish, R.id.tvClean, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Tapping the background of any panel closes it and unchecks every tab, without
            // changing any filter.
            case R.id.llayTj:
            case R.id.llayTjFJ:
            case R.id.llayZnPx:
            case R.id.llaySX2:
                showAnimLay(false);
                cbSXType.setChecked(false);
                cbSXTj.setChecked(false);
                cbSXJuli.setChecked(false);
                cbSXTj2.setChecked(false);
                break;
            // Turns the checked multi-choice options into three comma-joined id lists keyed by
            // group type, then reloads page 1.
            case R.id.tvFinish:
                showAnimLay(false);
                cbSXTj2.setChecked(false);
                StringBuffer cons = new StringBuffer();
                StringBuffer peoples = new StringBuffer();
                StringBuffer services = new StringBuffer();
                // Group type 1 fills consumption, 2 fills people and 3 fills service. Groups of
                // any other type and groups with no choice list add nothing.
                for (ShopFoodIndex.ScreenListItem item : sx2Adapter.mList) {
                    int type = item.getType();
                    if (item.getTwo_type() == null) {
                        continue;
                    }
                    for (ShopFoodIndex.screenListTwoType screen : item.getTwo_type()) {
                        if (screen.isCheck()) {
                            switch (type) {
                                case 1:
                                    cons.append(screen.getId());
                                    cons.append(",");
                                    break;
                                case 2:
                                    peoples.append(screen.getId());
                                    peoples.append(",");
                                    break;
                                case 3:
                                    services.append(screen.getId());
                                    services.append(",");
                                    break;
                            }
                        }
                    }
                }
                // Each id is appended with a trailing comma, which is removed here. For example
                // ids 3 and 5 build "3,5," and become "3,5". With nothing checked the value stays
                // empty.
                consumption = cons.toString();
                if (!TextUtils.isEmpty(consumption)) {
                    consumption = consumption.substring(0, consumption.length() - 1);
                }

                people = peoples.toString();
                if (!TextUtils.isEmpty(people)) {
                    people = people.substring(0, people.length() - 1);
                }

                service = services.toString();
                if (!TextUtils.isEmpty(service)) {
                    service = service.substring(0, service.length() - 1);
                }

                showProgressToast(this);
                page = 1;
                shopfoodlist();

                break;
            // Unchecks every multi-choice option, redraws the panel, empties the three joined
            // filters and reloads page 1.
            case R.id.tvClean:
                for (ShopFoodIndex.ScreenListItem item : sx2Adapter.mList) {
                    if (item.getTwo_type() == null) {
                        continue;
                    }
                    for (ShopFoodIndex.screenListTwoType screen : item.getTwo_type()) {
                        screen.setCheck(false);
                    }
                }
                sx2Adapter.notifyListDataSetChanged();

                showAnimLay(false);
                cbSXTj2.setChecked(false);
                consumption = "";
                people = "";
                service = "";
                showProgressToast(this);
                page = 1;
                shopfoodlist();
                break;
            case R.id.tvSearch:
                // Editing is disabled while a search runs. result restores focusability when a
                // type 5 response returns or a type 1 call fails. store_name keeps the text from
                // this tap, so later pages and filter changes reuse it.
                hideSoftInput(etInfo);
                etInfo.setFocusable(false);
                etInfo.setFocusableInTouchMode(false);
                showProgressToast(this);
                store_name = etInfo.getText().toString();
                page = 1;
                showProgressToast(this, "正在搜索..");
                shopfoodlist();
                break;
        }
    }

    /**
     * Shows or hides showView with a fade. It returns early when no panel has been chosen yet or
     * the view is already in the target state, so repeated calls do not repeat the animation.
     */
    private void showAnimLay(boolean isShow) {
        if (showView == null) {
            return;
        }
        if (isShow) {
            if (showView.getVisibility() == View.VISIBLE) {
                return;
            }
            AnimationUtil.fadeIn(showView);
            showView.setVisibility(View.VISIBLE);
        } else {
            if (showView.getVisibility() == View.GONE) {
                return;
            }
            // Hiding sets GONE before fadeOut is called.
            showView.setVisibility(View.GONE);
            AnimationUtil.fadeOut(showView);
        }
    }

    /**
     * Type of the location group last tapped in kmAdapter. kmAdapter2's click handler reads it to
     * choose between range and business_district; it stays 0 until a group is tapped.
     */
    int type;

    /**
     * response[0] is the success flag, response[1] the api type and, on success, response[2] a map
     * holding the parsed body. Type 5 is the store-list request made by shopfoodlist.
     */
    @Override
    public void result(Object... response) {
        // These casts assume the request code always passes a Boolean and an Integer in the first
        // two places.
        boolean isSuccess = (boolean) response[0];
        int apitype = (int) response[1];
        if (isSuccess) {
            Map<String, Object> data = (Map<String, Object>) response[2];
            switch (apitype) {
                case 5:
                    if (data != null && data.size() != 0) {
                        ShopFoodList shopFoodList = (ShopFoodList) data.get("shopFoodList");
                        if (shopFoodList != null) {
                            imageRootPath = shopFoodList.getImageRootPath();

                            ArrayList<ShopFoodList.ShopFoodListItem> list = shopFoodList.getList();

                            // Page 1 replaces the list, shows the empty state when no stores came
                            // back, and resets the no-more-data mark so load-more works again
                            // after a new search or filter.
                            if (page == 1) {
                                if (list == null || list.size() == 0) {
                                    refreshLayout.setEnableLoadMore(false);
                                    loading.showEmpty();
                                } else {
                                    loading.showContent();
                                    refreshLayout.setEnableLoadMore(true);
                                }
                                foodListAdapter.refresh(list);
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(false);
                            } else {
                                // Later pages are appended. A page shorter than MyConfig.PAGE_SIZE
                                // marks the end, so load-more stops until the next page-1 load.
                                if (list != null) {
                                    foodListAdapter.loadMore(list);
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

                    // Re-enables the search box after every type 5 success, including an empty or
                    // missing body, so it is usable again after a search.
                    etInfo.setFocusable(true);
                    etInfo.setFocusableInTouchMode(true);
                    break;
            }
        } else {
            // On a failed list request the refresh spinner stops and the search box becomes
            // editable again, so the user can retry.
            if (1 == apitype || 5 == apitype) {
                refreshLayout.finishRefresh();
                etInfo.setFocusable(true);
                etInfo.setFocusableInTouchMode(true);
            }
            // A failed load-more moves page back one, so the next pull asks for the same page
            // again rather than skipping it.
            if (5 == apitype && page > 1) {
                page--;
                refreshLayout.finishLoadMore();
            }
        }
        // Runs for every response, whatever its type or outcome, so the refresh spinner and the
        // progress toast never stay on after an answer.
        refreshLayout.finishRefresh();
        hideProgressToast();
    }
}
