/*
 * Runs a two-pane category screen: the left list shows top-level categories, and the right side
 * shows either a grid of sub-categories or a sorted, paged grid of products. The view is built
 * lazily: onCreateViewLazy binds the views and calls initView, which wires three adapters and the
 * refresh listeners and then asks for the category tree. Each request passes this fragment as its
 * callback, and result dispatches on an integer tag: 1 carries categories, 2 a product page and 7
 * a cart reply. getwarelist reads the page counter and filter fields as shared state, so callers
 * set them first and then call it.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.SearchGoodsActivity;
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
import com.shizhefei.fragment.LazyFragment;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements IHttpResult so the product and cart requests below can pass this fragment as their
 * callback.
 */
public class CategoriesFragment extends LazyFragment implements IHttpResult {


    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.lvClass)
    ListView lvClass;
    @BindView(R.id.lvGoods)
    RecyclerView lvGoods;
    /**
     * Its mList holds the top-level categories; each item's check flag marks the selected row, and
     * after any click exactly one row is checked.
     */
    BaseRecyclerAdapter<WareType.GType> classBaseRecyclerAdapter;
    BaseRecyclerAdapter<Ware> goodsBaseRecyclerAdapter;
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
     * Stays null until initView creates it; the tag-1 branch of result calls refresh on it, so
     * initView has to run before the category reply arrives.
     */
    BaseRecyclerAdapter<WareType.GTwoType> twoTypeAdapter = null;
    /**
     * Taken from the category reply; both image adapters concatenate it in front of each relative
     * picture path.
     */
    String imageRootPath;

    public static CategoriesFragment newInstance() {
        CategoriesFragment commentFragment = new CategoriesFragment();
        return commentFragment;
    }

    /**
     * Used to inflate the layout and as the source of the application context for image loading.
     */
    private Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    /**
     * Cast to MainActivity throughout this class, so the host activity has to be a MainActivity.
     */
    private Activity mActivity;

    /**
     * ButterKnife.bind has to run before initView, because initView reads the bound view fields.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        View view = View.inflate(context, R.layout.activity_class, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView(view);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    /**
     * Applies the white immersive status bar each time the fragment becomes visible.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        Log.d("cccc", "CategoriesFragment 显示 " + this);
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        Log.d("cccc", "CategoriesFragment 掩藏 " + this);
    }

    @Override
    protected void onPauseLazy() {
        Log.d("cccc", "CategoriesFragment 所在的Activity onPause, onPauseLazy " + this);
    }

    /**
     * Sets up the loading layout, the category list, the sub-category grid, the goods grid and the
     * pull-to-refresh callbacks, and then starts the category request.
     */
    private void initView(View view) {
        ((MainActivity) mActivity).initLoadingShow(loading, "暂无该类商品");
        lvClass.setAdapter(classBaseRecyclerAdapter = new BaseRecyclerAdapter<WareType.GType>(R.layout.item_class) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WareType.GType model, int position) {
                View verLine = holder.findViewById(R.id.verLine);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                // The checked row gets the orange text and a visible marker line; every other row
                // gets grey text and an invisible line, so the row keeps its layout space.
                if (model.isCheck()) {
                    verLine.setVisibility(View.VISIBLE);
                    tvName.setTextColor(Color.parseColor("#eb5d2a"));
                } else {
                    verLine.setVisibility(View.INVISIBLE);
                    tvName.setTextColor(Color.parseColor("#333333"));
                }
                tvName.setText(model.getName());
            }
        });
        // Clears every check flag, checks the tapped row and redraws the list. It reacts further
        // only when the tapped id differs from waretypeid, so tapping the current category again
        // just redraws.
        classBaseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (WareType.GType gType : classBaseRecyclerAdapter.mList) {
                    gType.setCheck(false);
                }
                classBaseRecyclerAdapter.mList.get(position).setCheck(true);
                classBaseRecyclerAdapter.notifyListDataSetChanged();
                String wareTypeId = classBaseRecyclerAdapter.mList.get(position).getId();
                if (!wareTypeId.equals(waretypeid)) {
                    waretypeid = wareTypeId;
                    ArrayList<WareType.GTwoType> two_type = classBaseRecyclerAdapter.mList.get(position).getTwo_type();
                    // With no sub-categories, products for this category load from page 1 and the
                    // goods pane is shown. Otherwise the sub-category grid replaces it and no
                    // product request is made, but waretypeid still holds the new id.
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
        //定义管理器为几行几列的表格布局
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        // The sub-categories use three columns; the goods grid below uses two.
        manager.setOrientation(GridLayoutManager.VERTICAL);
//        //设置布局管理器
        rvTwoType.setLayoutManager(manager);
        //设置为true表示系统会花点时间测量，然后缓存起来，这样可以提高RecyclerView的效率
        rvTwoType.setHasFixedSize(true);
        //禁止滚动，这样就不会和ScrollView的滑动冲突了
        rvTwoType.setNestedScrollingEnabled(false);
        //设置适配器
        rvTwoType.setAdapter(twoTypeAdapter = new BaseRecyclerAdapter<WareType.GTwoType>(R.layout.item_two_type) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WareType.GTwoType model, int position) {
                ImageView ivTwoType = (ImageView) holder.findViewById(R.id.ivTwoType);
                TextView tvTwoType = (TextView) holder.findViewById(R.id.tvTwoType);
                String name = model.getName();
                String pic1 = model.getPic1();
                // The picture path is stored relative, so the image root from the category reply
                // is prefixed to it.
                String pic1Url = imageRootPath + pic1;
                GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), pic1Url, R.mipmap.bg_334, ivTwoType);
                tvTwoType.setText(name);
            }
        });
        // Opens the search screen filtered only by the tapped sub-category's id, passed as the
        // second argument.
        twoTypeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String twoId = twoTypeAdapter.mList.get(position).getId();
                SearchGoodsActivity.startActivity(mActivity, "", twoId, "");
            }
        });
        //定义管理器为几行几列的表格布局
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 2);
        manager2.setOrientation(GridLayoutManager.VERTICAL);
//        //设置布局管理器
        lvGoods.setLayoutManager(manager2);
        //设置为true表示系统会花点时间测量，然后缓存起来，这样可以提高RecyclerView的效率
        lvGoods.setHasFixedSize(true);
        //禁止滚动，这样就不会和ScrollView的滑动冲突了
        lvGoods.setNestedScrollingEnabled(false);
        //设置适配器
        lvGoods.setAdapter(goodsBaseRecyclerAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_class_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Ware model, int position) {
                ImageView ivGoods = (ImageView) holder.findViewById(R.id.ivGoods);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                String pic = model.getPic();
                // A load starts only when the ware has a picture path.
                if (!TextUtils.isEmpty(pic)) {
                    String picUrl = imageRootPath + pic;
                    GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), picUrl, R.mipmap.bg_334, ivGoods);
                }
                tvName.setText(model.getName());
                tvMoney.setText(model.getMin_price());
            }
        });
        goodsBaseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String wareId = goodsBaseRecyclerAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(mActivity, wareId, "");
            }
        });
        // Pull-to-refresh restarts at page 1. Load-more increments page before the request, and a
        // failed reply in result decrements it again, so the next attempt asks for the same page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getwarelist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getwarelist();
            }
        });
        ((MainActivity) mActivity).showProgressToast(mActivity);
        // Called last so that every adapter exists before the tag-1 reply uses them.
        getwaretype();
    }

    /**
     * Shows an "adding" progress toast and sends the cart parameters in insertion order, with
     * shop_url empty. The reply comes back through result, and its tag-7 branch toasts the
     * returned msg.
     */
    public void cartadd(String wareid, String types_size_value_ids, String sizename, String num) {
        ((MainActivity) mActivity).showProgressToast(mActivity, "正在添加..");
        ICart cart = new CartImpl();
        LinkedHashMap<String, String> objectMap = new LinkedHashMap<>();
        objectMap.put("wareid", wareid);
        objectMap.put("types_size_value_ids", types_size_value_ids);
        objectMap.put("sizename", sizename);
        objectMap.put("num", num);
        objectMap.put("shop_url", "");
        cart.cartadd(mActivity, objectMap, this);
    }

    /**
     * Requests the category tree with only an empty shop_url. The tag-1 branch of result handles
     * the reply.
     */
    public void getwaretype() {
        IProduct product = new ProductImpl();
        LinkedHashMap<String, String> objectMap = new LinkedHashMap<>();
        objectMap.put("shop_url", "");
        product.getwaretype(mActivity, objectMap, this);
    }

    /**
     * The page number starts at 1. Among the filter fields below, only waretypeid and ware_order
     * are ever changed in this class; the rest are always sent empty.
     */
    int page = 1;
    String name = "", type = "", supplierid = "", ware_order = "", ware_ids = "", waretypeid = "", waretypeids = "",
            waretypetwoid = "", waretypetwoids = "", warelabelid = "", warelabelids = "";

    /**
     * Sends every filter field on each call, whether or not it is empty, with page written as a
     * decimal string. Replies are handled by the tag-2 branch of result.
     */
    public void getwarelist() {
        IProduct product = new ProductImpl();
        LinkedHashMap<String, String> objectMap = new LinkedHashMap<>();
        objectMap.put("shop_url", "");
        objectMap.put("page", String.valueOf(page));
        objectMap.put("name", name);
        objectMap.put("type", type);
        objectMap.put("supplierid", supplierid);
        objectMap.put("ware_order", ware_order);
        objectMap.put("ware_ids", ware_ids);
        objectMap.put("waretypeid", waretypeid);
        objectMap.put("waretypeids", waretypeids);
        objectMap.put("waretypetwoid", waretypetwoid);
        objectMap.put("waretypetwoids", waretypetwoids);
        objectMap.put("warelabelid", warelabelid);
        objectMap.put("warelabelids", warelabelids);
        product.getwarelist(mActivity, objectMap, this);
    }

    /**
     * Search targets open the search screen with no filters. Each sort target resets the labels,
     * sets ware_order, shows the progress toast and reloads from page 1.
     */
    @OnClick({R.id.tvSearch, R.id.llaySearch, R.id.tvDefaultSort, R.id.tvXLiangSort, R.id.tvPriceSort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
            case R.id.llaySearch:
                SearchGoodsActivity.startActivity(mActivity, "", "", "");
                break;
            case R.id.tvDefaultSort:
                // Does nothing when the default order is already active, which avoids an identical
                // reload.
                if (!ware_order.equals("")) {
                    resetView();
                    ware_order = "";
                    tvPriceSort.setTag(0);
                    tvDefaultSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    if (tvPriceSort.getTag() != null && (int) tvPriceSort.getTag() == 1) {
                        tvPriceSort.setTag(0);
                    }
                    page = 1;
                    ((MainActivity) mActivity).showProgressToast(mActivity);
                    getwarelist();
                }
                break;
            // Unlike the other sorts, this branch runs on every tap, because each tap flips
            // direction. The tag records what the next tap will do: a null or 0 tag requests "0"
            // with a down arrow and sets the tag to 1, and the next tap requests "1" with an up
            // arrow and sets it back to 0. Example: three taps send 0, 1, 0.
            case R.id.tvPriceSort:
                //1 升序 0降序
                resetView();
                if (tvPriceSort.getTag() == null || (int) tvPriceSort.getTag() == 0) {//降序
                    ware_order = "0";
                    tvPriceSort.setTag(1);
                    tvPriceSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_hongxia, 0);
                } else if ((int) tvPriceSort.getTag() == 1) {//升序
                    ware_order = "1";
                    tvPriceSort.setTag(0);
                    tvPriceSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    tvPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjioa_hongshang, 0);
                }
                page = 1;
                ((MainActivity) mActivity).showProgressToast(mActivity);
                getwarelist();
                break;
            case R.id.tvXLiangSort:
                // Skips the request when sales order "2" is already active. Resetting the price
                // tag to 0 makes a later price tap start again at "0".
                if (!"2".equals(ware_order)) {
                    resetView();
                    if (tvPriceSort.getTag() != null && (int) tvPriceSort.getTag() == 1) {
                        tvPriceSort.setTag(0);
                    }
                    ware_order = "2";
                    tvXLiangSort.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                    page = 1;
                    ((MainActivity) mActivity).showProgressToast(mActivity);
                    getwarelist();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts all three sort labels back to grey and the price arrow back to its neutral icon. Each
     * caller then highlights the chosen label.
     */
    private void resetView() {
        tvDefaultSort.setTextColor(getResources().getColor(R.color.color_333333));
        tvXLiangSort.setTextColor(getResources().getColor(R.color.color_333333));
        tvPriceSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sanjiao_heixia, 0);
        tvPriceSort.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * objects[0] is the success flag and objects[1] the tag; on success, objects[2] is a map
     * holding the parsed bean. Whatever the tag or outcome, the progress toast is hidden at the
     * end.
     */
    @Override
    public void result(Object... objects) {
        boolean isOk = (boolean) objects[0];
        int tag = (int) objects[1];
        if (isOk) {
            Map<String, Object> objectMap = (Map<String, Object>) objects[2];
            switch (tag) {
                case 1:
                    // Preselects the first category and makes its id the current filter, following
                    // the same branch as a click on row 0. The list refresh comes after the flag
                    // is set, so row 0 is first drawn highlighted.
                    if (objectMap != null && objectMap.size() != 0) {
                        WareType wareType = (WareType) objectMap.get("wareType");
                        imageRootPath = wareType.getImageRootPath();
                        ArrayList<WareType.GType> type = wareType.getType();
                        if (type != null && type.size() != 0) {
                            type.get(0).setCheck(true);
                            waretypeid = type.get(0).getId();
                            ArrayList<WareType.GTwoType> two_type = type.get(0).getTwo_type();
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
                        classBaseRecyclerAdapter.refresh(type);
                    }
                    break;
                case 2:
                    if (objectMap != null && objectMap.size() != 0) {
                        WareList wareList = (WareList) objectMap.get("wareList");
                        ArrayList<Ware> ware = wareList.getWare();
                        // Page 1 replaces the list. An empty result shows the empty state and
                        // disables load-more; a non-empty one shows the content. The no-more-data
                        // flag is also cleared, so a new filter or sort can page again.
                        if (page == 1) {
                            if (ware == null || ware.size() == 0) {
                                refreshLayout.setEnableLoadMore(false);
                                loading.showEmpty();
                            } else {
                                loading.showContent();
                                refreshLayout.setEnableLoadMore(true);
                            }
                            // An empty adapter is filled with refresh. Otherwise mList is replaced
                            // directly and the whole grid is redrawn.
                            if (goodsBaseRecyclerAdapter.mList == null || goodsBaseRecyclerAdapter.mList.size() == 0) {
                                goodsBaseRecyclerAdapter.refresh(ware);
                            } else {
                                goodsBaseRecyclerAdapter.mList = ware;
                                goodsBaseRecyclerAdapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        } else {
                            // Later pages are appended. A page shorter than MyConfig.PAGE_SIZE
                            // marks the end, so if fewer items return than the page size,
                            // load-more stops offering more.
                            if (ware == null) {
                                refreshLayout.finishLoadMore();
                            } else {
                                goodsBaseRecyclerAdapter.loadMore(ware);
                                if (ware.size() < MyConfig.PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }
                    }
                    break;
                case 7:
                    if (objectMap != null && objectMap.size() != 0) {
                        JsonBean jsonBean = (JsonBean) objectMap.get("jsonBean");
                        "0".equals(jsonBean.getCode());
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), "" + jsonBean.getMsg());
                    }
                    break;
                default:
                    break;
            }
        } else if (tag == 2) {
            // A failed page after the first rolls the counter back so a retry fetches the same
            // page. A failed first page just ends the refresh animation.
            if (page > 1) {
                page--;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
        ((MainActivity) mActivity).hideProgressToast();
    }
}
