/*
 * Shows one goods category: a five-column grid of its subcategories above a paged goods list that
 * switches between a two-column grid and a one-column list, both filled from the same server
 * response. onCreate reads the arguments packed by newInstance, and onCreateViewLazy binds the
 * views and calls initView, which wires every adapter and sends the first getwarelist request.
 * Each sort control rewrites ware_order, sets page back to 1 and fetches again, while load-more
 * raises page. Each control exists twice, once in the scrolling content and once in a pinned copy,
 * and the handlers keep both copies in the same state. Replies come back through result, which
 * fills both goods adapters.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.SearchGoodsActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.TJSearchGoods;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.bean.WareList;
import com.sytavo.mall.bean.WareType;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shizhefei.fragment.LazyFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements IHttpResult so that ProductImpl can report back through result. It also listens to
 * both default-sort checkboxes so that it can open and close the sort dropdown.
 */
public class HomeClassListFragment extends LazyFragment implements IHttpResult, CompoundButton.OnCheckedChangeListener{
    /**
     * Saved in onAttach(Context). It is used later for inflating the layout, for the layout
     * managers, for the divider and for Glide.
     */
    private Context context;
    /**
     * Backs lvTj, the dropdown inside the scrolling content. tjAdapter2 backs lvTj2 in the pinned
     * copy, and both are refreshed from the same option list in initView.
     */
    BaseRecyclerAdapter<TJSearchGoods> tjAdapter = null;
    BaseRecyclerAdapter<TJSearchGoods> tjAdapter2 = null;
    /**
     * One-column row adapter. mAdapter below is the two-column card adapter, and result gives both
     * of them the same goods, so switching layout in onViewClicked keeps the rows shown.
     */
    BaseRecyclerAdapter<Ware> lvAdapter = null;
    BaseRecyclerAdapter<Ware> mAdapter = null;
    BaseRecyclerAdapter<WareType.GTwoType> twoTypeAdapter = null;
    /**
     * One-based page number, sent as the "page" parameter. It goes back to 1 on every sort change,
     * rises on load-more, and drops by one again when a load-more request fails.
     */
    int page = 1;

    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.ivChange2)
    ImageView ivChange2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rvTwoType)
    RecyclerView rvTwoType;
    @BindView(R.id.cbDefaultSort)
    CheckBox cbDefaultSort;
    @BindView(R.id.cbDefaultSort2)
    CheckBox cbDefaultSort2;
    @BindView(R.id.tvXLiangSort)
    TextView tvXLiangSort;
    @BindView(R.id.tvXLiangSort2)
    TextView tvXLiangSort2;
    @BindView(R.id.tvJdSort)
    TextView tvJdSort;
    @BindView(R.id.tvJdSort2)
    TextView tvJdSort2;
    @BindView(R.id.llayTj)
    LinearLayout llayTj;
    @BindView(R.id.llayTj2)
    LinearLayout llayTj2;
    @BindView(R.id.llayBody)
    RelativeLayout llayBody;
    @BindView(R.id.lvTj)
    MyListView lvTj;
    @BindView(R.id.lvTj2)
    MyListView lvTj2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlayTJ)
    RelativeLayout rlayTJ;
    @BindView(R.id.rlayTJ2)
    RelativeLayout rlayTJ2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private Activity mActivity;
    protected ImmersionBar mImmersionBar;
    /**
     * Subcategories taken from the argument in onCreate. When it is null the subcategory grid
     * stays empty.
     */
    ArrayList<WareType.GTwoType> two_type = null;
    /**
     * Prefix joined to the relative picture paths. It starts as the argument value and is replaced
     * by the root path of every successful response.
     */
    String imageRootPath = "";

    /**
     * Puts the category and the image root into the fragment arguments, which onCreate reads back.
     * The fragment must be made through this method, because onCreate calls getArguments without a
     * null check.
     */
    public static HomeClassListFragment newInstance(WareType.GType type, String imageRootPath) {
        HomeClassListFragment homeClassNewFragment = new HomeClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putString("imageRootPath", imageRootPath);
        homeClassNewFragment.setArguments(bundle);
        return homeClassNewFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        homeNewFragment = (HomeNewFragment) ((MainActivity) mActivity).adapter.getFragmentForPage(1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WareType.GType serializable = (WareType.GType) getArguments().getSerializable("type");
        imageRootPath = getArguments().getString("imageRootPath");
        waretypeid = serializable.getId();
        two_type = serializable.getTwo_type();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is inflated and bound by ButterKnife before initView, because initView uses
        // the bound fields straight away.
        final View view = LinearLayout.inflate(context, R.layout.fragment_home_class, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    protected void onFragmentStartLazy() {
        // Applies the transparent immersion status bar again each time this page becomes visible.
        super.onFragmentStartLazy();
        Log.d("cccc", "HomeClassListFragment 显示 " + this);
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, true);

    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc", "HomeClassListFragment 掩藏 " + this);

    }

    /**
     * Wires the sort controls, the subcategory grid, both goods adapters and the scroll listener.
     * It then shows the progress toast and loads page 1.
     */
    private void initView() {
        Logger.i("getArguments", homeNewFragment.llayHead.getHeight()+"_"+waretypeid);
        // The body and the pinned sort bar are pushed down by the height of the parent fragment's
        // header so that neither sits under that header.
        int headHeight = homeNewFragment.llayHead.getHeight();
        llayBody.setPadding(0, headHeight, 0, 0);
        rlayTJ2.setPadding(0, headHeight, 0, 0);

        cbDefaultSort.setOnCheckedChangeListener(this);
        cbDefaultSort2.setOnCheckedChangeListener(this);

        // A tag of 1 means the grid is shown, which matches mAdapter being set on rv further down.
        // A tag of 0 means the list is shown, and onViewClicked reads these tags to decide which
        // way to switch.
        ivChange.setTag(1);
        ivChange2.setTag(1);


        lvTj.setDividerHeight(0);
        // Dropdown rows show the option name, with the highlight colour when isCheck is true and
        // the normal colour otherwise.
        lvTj.setAdapter(tjAdapter = new BaseRecyclerAdapter<TJSearchGoods>(R.layout.item_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TJSearchGoods model, int position) {

                TextView tvName = holder.findViewById(R.id.tvName);
                tvName.setText(new StringBuffer()
                        .append(model.getName())
                        .toString());
                if (model.isCheck()){
                    tvName.setTextColor(getResources().getColor(R.color.color_f8b350));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                }
            }
        });
        // Picking a dropdown option makes its id the new ware_order and marks that option in both
        // lists. It closes the dropdown, puts the option name in highlight on both default-sort
        // boxes and reloads from page 1.
        tjAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ware_order = tjAdapter.mList.get(position).getId();
                String name=tjAdapter.mList.get(position).getName();
                // resetView clears the check flags and unchecks both default-sort boxes. If a box
                // was checked, that fires onCheckedChanged(false), which already hides the
                // dropdown.
                resetView();

                // The chosen option is marked in both adapters so that the inline dropdown and the
                // pinned dropdown highlight the same entry.
                tjAdapter.mList.get(position).setCheck(true);
                tjAdapter2.mList.get(position).setCheck(true);
                showAnimLay(false);

                // With the two-way sort tags at 0, the next tap on tvJdSort takes its first branch
                // again and sends "8".
                tvJdSort.setTag(0);
                tvJdSort2.setTag(0);

                if (tvJdSort.getTag() != null) {
                    if ((int) tvJdSort.getTag() == 1) tvJdSort.setTag(0);
                }
                if (tvJdSort2.getTag() != null) {
                    if ((int) tvJdSort2.getTag() == 1) tvJdSort2.setTag(0);
                }

                cbDefaultSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_hongxia, 0);
                cbDefaultSort.setHintTextColor(getResources().getColor(R.color.color_eb5d2a));

                cbDefaultSort.setHint(name);

                cbDefaultSort2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_hongxia, 0);
                cbDefaultSort2.setHintTextColor(getResources().getColor(R.color.color_eb5d2a));

                cbDefaultSort2.setHint(name);

                // A new order must start from the first page. result treats page 1 as a full
                // replace rather than an append.
                page = 1;
                ((MainActivity) mActivity).showProgressToast(mActivity);
                getwarelist();
            }
        });

        lvTj2.setDividerHeight(0);
        lvTj2.setAdapter(tjAdapter2 = new BaseRecyclerAdapter<TJSearchGoods>(R.layout.item_tj) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TJSearchGoods model, int position) {

                TextView tvName = holder.findViewById(R.id.tvName);
                tvName.setText(new StringBuffer()
                        .append(model.getName())
                        .toString());
                if (model.isCheck()){
                    tvName.setTextColor(getResources().getColor(R.color.color_f8b350));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.color_1f1e1a));
                }
            }
        });
        // Does the same as the inline handler for the pinned dropdown, so both paths leave the
        // controls in the same state.
        tjAdapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ware_order = tjAdapter2.mList.get(position).getId();
                String name=tjAdapter2.mList.get(position).getName();
                resetView();
                tjAdapter2.mList.get(position).setCheck(true);
                tjAdapter.mList.get(position).setCheck(true);
                showAnimLay(false);
                tvJdSort.setTag(0);
                tvJdSort2.setTag(0);

                if (tvJdSort.getTag() != null) {
                    if ((int) tvJdSort.getTag() == 1) tvJdSort.setTag(0);
                }
                if (tvJdSort2.getTag() != null) {
                    if ((int) tvJdSort2.getTag() == 1) tvJdSort2.setTag(0);
                }

                cbDefaultSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_hongxia, 0);
                cbDefaultSort.setHintTextColor(getResources().getColor(R.color.color_eb5d2a));

                cbDefaultSort.setHint(name);

                cbDefaultSort2.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.sanjiao_hongxia, 0);
                cbDefaultSort2.setHintTextColor(getResources().getColor(R.color.color_eb5d2a));

                cbDefaultSort2.setHint(name);

                page = 1;
                ((MainActivity) mActivity).showProgressToast(mActivity);
                getwarelist();
            }
        });


        // The three default options: an empty id, checked at the start, and the ids "0" and "1"
        // with their price labels. Each id is sent as ware_order when its option is picked.
        ArrayList<TJSearchGoods> arrayList = new ArrayList<>();
        arrayList.add(new TJSearchGoods("","综合", true));
        arrayList.add(new TJSearchGoods("0","价格降序", false));
        arrayList.add(new TJSearchGoods("1","价格升序", false));

        tjAdapter.refresh(arrayList);
        tjAdapter2.refresh(arrayList);
        // Pull-to-refresh is turned off, so this layout only appends pages through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request. If the request fails, result lowers it again.
                page++;
                getwarelist();
            }
        });

        // Subcategories sit in five columns. Nested scrolling is off so that the outer
        // NestedScrollView scrolls the grid together with the goods.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 5);
        gridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        rvTwoType.setLayoutManager(gridLayoutManager1);

        rvTwoType.setHasFixedSize(true);
        rvTwoType.setNestedScrollingEnabled(false);

        rvTwoType.setAdapter(twoTypeAdapter = new BaseRecyclerAdapter<WareType.GTwoType>(R.layout.item_home_two_type) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WareType.GTwoType model, int position) {

                ImageView ivTwoType = holder.findViewById(R.id.ivTwoType);
                TextView tvTwoType = holder.findViewById(R.id.tvTwoType);

                String name = model.getName();
                String pic1 = model.getPic1();
                // The subcategory image URL is the current root path followed by pic1, with bg_334
                // shown as the placeholder.
                String url = imageRootPath + pic1;

                GlideUtils.getGlideUtils().loadGlide(HomeClassListFragment.this.context.getApplicationContext(), url, R.mipmap.bg_334, ivTwoType);
                tvTwoType.setText(name);

            }
        });

        // Tapping a subcategory opens SearchGoodsActivity with its id passed as the second
        // argument and the other two arguments left empty.
        twoTypeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String twoid = twoTypeAdapter.mList.get(position).getId();
                SearchGoodsActivity.startActivity(mActivity, "", twoid, "");
            }
        });
        if (two_type!=null)twoTypeAdapter.refresh(two_type);

        // Draws thin horizontal dividers between goods rows in the main background colour.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(getResources().getColor(R.color.main_color_bg)).sizeResId(R.dimen.half_dpi).build());
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        // Goods row binding. The image loads only when pic is not empty, and the price block
        // follows the min_point rule shown below.
        lvAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_new_goods_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Ware model, int position) {
                ImageView iv = holder.findViewById(R.id.ivGoods);
                TextView tvName = holder.findViewById(R.id.tvName);
                TextView tvMoney = holder.findViewById(R.id.tvMoney);
                TextView tvMoney2 = holder.findViewById(R.id.tvMoney2);
                TextView tvSaleNum = holder.findViewById(R.id.tvSaleNum);
                TextView tvRate = holder.findViewById(R.id.tvRate);
                TextView tvGoodsInfo = holder.findViewById(R.id.tvGoodsInfo);

                String path = model.getPic();
                if (!TextUtils.isEmpty(path)){
                    path = imageRootPath+path;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),path,R.mipmap.bg_334,iv);
                }

                tvName.setText(model.getName());
                tvMoney2.getPaint().setAntiAlias(true);
                // The strike-through flag is ORed into the paint flags so that the flags already
                // set stay in place.
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMoney2.setText(getString(R.string.str_yuan_symbol) + model.getMin_price());

                String salenum = model.getSalenum();
                if (!TextUtils.isEmpty(salenum)){
                    // For a count of "128" the text is "已售128件", length 6. The span from 2 to 5
                    // colours only the digits.
                    salenum = "已售"+model.getSalenum()+"件";
                    tvSaleNum.setText(TextViewUtil.setForegroundColorSpan(salenum, 2, salenum.length()-1, "#eb5d2a"));
                }

                String min_point = model.getMin_point();
                String money = "";
                // With an empty or "0" min_point, min_price is shown alone and the rate and struck
                // price are hidden. With min_point "100", min_pointprice "39" and min_price "59",
                // tvMoney shows 39 and tvMoney2 shows the symbol followed by 59, struck through.
                if (TextUtils.isEmpty(min_point) || "0".equals(min_point)) {
                    tvRate.setVisibility(View.INVISIBLE);
                    tvMoney2.setVisibility(View.GONE);
                    money = model.getMin_price();
                } else {
                    tvRate.setVisibility(View.VISIBLE);
                    tvMoney2.setVisibility(View.VISIBLE);
                    money = model.getMin_pointprice();

                }
                tvMoney.setText(money);

                String subheading = model.getSubheading();
                if (!TextUtils.isEmpty(subheading)){
                    tvGoodsInfo.setVisibility(View.VISIBLE);
                    tvGoodsInfo.setText(subheading);
                } else {
                    // INVISIBLE rather than GONE, so the row keeps the same height whether or not
                    // it has a subheading.
                    tvGoodsInfo.setVisibility(View.INVISIBLE);
                }

            }
        };

        // Both goods adapters open GoodsInfoActivity with the id of the tapped ware.
        lvAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String wareId = lvAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(mActivity, wareId, "");
            }
        });

        // The goods start as a two-column grid, which matches the starting tag of 1 on the layout
        // toggles.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);

        // Grid card binding. It follows the same image, sales and price rules as the row adapter,
        // but it hides the extra label with GONE.
        mAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_home_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Ware model, int position) {
                ImageView iv = holder.findViewById(R.id.ivGoods);
                TextView tvName = holder.findViewById(R.id.tvName);
                TextView two_name = holder.findViewById(R.id.tvName2);
                TextView tvMoney = holder.findViewById(R.id.tvMoney);
                TextView tvMoney2 = holder.findViewById(R.id.tvMoney2);
                TextView tvSaleNum = holder.findViewById(R.id.tvSaleNum);
                TextView tv = holder.findViewById(R.id.tv);

                String path = model.getPic();
                if (!TextUtils.isEmpty(path)){
                    path = imageRootPath+path;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),path,R.mipmap.bg_334,iv);
                }

                tvName.setText(model.getName());
                String salenum = model.getSalenum();
                if (!TextUtils.isEmpty(salenum)){
                    salenum = "已售"+model.getSalenum()+"件";
                    tvSaleNum.setText(TextViewUtil.setForegroundColorSpan(salenum, 2, salenum.length()-1, "#eb5d2a"));
                }

                tvMoney2.getPaint().setAntiAlias(true);
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMoney2.setText(getString(R.string.str_yuan_symbol) + model.getMin_price());

                String min_point = model.getMin_point();
                String money = "";
                if (TextUtils.isEmpty(min_point) || "0".equals(min_point)) {
                    tv.setVisibility(View.GONE);
                    tvMoney2.setVisibility(View.GONE);
                    money = model.getMin_price();
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tvMoney2.setVisibility(View.VISIBLE);
                    money = model.getMin_pointprice();

                }
                tvMoney.setText(money);

                String subheading = model.getSubheading();
                if (!TextUtils.isEmpty(subheading)){
                    two_name.setVisibility(View.VISIBLE);
                    two_name.setText(subheading);
                } else {
                    two_name.setVisibility(View.INVISIBLE);
                }

            }
        };

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String wareId = mAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(mActivity, wareId, "");

            }
        });
        // mAdapter is attached first. onViewClicked later swaps between it and lvAdapter.
        rv.setAdapter(mAdapter);

        // The pinned sort bar appears once the scroll offset reaches the height of the subcategory
        // grid. With a grid 300px tall, scrollY 300 shows it and makes the inline dropdown
        // background transparent, while scrollY 299 hides it and puts the overlay background back.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int height = rvTwoType.getHeight();
                if (scrollY>=height){
                    rlayTJ2.setVisibility(View.VISIBLE);
                    llayTj.setBackgroundResource(android.R.color.transparent);
                } else {
                    rlayTJ2.setVisibility(View.GONE);
                    llayTj.setBackgroundResource(R.color.bgColor_overlay);
                }

                Logger.i("NestedScrollView==", scrollY+"=="+height);
            }
        });


        ((MainActivity) mActivity).showProgressToast(context);
        // First load of page 1, with the progress toast shown just before it.
        getwarelist();
    }

    /**
     * 搜索的商品列表
     */
    public void getwarelist() {

        // Every filter key is sent, with "" as the value for unset ones. In this class only page,
        // ware_order and waretypeid get values other than their empty defaults.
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
        // This fragment is passed as the callback, so the outcome comes back through result.
        product.getwarelist(mActivity, params, this);
    }


    @Override
    public void result(Object... objects) {
        // The reply holds objects[0] as the success flag, objects[1] as the request type and, on
        // success, objects[2] as a map holding "wareList".
        boolean success = (boolean) objects[0];
        int type = (int) objects[1];
        if (success) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            // Only request type 2 is handled. Other types skip straight to the shared clean-up at
            // the end.
            switch (type) {
                case 2:
                    if (map != null && map.size() != 0) {
                        WareList list = (WareList) map.get("wareList");
                        imageRootPath = list.getImageRootPath();
                        ArrayList<Ware> ware = list.getWare();
                        // Page 1 replaces the list, and load-more is enabled only when that first
                        // page has items.
                        if (page == 1) {
                            if (ware == null || ware.size() == 0) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }

                            // An adapter that already has items gets the new list assigned and is
                            // notified. An empty adapter is filled through refresh.
                            if (lvAdapter.mList!=null&&lvAdapter.mList.size()!=0){
                                lvAdapter.mList = ware;
                                lvAdapter.notifyDataSetChanged();
                            } else {
                                lvAdapter.refresh(ware);
                            }

                            if (mAdapter.mList!=null&&mAdapter.mList.size()!=0){
                                mAdapter.mList = ware;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.refresh(ware);
                            }

                            refreshLayout.finishRefresh();
                            // Clears any earlier no-more-data state so that a new sort can page
                            // again.
                            refreshLayout.setNoMoreData(false);
                        } else if (ware != null) {
                            lvAdapter.loadMore(ware);
                            mAdapter.loadMore(ware);
                            if (ware.size() < MyConfig.PAGE_SIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        // An empty or null map marks the end of the data.
                        refreshLayout.setNoMoreData(true);
                    }
                    break;
            }
        } else if (type == 2 && page > 1) {
            page--;
            refreshLayout.finishLoadMore(false);
        }
        // Runs after every reply, whether it succeeded or not, and hides the progress toast shown
        // before each request.
        refreshLayout.finishRefresh();
        ((MainActivity) mActivity).hideProgressToast();
    }

    /**
     * Returns every sort control to neutral: it clears the check flags in tjAdapter's list, resets
     * both default-sort boxes to "综合" unchecked with the dark arrow, and darkens the sales and
     * two-way sort labels. It leaves ware_order and the two-way tags for callers to set.
     */
    private void resetView(){
        for (TJSearchGoods model : tjAdapter.mList){
            model.setCheck(false);
        }

        cbDefaultSort.setHintTextColor(getResources().getColor(R.color.color_333333));
        cbDefaultSort.setHint("综合");
        cbDefaultSort.setChecked(false);
        cbDefaultSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_heixia, 0);
        cbDefaultSort2.setHintTextColor(getResources().getColor(R.color.color_333333));
        cbDefaultSort2.setHint("综合");
        cbDefaultSort2.setChecked(false);
        cbDefaultSort2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_heixia, 0);

        tvXLiangSort2.setTextColor(getResources().getColor(R.color.color_333333));
        tvXLiangSort.setTextColor(getResources().getColor(R.color.color_333333));
        tvJdSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_heixia, 0);
        tvJdSort.setTextColor(getResources().getColor(R.color.color_333333));
        tvJdSort2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_heixia, 0);
        tvJdSort2.setTextColor(getResources().getColor(R.color.color_333333));

    }

    /**
     * Filter values start as "" so that every key getwarelist puts has a non-null value.
     */
    String name = "", type = "", ware_order = "", supplierid = "",
            ware_ids = "", waretypeid = "", waretypeids = "", waretypetwoid = "",
            waretypetwoids = "", warelabelid = "", warelabelids = "";


    /**
     * Each pair of ids is the inline control and its pinned copy, and both are handled by the same
     * code.
     */
    @OnClick(value = {R.id.ivChange, R.id.ivChange2, R.id.tvXLiangSort, R.id.tvXLiangSort2, R.id.tvJdSort, R.id.tvJdSort2, R.id.llayTj, R.id.llayTj2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivChange:
            case R.id.ivChange2:
                // If either toggle tag is 0 (list), both switch to the grid; otherwise both switch
                // to the list. The adapter is set again each time because the grid and the list
                // use different item layouts.
                int iTag = (int) ivChange.getTag();
                int iTag2 = (int) ivChange2.getTag();

                if (iTag ==0||iTag2==0){
                    ivChange.setImageResource(R.mipmap.fenlei2);
                    ivChange.setTag(1);
                    ivChange2.setImageResource(R.mipmap.fenlei2);
                    ivChange2.setTag(1);

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    rv.setLayoutManager(gridLayoutManager);
                    rv.setAdapter(mAdapter);

                } else {
                    ivChange.setImageResource(R.mipmap.fenlei);
                    ivChange.setTag(0);
                    ivChange2.setImageResource(R.mipmap.fenlei);
                    ivChange2.setTag(0);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    rv.setLayoutManager(linearLayoutManager);
                    rv.setAdapter(lvAdapter);
                }

                break;
            // Tapping the dropdown backdrop closes it and unchecks both default-sort boxes.
            case R.id.llayTj:
            case R.id.llayTj2:
                showAnimLay(false);
                cbDefaultSort.setChecked(false);
                cbDefaultSort2.setChecked(false);
                break;
            case R.id.tvXLiangSort:
            case R.id.tvXLiangSort2:
                // Sales sort does nothing when ware_order is already "2", so repeated taps send no
                // new request. Otherwise it resets the controls, highlights both sales labels and
                // reloads page 1.
                if (!"2".equals(ware_order)) {
                    resetView();
                    if (tvJdSort.getTag() != null) {
                        if ((int) tvJdSort.getTag() == 1) tvJdSort.setTag(0);
                    }
                    if (tvJdSort2.getTag() != null) {
                        if ((int) tvJdSort2.getTag() == 1) tvJdSort2.setTag(0);
                    }
                    ware_order = "2";
                    tvXLiangSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvXLiangSort2.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    page = 1;
                    ((MainActivity) mActivity).showProgressToast(mActivity);
                    getwarelist();
                }
                break;

            // The two-way sort toggles between "8" and "9" through the tags. A null or 0 tag sends
            // "8" with the down arrow and sets the tag to 1. A tag of 1 sends "9" with the up
            // arrow and sets the tag to 0. Taps go 8, 9, 8, and so on.
            case R.id.tvJdSort:
            case R.id.tvJdSort2:
                resetView();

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

                // The pinned copy flips in the same way. While both tags match, it sets ware_order
                // to the same value as the block above.
                if (tvJdSort2.getTag() == null || (int) tvJdSort2.getTag() == 0) {
                    ware_order = "8";
                    tvJdSort2.setTag(1);
                    tvJdSort2.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvJdSort2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_hongxia, 0);
                } else if ((int) tvJdSort2.getTag() == 1) {
                    ware_order = "9";
                    tvJdSort2.setTag(0);
                    tvJdSort2.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvJdSort2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjioa_hongshang, 0);
                }

                page = 1;
                ((MainActivity) mActivity).showProgressToast(mActivity);
                getwarelist();
                break;
        }
    }

    /**
     * true fades both dropdowns in, unless either one is already visible. false hides both, unless
     * either one is already gone, so repeated calls in the same direction do nothing.
     */
    private void showAnimLay(boolean check) {
        if (check) {
            if (llayTj.getVisibility() == View.VISIBLE || llayTj2.getVisibility() == View.VISIBLE) {
                return;
            }
            AnimationUtil.fadeIn(llayTj);
            AnimationUtil.fadeIn(llayTj2);
            llayTj.setVisibility(View.VISIBLE);
            llayTj2.setVisibility(View.VISIBLE);
        } else {
            if (llayTj.getVisibility() == View.GONE) {
                return;
            } else if (llayTj2.getVisibility() == View.GONE) {
                return;
            }
            llayTj.setVisibility(View.GONE);
            AnimationUtil.fadeOut(llayTj);
            llayTj2.setVisibility(View.GONE);
            AnimationUtil.fadeOut(llayTj2);
        }
    }

    /**
     * Set in onAttach(Activity) and read in initView for the header height.
     */
    HomeNewFragment homeNewFragment = null;

    /**
     * 选择筛选条件
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking either box redraws both option lists so that their highlights match the current
        // check flags, then opens the dropdown. Unchecking closes it.
        if (isChecked){
            tjAdapter.notifyDataSetInvalidated();
            tjAdapter.notifyListDataSetChanged();
            tjAdapter2.notifyDataSetInvalidated();
            tjAdapter2.notifyListDataSetChanged();
        }

        showAnimLay(isChecked);

    }
}
