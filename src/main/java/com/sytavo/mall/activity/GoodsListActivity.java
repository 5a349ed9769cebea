/*
 * Shows a paged, sortable list of wares in either a single-column list or a two-column grid,
 * filtered by the category and label ids passed in the launching intent. init sets up two adapters
 * and the pull-to-refresh layout, then getwarelist sends the current page, sort order and filters.
 * All three request types pass this activity as the callback, so every reply arrives in result,
 * which tells them apart by an integer method code. The fields page, ware_order and wId are shared
 * between click handlers and result, so each reply is read with whatever values they hold when it
 * arrives. Tapping a ware's add button fetches its sizes, opens a size dialog and, on confirm,
 * posts the choice to the cart.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sytavo.mall.bean.WareSize;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceWareSizeDialog;
import com.sytavo.mall.view.HomeGvItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GoodsListActivity extends BaseActivity implements IHttpResult {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llaySearch)
    LinearLayout llaySearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.tvDefaultSort)
    TextView tvDefaultSort;
    @BindView(R.id.tvPriceSort)
    TextView tvPriceSort;
    @BindView(R.id.tvXLiangSort)
    TextView tvXLiangSort;
    @BindView(R.id.llayTop)
    LinearLayout llayTop;
    @BindView(R.id.lvGoods)
    RecyclerView lvGoods;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent with the next list request, starting at 1. Refresh resets it, load-more
     * increments it before sending, and onWareListFailed steps it back so a failed page is
     * requested again.
     */
    int page = 1;
    /**
     * Both adapters are kept filled with the same wares, so switching between list and grid with
     * ivChange shows the current data without a new request.
     */
    BaseRecyclerAdapter<Ware> lvAdapter = null;
    BaseRecyclerAdapter<Ware> gvAdapter = null;
    /**
     * Prefix joined with each ware's pic to form its image URL. It is set from every successful
     * list reply, so it stays null until the first one arrives.
     */
    String imageRootPath = null;
    /**
     * Spacing decoration used only in list mode. The grid branch of onViewClicked removes it and
     * the list branch adds it back, so at most one copy is attached.
     */
    HomeGvItemDecoration listDecoration = new HomeGvItemDecoration(false);
    /**
     * Id of the ware whose add button was tapped last. The size reply in result uses it to open
     * the dialog, so it must be set before getwaresize is called.
     */
    String wId = "";
    String name="";
    String type="";
    /**
     * Sort code sent to the server: empty for the default order, "0" and "1" alternating on price
     * taps, and "2" for the tvXLiangSort button.
     */
    String ware_order="";
    String supplierid="";
    String ware_ids="";
    String waretypeid="";
    String waretypeids="";
    String waretypetwoid="";
    String waretypetwoids="";
    String warelabelid="";
    String warelabelids="";
    /**
     * Launches this screen for a result with request code 1, passing the three filter ids as
     * extras that init reads back. Any of them may be null.
     */
    public static final void startActivity(Activity act,String waretypeid,String waretypetwoid,String warelabelid){
        Intent intent=new Intent(act,GoodsListActivity.class);
        intent.putExtra("waretypeid",waretypeid);
        intent.putExtra("waretypetwoid",waretypetwoid);
        intent.putExtra("warelabelid",warelabelid);
        act.startActivityForResult(intent,1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // Views must be bound before init, because init uses them at once.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        initLoadingShow(loading, "暂无该类商品");
        // getStringExtra returns null when an extra is absent, and that null then goes into the
        // request params unchanged.
        waretypetwoid=getIntent().getStringExtra("waretypetwoid");
        warelabelid=getIntent().getStringExtra("warelabelid");
        waretypeid=getIntent().getStringExtra("waretypeid");
        //warelist
        ivChange.setTag(0);
        // The ivChange tag set just above is 0 for list mode and 1 for grid mode. The screen
        // starts in list mode, with a vertical linear layout, the spacing decoration and 22 px of
        // left padding.
        lvGoods.setLayoutManager(new LinearLayoutManager(this));
        lvGoods.addItemDecoration(listDecoration);
        lvGoods.setHasFixedSize(true);
        lvGoods.setNestedScrollingEnabled(false);
        lvAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_goods_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Ware model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                ImageView ivAdd = (ImageView) holder.findViewById(R.id.ivAdd);
                TextView tvSaleNum = (TextView) holder.findViewById(R.id.tvSaleNum);
                TextView tvPoint = (TextView) holder.findViewById(R.id.tvPoint);
                // The points label shows only for a non-empty value other than "0". For example,
                // "5" displays as "5金豆", while "" or "0" hides the view.
                String point = model.getMin_point();
                if (!TextUtils.isEmpty(point) && !"0".equals(point)) {
                    tvPoint.setVisibility(View.VISIBLE);
                    tvPoint.setText(point + "金豆");
                } else {
                    tvPoint.setVisibility(View.GONE);
                }
                tvSaleNum.setText("月销：" + model.getSalenum());
                String pic = model.getPic();
                if (!TextUtils.isEmpty(pic)) {
                    String url = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334, ivGoods);
                }
                tvName.setText(model.getName());
                tvMoney.setText(model.getMin_price());

                // The bound ware is stored as the button's tag, so the listener reads the ware
                // from the clicked view rather than from a position that may change after binding.
                ivAdd.setTag(model);
                ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Ware ware = (Ware) v.getTag();
                        wId = ware.getId();
                        // This progress toast is hidden in result when the reply arrives.
                        showProgressToast(GoodsListActivity.this);
                        getwaresize(wId);
                    }
                });
            }
        };
        // The 22 px left padding applies only in list mode; the grid branch resets it to 0.
        lvGoods.setPadding(22,0,0,0);
        lvAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the adapter's mList, which result replaces or extends, so the
                // id is read at click time. GoodsInfoActivity gets an empty third argument.
                String wareid=lvAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(GoodsListActivity.this,wareid,"");
            }
        });
        lvGoods.setAdapter(lvAdapter);

        //gridview
        gvAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_home_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Ware ware, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                TextView tvPoint = (TextView) holder.findViewById(R.id.tvPoint);
                String jd = ware.getMin_point() + "金豆";
                String pic = ware.getPic();
                if (!TextUtils.isEmpty(pic)) {
                    String url = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), url, R.mipmap.bg_334, ivGoods);
                }
                tvName.setText(ware.getName());
                // Grid cells show only the image, name and price. Unlike the list cell, they have
                // no add button, sales count or points label.
                tvMoney.setText(String.valueOf(ware.getMin_price()));

            }
        };

        gvAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String wareid=gvAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(GoodsListActivity.this,wareid,"");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1, and result then replaces the contents of
                // both adapters instead of appending.
                page = 1;
                getwarelist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is raised before the request. result treats any page above 1 as
                // an append, and a failure rolls the number back.
                page++;
                getwarelist();
            }
        });
        // First load on entering the screen; the toast is hidden in result.
        showProgressToast(this);
        getwarelist();
    }

    /**
     * Every filter is sent on each call, in the insertion order LinkedHashMap keeps. Of these
     * values, only page, ware_order and the three intent ids change in this class; the rest stay
     * empty strings. result handles the reply carrying a "wareList" entry in its case 2.
     */
    public void getwarelist() {
        IProduct ip = new ProductImpl();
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
        ip.getwarelist(this, params, this);
    }

    /**
     * Shows its own progress text before posting. The reply carrying a "jsonBean" entry is handled
     * in result, which toasts its message whatever its code.
     */
    public void cartadd(String wareId, String typeValIds, String valIds, String counts) {
        showProgressToast(this, "正在添加..");
        ICart ic = new CartImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("wareid", wareId);
        params.put("types_size_value_ids", typeValIds);
        params.put("sizename", valIds);
        params.put("num", counts);
        params.put("shop_url", "");
        ic.cartadd(this, params, this);
    }

    private void dialogShow(String wareId, WareSize wareSize) {
        ChoiceWareSizeDialog choiceWareSizeDialog = new ChoiceWareSizeDialog(this, R.style.myDialog, new ChoiceWareSizeDialog.IClickBack() {
            @Override
            public void backData(int which, String wareId, String typeValIds, String valIds, String counts) {
                // which == 0 is the only choice that reaches the cart; other values are ignored.
                // The wareId handed back by the dialog, not the field wId, is the one passed to
                // cartadd.
                if (which == 0) {
                    cartadd(wareId, typeValIds, valIds, counts);
                }
            }
        }, wareId, 0, "", wareSize, false);
        // The dialog has no title and can be dismissed by tapping outside it or by pressing back.
        choiceWareSizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        choiceWareSizeDialog.setCanceledOnTouchOutside(true);
        choiceWareSizeDialog.setCancelable(true);
        choiceWareSizeDialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);//添加动画
        choiceWareSizeDialog.show();
        // After show, the dialog window's width is set to getWindowWidth().
        WindowManager.LayoutParams params = choiceWareSizeDialog.getWindow().getAttributes();
        params.width = getWindowWidth();
        choiceWareSizeDialog.getWindow().setAttributes(params);
    }

    /**
     * result handles the reply carrying "wareSize" in its case 11 and opens the size dialog for
     * wId.
     */
    public void getwaresize(String wareId) {
        IProduct ip = new ProductImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", "");
        params.put("wareid", wareId);
        ip.getwaresize(this, params, this);
    }

    @OnClick({R.id.ivBack, R.id.llaySearch, R.id.tvSearch, R.id.ivChange, R.id.tvDefaultSort, R.id.tvPriceSort, R.id.tvXLiangSort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivChange:
                // Tag 0 means list mode, so the tap switches to a two-column vertical grid with no
                // padding or decoration and the grid adapter. Otherwise the list setup is
                // restored. Both adapters already hold the same data, so no reload is made.
                if ((int) ivChange.getTag() == 0) {
                    ivChange.setImageResource(R.mipmap.fenlei2);
                    ivChange.setTag(1);
                    GridLayoutManager manager = new GridLayoutManager(this, 2);
                    manager.setOrientation(GridLayoutManager.VERTICAL);//设置为纵向排列
                    lvGoods.setPadding(0,0,0,0);
                    lvGoods.removeItemDecoration(listDecoration);
                    lvGoods.setLayoutManager(manager);
                    lvGoods.setAdapter(gvAdapter);
                } else {
                    ivChange.setImageResource(R.mipmap.fenlei);
                    ivChange.setTag(0);
                    lvGoods.setPadding(22,0,0,0);
                    lvGoods.addItemDecoration(listDecoration);
                    lvGoods.setLayoutManager(new LinearLayoutManager(this));
                    lvGoods.setAdapter(lvAdapter);
                }
                break;
            case R.id.tvDefaultSort:
                // Reloads only when another sort is active; tapping default while it is already
                // active does nothing. The price tag is set to 0 so that the next price tap starts
                // again at "0".
                if(!ware_order.equals("")){
                    resetView();
                    ware_order="";
                    tvPriceSort.setTag(0);
                    tvDefaultSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    if(tvPriceSort.getTag()!=null&&(int)tvPriceSort.getTag()==1){
                        tvPriceSort.setTag(0);
                    }
                    page=1;
                    showProgressToast(this);
                    getwarelist();
                }
                break;
            case R.id.tvPriceSort:
                // Price taps alternate. A null or 0 tag sends "0" and sets the tag to 1; a tag of
                // 1 sends "1" and sets it to 0. For example, three taps send "0", "1", "0". Each
                // tap reloads from page 1, after resetView has greyed all three buttons.
                resetView();
                if(tvPriceSort.getTag()==null||(int)tvPriceSort.getTag()==0){
                    ware_order="0";
                    tvPriceSort.setTag(1);
                    tvPriceSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvPriceSort.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.sanjiao_hongxia,0);
                }else {
                    if((int)tvPriceSort.getTag()==1){
                        ware_order="1";
                        tvPriceSort.setTag(0);
                        tvPriceSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                        tvPriceSort.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.sanjioa_hongshang,0);
                    }
                }
                page=1;
                showProgressToast(this);
                getwarelist();
                break;
            case R.id.tvXLiangSort:
                // Repeated taps are ignored once ware_order is "2". The price tag is reset to 0,
                // so a later price tap starts at "0".
                if(!"2".equals(ware_order)){
                    resetView();
                    if((tvPriceSort.getTag()!=null)&&(int)tvPriceSort.getTag()==1){
                        tvPriceSort.setTag(0);
                    }
                    ware_order="2";
                    tvXLiangSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    page=1;
                    showProgressToast(this);
                    getwarelist();
                }
                break;
        }
    }
    /**
     * Returns all three sort buttons to the grey color and puts the neutral arrow back on the
     * price button. Callers then highlight the one that was chosen.
     */
    private void resetView(){
        tvDefaultSort.setTextColor(getResources().getColor(R.color.color_333333));
        tvXLiangSort.setTextColor(getResources().getColor(R.color.color_333333));
        tvPriceSort.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.sanjiao_heixia,0);
        tvPriceSort.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * For load-more, the page steps back: a failed request for page 3 leaves page at 2, so the
     * next pull asks for page 3 again. A page-1 failure only ends the refresh animation with a
     * failed state.
     */
    private void onWareListFailed() {
        if (page > 1) {
            page--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }
    @Override
    public void result(Object... objects) {
        // Reply layout: [0] is the success flag, [1] is the method code naming the request, and
        // [2] is a map of result beans, read only on success.
        Boolean isSuccess = (Boolean) objects[0];
        int method = (int) objects[1];
        if (isSuccess) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            switch (method) {
                case 2:
                    // A null or empty map on success is handled the same way as a failed list
                    // request.
                    if (map != null && map.size() !=  0) {
                        WareList wareLists = (WareList) map.get("wareList");
                        ArrayList<Ware> wares = wareLists.getWare();
                        imageRootPath=wareLists.getImageRootPath();
                        // Page 1 replaces the content. A reply with fewer than MyConfig.PAGE_SIZE
                        // items (for example 7 if that size were 10) marks no more data, a full
                        // page enables load-more, and no items shows the empty view and disables
                        // load-more.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            // Clears a no-more-data state left over from an earlier listing, such
                            // as one under a different sort order.
                            refreshLayout.setNoMoreData(false);
                            if (wares != null && wares.size() != 0) {

                                loading.showContent();
                                if (wares.size() < MyConfig.PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                }

                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                loading.showEmpty();

                            }
                            // An adapter that already has items gets a fresh copy of the list and
                            // a full notify; an empty adapter goes through refresh. Both adapters
                            // are updated so either layout stays current.
                            if (lvAdapter.mList != null && lvAdapter.mList.size() != 0) {
                                lvAdapter.mList = wares != null ? new ArrayList<Ware>(wares) : new ArrayList<Ware>();
                                lvAdapter.notifyDataSetChanged();
                            } else {
                                lvAdapter.refresh(wares);
                            }
                            if(gvAdapter.mList != null && gvAdapter.mList.size() != 0){
                                gvAdapter.mList = wares != null ? new ArrayList<Ware>(wares) : new ArrayList<Ware>();
                                gvAdapter.notifyDataSetChanged();
                            }else{
                                gvAdapter.refresh(wares);
                            }
                        } else {
                            // Later pages are appended to both adapters. A short page ends paging,
                            // and a null list only ends the load-more animation.
                            if (wares != null) {
                                lvAdapter.loadMore(wares);
                                gvAdapter.loadMore(wares);
                                if (wares.size() < MyConfig.PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }

                    } else {
                        onWareListFailed();
                    }
                    break;
                case 7:
                    if (map != null && map.size() !=  0) {
                        JsonBean bean = (JsonBean) map.get("jsonBean");
                        if ("0".equals(bean.getCode())) {

                        }
                        // The server's message is toasted for every cart reply, success or not.
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + bean.getMsg());
                    }
                    break;
                case 11:
                    if (map != null && map.size() !=  0) {
                        WareSize wareSize = (WareSize) map.get("wareSize");
                        // Opens the dialog for wId, the ware whose add button was tapped last.
                        dialogShow(wId, wareSize);
                    }
                    break;
            }
        } else if (method == 2) {
            onWareListFailed();
        }
        // Runs for every reply, pairing with the showProgressToast call made before each request.
        hideProgressToast();
    }
}
