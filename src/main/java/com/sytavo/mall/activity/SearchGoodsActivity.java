/*
 * Searches and lists goods from the server, filtered by a keyword, a category or label, a sort
 * order and a newcomer-zone flag. The screen's fields hold the current filters and page number;
 * each search, sort or hot-word tap changes them and calls getwarelist, and result() applies the
 * reply to both a list adapter and a grid adapter so the layout toggle shows the same items. Page
 * 1 replaces the data, and later pages come from load-more. While a goods search is in flight the
 * keyword box is made unfocusable, and result() makes it focusable again.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.SearchHot;
import com.sytavo.mall.bean.TJSearchGoods;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.bean.WareList;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 搜索商品
 */
public class SearchGoodsActivity extends BaseActivity implements IHttpResult, CompoundButton.OnCheckedChangeListener {

    /**
     * Opens the search with no label-id list, delegating with an empty warelabelids.
     */
    public static final void startActivity(Activity activity, String waretypeid, String waretypetwoid, String warelabelid) {
        startActivity(activity, waretypeid, waretypetwoid, warelabelid, "");
    }

    /**
     * Delegates with is_newborn_zone 0, so the newcomer-price display is off.
     */
    public static final void startActivity(Activity activity, String waretypeid, String waretypetwoid, String warelabelid, String warelabelids) {
        startActivity(activity, waretypeid, waretypetwoid, warelabelid, warelabelids, 0);
    }

    /**
     * 直接传分类和标签id的
     *
     * @param activity
     * @param waretypeid
     * @param waretypetwoid
     * @param warelabelid
     * @param warelabelids
     * @param is_newborn_zone
     */
    public static final void startActivity(Activity activity, String waretypeid, String waretypetwoid, String warelabelid, String warelabelids, int is_newborn_zone) {
        // Request code 1 is passed to startActivityForResult, so the caller's onActivityResult can
        // pick out this screen. initView treats missing or empty string extras as "".
        Intent intent = new Intent(activity, SearchGoodsActivity.class);
        intent.putExtra("waretypeid", waretypeid);
        intent.putExtra("waretypetwoid", waretypetwoid);
        intent.putExtra("warelabelid", warelabelid);
        intent.putExtra("warelabelids", warelabelids);
        intent.putExtra("is_newborn_zone", is_newborn_zone);
        activity.startActivityForResult(intent, 1);
    }

    @BindView(R.id.llayTop)
    LinearLayout llayTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rlaySearch)
    RelativeLayout rlaySearch;
    @BindView(R.id.rlayTJ)
    RelativeLayout rlayTJ;
    @BindView(R.id.tvJdSort)
    TextView tvJdSort;
    @BindView(R.id.cbDefaultSort)
    CheckBox cbDefaultSort;
    @BindView(R.id.tvXLiangSort)
    TextView tvXLiangSort;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.llayTj)
    LinearLayout llayTj;
    @BindView(R.id.lvTj)
    ListView lvTj;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;

    /**
     * Grid adapter; it is the one attached when the screen opens, matching the grid layout manager
     * and ivChange tag 1.
     */
    BaseRecyclerAdapter<Ware> mAdapter = null;
    /**
     * Single-column list adapter, used after ivChange switches to list mode. It is fed the same
     * pages as mAdapter.
     */
    BaseRecyclerAdapter<Ware> lvAdapter = null;
    /**
     * 1-based page sent to the server; load-more increments it before fetching, and a failed
     * load-more decrements it again.
     */
    int page = 1;
    BaseRecyclerAdapter<TJSearchGoods> tjAdapter = null;
    /**
     * Filter fields are all sent by getwarelist as request parameters, with "" for any filter that
     * is not set.
     */
    String name = "";
    String type = "";
    /**
     * Sort code sent as ware_order: "" for the default, "0"/"1" from the sort panel, "8"/"9" from
     * tvJdSort, "2" from tvXLiangSort.
     */
    String ware_order = "";
    String supplierid = "";
    String ware_ids = "";
    String waretypeid = "";
    String waretypeids = "";
    String waretypetwoid = "";
    String waretypetwoids = "";
    String warelabelid = "";
    String warelabelids = "";
    int is_newborn_zone = 0;//是否新人专区新人价 0不是 1是

    ArrayList<SearchHot> searchHots = null;
    /**
     * Prefix joined to each Ware's relative pic path; it is replaced from every goods-list reply
     * before the adapters bind.
     */
    String imageRootPath = "";
    /**
     * One divider instance, so it can be removed by reference when the layout is switched.
     */
    RecyclerView.ItemDecoration divider = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        waretypetwoid = getIntent().getStringExtra("waretypetwoid");
        warelabelid = getIntent().getStringExtra("warelabelid");
        waretypeid = getIntent().getStringExtra("waretypeid");
        warelabelids = getIntent().getStringExtra("warelabelids");
        is_newborn_zone = getIntent().getIntExtra("is_newborn_zone", 0);

        // TextUtils.isEmpty is true for null too, so an absent extra becomes "" and is never sent
        // as null.
        if (TextUtils.isEmpty(waretypetwoid)) {
            waretypetwoid = "";
        }
        if (TextUtils.isEmpty(warelabelid)) {
            warelabelid = "";
        }
        if (TextUtils.isEmpty(waretypeid)) {
            waretypeid = "";
        }

        if (TextUtils.isEmpty(warelabelids)) {
            warelabelids = "";
        }

        // The sort bar is hidden in newcomer-zone mode, so no sort can be chosen there.
        if (is_newborn_zone == 1) {
            rlayTJ.setVisibility(View.GONE);
        } else {
            rlayTJ.setVisibility(View.VISIBLE);
        }

        // The sort panel list takes half the window width.
        lvTj.getLayoutParams().width = getWindowWidth() / 2;

        // Tag 1 marks grid mode, which matches the grid layout manager and mAdapter set below;
        // onViewClicked reads this tag to decide which way to toggle.
        ivChange.setTag(1);

        cbDefaultSort.setOnCheckedChangeListener(this);

        initLoadingShow(loading, "暂无商品");
        loading.showEmpty();
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        // Only loading more is used. Page 1 is fetched again through search, sort or hot-word taps
        // instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, result() steps it
                // back so the next load-more asks for the same page again.
                page++;
                getwarelist();
            }
        });

        divider = new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.main_color_bg))
                .sizeResId(R.dimen.half_dpi).build();
        rv.addItemDecoration(divider);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        // Binds one goods row for list mode, with the same price rules as the grid adapter.
        lvAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_new_goods_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Ware model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                TextView tvMoney2 = (TextView) holder.findViewById(R.id.tvMoney2);
                TextView tvSaleNum = (TextView) holder.findViewById(R.id.tvSaleNum);
                TextView tvRate = (TextView) holder.findViewById(R.id.tvRate);
                TextView tvGoodsInfo = (TextView) holder.findViewById(R.id.tvGoodsInfo);

                String pic = model.getPic();
                String url;

                // With an empty pic no load is started, so a recycled view may still show the
                // image of an earlier item.
                if (!TextUtils.isEmpty(pic)) {
                    url = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334, ivGoods);
                }
                tvName.setText(model.getName());

                tvMoney2.getPaint().setAntiAlias(true);
                // The strike-through flag is ORed into the existing paint flags so the other flags
                // are kept; the struck text is always min_price.
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMoney2.setText(getString(R.string.str_yuan_symbol) + model.getMin_price());

                if (!TextUtils.isEmpty(model.getSalenum())) {
                    // The span from index 2 to length-1 colours only the count: for salenum "35"
                    // the string is "已售35件" (length 5), so characters 2 to 4 ("35") are coloured.
                    String str = "已售" + model.getSalenum() + "件";
                    tvSaleNum.setText(TextViewUtil.setForegroundColorSpan(str, 2, str.length() - 1, "#eb5d2a"));
                }

                String min_point = model.getMin_point();

                String price;
                // Newcomer mode shows the "新人价" label and the fixed text "1" as the price.
                // Otherwise a non-empty min_point other than "0" shows min_pointprice with
                // min_price struck through; any other value shows min_price alone.
                if (is_newborn_zone == 1) {
                    tvRate.setVisibility(View.VISIBLE);
                    tvRate.setText("新人价");


                    price = "1";

                } else {
                    tvRate.setText("抵扣价");

                    if (!TextUtils.isEmpty(min_point) && !"0".equals(min_point)) {
                        tvRate.setVisibility(View.VISIBLE);
                        tvMoney2.setVisibility(View.VISIBLE);
                        price = model.getMin_pointprice();
                    } else {
                        tvRate.setVisibility(View.INVISIBLE);
                        tvMoney2.setVisibility(View.GONE);
                        price = model.getMin_price();
                    }
                }

                tvMoney.setText(price);

                String subheading = model.getSubheading();
                if (!TextUtils.isEmpty(subheading)) {
                    tvGoodsInfo.setVisibility(View.VISIBLE);
                    tvGoodsInfo.setText(subheading);
                } else {
                    tvGoodsInfo.setVisibility(View.INVISIBLE);
                }
            }
        };

        lvAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes lvAdapter's own list, which holds the same items as
                // mAdapter after each reply.
                String pro_id = lvAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(SearchGoodsActivity.this, pro_id, "");
            }
        });

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        // Binds one goods cell for grid mode. Its rate label has the id R.id.tv, and in newcomer
        // mode it also shows the struck original price.
        mAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_home_goods) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Ware model,
                                            int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvName2 = (TextView) holder.findViewById(R.id.tvName2);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                TextView tvSaleNum = (TextView) holder.findViewById(R.id.tvSaleNum);
                TextView tvRate = (TextView) holder.findViewById(R.id.tv);
                TextView tvMoney2 = (TextView) holder.findViewById(R.id.tvMoney2);

                String pic = model.getPic();
                String url;

                if (!TextUtils.isEmpty(pic)) {
                    url = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334, ivGoods);
                }
                tvName.setText(model.getName());
                if (!TextUtils.isEmpty(model.getSalenum())) {
                    String str = "已售" + model.getSalenum() + "件";
                    // The same span as in list mode: "已售35件" gets "35" coloured.
                    tvSaleNum.setText(TextViewUtil.setForegroundColorSpan(str, 2, str.length() - 1, "#eb5d2a"));
                }

                tvMoney2.getPaint().setAntiAlias(true);
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMoney2.setText(getString(R.string.str_yuan_symbol) + model.getMin_price());

                String min_point = model.getMin_point();
                String price;

                if (is_newborn_zone == 1) {
                    tvRate.setVisibility(View.VISIBLE);
                    tvMoney2.setVisibility(View.VISIBLE);
                    tvRate.setText("新人价");

                    price = "1";

                } else {
                    tvRate.setText("抵扣价");

                    if (!TextUtils.isEmpty(min_point) && !"0".equals(min_point)) {
                        tvRate.setVisibility(View.VISIBLE);
                        tvMoney2.setVisibility(View.VISIBLE);
                        price = model.getMin_pointprice();
                    } else {
                        tvRate.setVisibility(View.GONE);
                        tvMoney2.setVisibility(View.GONE);
                        price = model.getMin_price();
                    }
                }

                tvMoney.setText(price);

                String subheading = model.getSubheading();
                if (!TextUtils.isEmpty(subheading)) {
                    tvName2.setVisibility(View.VISIBLE);
                    tvName2.setText(subheading);
                } else {
                    tvName2.setVisibility(View.INVISIBLE);
                }
            }
        };
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String pro_id = mAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(SearchGoodsActivity.this, pro_id, "");
            }
        });
        rv.setAdapter(mAdapter);

        //搜索
        etInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key runs the tvSearch click path, and returning true consumes the
                // action. Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tvSearch.performClick();

                    return true;
                }
                return false;
            }
        });

        // 点击
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // A hot word replaces the keyword filter and restarts at page 1. The text in
                // etInfo is not changed, and no progress toast is shown here.
                name = searchHots.get(position).getName();
                page = 1;
                getwarelist();

                return true;
            }
        });

        // Opened with no category or label: the keyboard is shown after a 200 ms post instead of
        // fetching. Otherwise a fetch starts at once, and the tvSearch click at the end of
        // initView sends another one.
        if (TextUtils.isEmpty(waretypetwoid) &&
                TextUtils.isEmpty(warelabelid) &&
                TextUtils.isEmpty(waretypeid)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftInput(etInfo);
                }
            }, 200);
        } else {
            showProgressToast(SearchGoodsActivity.this);
            getwarelist();

        }

        lvTj.setDividerHeight(0);
        // Renders the sort options, with the checked one in a highlight colour. The check flags
        // live on the TJSearchGoods items.
        tjAdapter = new BaseRecyclerAdapter<TJSearchGoods>(R.layout.item_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TJSearchGoods model, int position) {

                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                tvName.setText(new StringBuffer().append(model.getName()).toString());
                if (model.isCheck()) {
                    tvName.setTextColor(getResources().getColor(R.color.color_f8b350));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                }
            }
        };
        lvTj.setAdapter(tjAdapter);
        tjAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The option's id becomes ware_order. resetView clears every check and the other
                // sort highlights before this option is marked, so only one option stays checked.
                ware_order = tjAdapter.mList.get(position).getId();
                String name = tjAdapter.mList.get(position).getName();
                resetView();
                tjAdapter.mList.get(position).setCheck(true);
                showAnimLay(false);

                // tvJdSort is reset to tag 0, so its next tap starts at order "8".
                tvJdSort.setTag(0);
                if (tvJdSort.getTag() != null && (int) tvJdSort.getTag() == 1) {
                    tvJdSort.setTag(0);
                }

                // The sort checkbox now shows the chosen option's name in red with the red arrow.
                // resetView had already unchecked it, and that unchecking also hides the panel
                // through onCheckedChanged.
                cbDefaultSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_hongxia, 0);
                cbDefaultSort.setHintTextColor(getResources().getColor(R.color.color_eb5d2a));
                cbDefaultSort.setHint(name);

                page = 1;
                showProgressToast(SearchGoodsActivity.this);
                getwarelist();
            }
        });

        // Ids are the ware_order codes: "" for the default, "0" for price descending, "1" for
        // price ascending. The default starts checked.
        ArrayList<TJSearchGoods> list = new ArrayList<>();
        list.add(new TJSearchGoods("", "综合", true));
        list.add(new TJSearchGoods("0", "价格降序", false));
        list.add(new TJSearchGoods("1", "价格升序", false));

        tjAdapter.refresh(list);

        // The hot-word request is sent and its reply goes to result() with request code 1.
        y_hots_keywordslist();

        // Runs a first search with the current, initially empty, keyword at page 1.
        tvSearch.performClick();

    }

    /**
     * 获取热词
     */
    private void y_hots_keywordslist() {
        // The progress toast is hidden in result(), which runs for both success and failure.
        showProgressToast(this);

        IProduct product = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // An empty parameter map is sent; the reply reaches result() through this activity as the
        // IHttpResult.
        product.y_hots_keywordslist(SearchGoodsActivity.this, params, this);
    }

    /**
     * Sends every filter with the current page; its reply is handled in result() under request
     * code 2. Callers set page first: to 1 for a new search or sort, or to the next page for
     * load-more.
     */
    public void getwarelist() {

        IProduct product = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", "");
        params.put("page", String.valueOf(page));
        params.put("name", name);
        params.put("type", type);
        params.put("supplierid", supplierid);
        params.put("ware_order", ware_order);
        params.put("ware_ids", ware_ids);
        params.put("waretypeid", waretypeid);
        params.put("waretypeids", waretypeids);
        params.put("waretypetwoid", waretypetwoid);
        params.put("waretypetwoids", waretypetwoids);
        params.put("warelabelid", warelabelid);
        params.put("warelabelids", warelabelids);

        // The flag is sent as "0" or "1" from the extra, which defaults to 0.
        params.put("is_newborn_zone", String.valueOf(is_newborn_zone));

        product.getwarelist(this, params, this);
    }

    /**
     * 重置文字颜色和图标
     */
    private void resetView() {
        // Clears every sort-panel check and puts all three sort controls back to their default
        // colour and icon. It does not change ware_order or tvJdSort's tag, so callers set those
        // afterwards.
        for (TJSearchGoods data : tjAdapter.mList) {
            data.setCheck(false);
        }
        cbDefaultSort.setHintTextColor(getResources().getColor(R.color.color_333333));
        cbDefaultSort.setHint("综合");
        // Unchecking fires onCheckedChanged(false) if the box was checked, and that hides the sort
        // panel.
        cbDefaultSort.setChecked(false);
        cbDefaultSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_heixia, 0);

        tvXLiangSort.setTextColor(getResources().getColor(R.color.color_333333));

        tvJdSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_heixia, 0);
        tvJdSort.setTextColor(getResources().getColor(R.color.color_333333));

    }

    @OnClick({R.id.ivBack, R.id.tvSearch, R.id.tvJdSort, R.id.tvXLiangSort, R.id.ivChange, R.id.llayTj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivChange:

                // Tag 0 means list mode, so this branch switches to the grid. The unboxing cast
                // assumes the tag that initView always sets.
                if ((int) ivChange.getTag() == 0) {
                    // 切换为网格显示
                    ivChange.setImageResource(R.mipmap.fenlei2);
                    ivChange.setTag(1);

                    // The divider is only used in list mode. Removing before adding keeps a second
                    // tap from stacking two copies of it.
                    rv.removeItemDecoration(divider);

                    GridLayoutManager manager = new GridLayoutManager(SearchGoodsActivity.this, 2);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    rv.setLayoutManager(manager);
                    // Swapping the adapter keeps the data, because both adapters receive every
                    // page.
                    rv.setAdapter(mAdapter);

                } else {
                    ivChange.setImageResource(R.mipmap.fenlei);
                    ivChange.setTag(0);
                    rv.removeItemDecoration(divider);
                    rv.addItemDecoration(divider);
                    rv.setLayoutManager(new LinearLayoutManager(SearchGoodsActivity.this));
                    rv.setAdapter(lvAdapter);
                }

                break;
            case R.id.tvSearch:

                hideSoftInput(etInfo);
                // The keyword box stays unfocusable until result() handles the goods-list reply,
                // which blocks edits while the request is in flight.
                etInfo.setFocusable(false);
                etInfo.setFocusableInTouchMode(false);
                showProgressToast(this);
                name = etInfo.getText().toString();
                page = 1;
                getwarelist();


                break;
            case R.id.tvJdSort:
                resetView();
                // Tag null or 0 sends order "8" with the down arrow and sets tag 1; tag 1 sends
                // "9" with the up arrow and sets tag 0, so each tap flips the order. resetView
                // runs first but leaves the tag alone.
                if (tvJdSort.getTag() == null || (int) tvJdSort.getTag() == 0) {
                    ware_order = "8";
                    tvJdSort.setTag(1);

                    tvJdSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvJdSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_hongxia, 0);
                } else if ((int) tvJdSort.getTag() == 1) {
                    ware_order = "9";
                    tvJdSort.setTag(0);

                    tvJdSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvJdSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjioa_hongshang, 0);
                }

                page = 1;
                showProgressToast(this);
                getwarelist();


                break;
            case R.id.tvXLiangSort:
                // A second tap while ware_order is already "2" does nothing, so no duplicate
                // request is sent.
                if (!"2".equals(ware_order)) {
                    resetView();
                    // tvJdSort's toggle is reset so its next tap starts at "8" again.
                    if (tvJdSort.getTag() != null && (int) tvJdSort.getTag() == 1) {
                        tvJdSort.setTag(0);
                    }
                    ware_order = "2";

                    tvXLiangSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));

                    page = 1;
                    showProgressToast(this);
                    getwarelist();
                }

                break;
            case R.id.llayTj:
                // A tap on the panel's backdrop closes it and unchecks the sort box without
                // changing the sort.
                showAnimLay(false);
                cbDefaultSort.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the sort panel, and does nothing when the panel is already in the requested
     * state. When hiding it sets GONE before fadeOut; when showing it runs fadeIn before VISIBLE.
     */
    private void showAnimLay(boolean isShow) {

        if (!isShow) {
            if (llayTj.getVisibility() == View.GONE) {
                return;
            } else {
                llayTj.setVisibility(View.GONE);
                AnimationUtil.fadeOut(llayTj);
            }

        } else {
            if (llayTj.getVisibility() == View.VISIBLE) {
                return;
            } else {
                AnimationUtil.fadeIn(llayTj);
                llayTj.setVisibility(View.VISIBLE);

            }
        }


    }

    @Override
    public void result(Object... values) {

        // values holds a success flag, a request code and, on success, a result map; code 1 is hot
        // words and code 2 is a goods page.
        boolean result = (boolean) values[0];
        int requestCode = (int) values[1];


        if (result) {
            Map<String, Object> map = (Map<String, Object>) values[2];

            switch (requestCode) {
                case 1:
                    if (map != null && map.size() != 0) {
                        //热度词

                        searchHots = (ArrayList<SearchHot>) map.get("searchHots");
                        setHotData();
                    }

                    break;
                case 2:

                    if (map != null && map.size() != 0) {
                        WareList wareList = (WareList) map.get("wareList");
                        // The root path is stored before the adapters refresh, so the rows they
                        // bind build image URLs from this reply's root.
                        imageRootPath = wareList.getImageRootPath();
                        ArrayList<Ware> ware = wareList.getWare();

                        // Page 1 replaces both adapters' data. An empty reply shows the empty view
                        // and turns load-more off; otherwise content is shown and load-more is
                        // turned on.
                        if (page == 1) {
                            if (ware == null || ware.size() == 0) {
                                refreshLayout.setEnableLoadMore(false);
                                loading.showEmpty();
                            } else {
                                loading.showContent();
                                refreshLayout.setEnableLoadMore(true);
                            }
                            // An empty adapter is filled through refresh; otherwise its list is
                            // replaced and the adapter is told to redraw.
                            if (lvAdapter.mList == null || lvAdapter.mList.size() == 0) {
                                lvAdapter.refresh(ware);
                            } else {
                                lvAdapter.mList = ware;
                                lvAdapter.notifyDataSetChanged();
                            }


                            if (mAdapter.mList == null || mAdapter.mList.size() == 0) {
                                mAdapter.refresh(ware);
                            } else {
                                mAdapter.mList = ware;
                                mAdapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishRefresh();
                            // Clears any "no more data" state left by an earlier search, so the
                            // new result can load more pages.
                            refreshLayout.setNoMoreData(false);
                        } else {
                            if (ware != null) {
                                lvAdapter.loadMore(ware);
                                mAdapter.loadMore(ware);
                                // A page shorter than MyConfig.PAGE_SIZE is treated as the last
                                // one, so load-more is then closed for this search.
                                if (ware.size() < MyConfig.PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();// 如果全部加载完成 将不能再次触发加载功能
                                } else {
                                    refreshLayout.finishLoadMore();
                                }

                            } else {
                                // A page with no ware list ends the load-more spinner but leaves
                                // loading on.
                                refreshLayout.finishLoadMore();
                            }

                        }
                    }

                    // The keyword box is focusable again after a code-2 reply, including one with
                    // an empty map.
                    etInfo.setFocusable(true);
                    etInfo.setFocusableInTouchMode(true);
                    break;
            }
        } else {
            switch (requestCode) {
                case 2:
                    etInfo.setFocusable(true);
                    etInfo.setFocusableInTouchMode(true);
                    // A failed load-more steps page back, so the next attempt asks for the same
                    // page. On a failed page-1 request the current list stays.
                    if (page > 1) {
                        page--;
                        refreshLayout.finishLoadMore();
                    }

                    break;
            }
        }

        // Runs for every reply, so each request's progress toast is hidden whatever the outcome.
        hideProgressToast();

    }

    private void setHotData() {

        // With no hot words the flow layout keeps whatever it had before.
        if (searchHots == null || searchHots.size() == 0) return;
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowLayout.setAdapter(new TagAdapter<SearchHot>(searchHots) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHot s) {
                // Each tag view is inflated without being attached; TagFlowLayout adds the
                // returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_hot, flowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        });
    }


    /**
     * Checking the sort box redraws the sort list so it shows the current check colours, then
     * opens the panel; unchecking closes the panel.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            tjAdapter.notifyDataSetInvalidated();
            tjAdapter.notifyListDataSetChanged();
        }

        showAnimLay(isChecked);


    }
}
