/*
 * Shows one page-by-page, pull-to-refresh list of takeout orders, filtered by the food_state
 * string passed to newInstance. onCreateView inflates the layout once, and initialView then builds
 * the row adapter, wires the refresh and load-more listeners and requests page 1. foodorderlist
 * sends the filter and the current page to TakeOutImpl with this fragment as the callback. result
 * parses the reply and either replaces the rows (page 1) or appends them (later pages), and it
 * updates the loading layout and the refresh footer to match. The field page is shared by the
 * listeners and result: load-more raises it before asking, and failLoadMore lowers it again when
 * the request fails. The host activity must be a MainActivity, because it is cast to one several
 * times.
 */
package com.sytavo.mall.fragment.takeout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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

import com.google.gson.Gson;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.PayListActivity;
import com.sytavo.mall.activity.takeout.ApplyTKActivity;
import com.sytavo.mall.activity.takeout.EditCommentActivity;
import com.sytavo.mall.activity.takeout.OrderingFoodIndexActivity;
import com.sytavo.mall.activity.takeout.TakeOutOrderInfoActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.FoodOrderList;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.view.MyGridView;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements IHttpResult so that replies to foodorderlist requests come back through result().
 */
public class TakeoutOrderFragment extends Fragment implements IHttpResult {
    Context context;
    Activity mActivity;
    View view;
    @BindView(R.id.lvStore)
    RecyclerView lv;
    @BindView(R.id.refreshLayoutStore)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadingStore)
    MyLoadingLayout loading;
    /**
     * onCreate overwrites this from the arguments. The value goes out unchanged as the request's
     * food_state parameter, and result uses it to decide whether to hide the progress toast.
     */
    String food_state = "";//为空 全部订单
    BaseRecyclerAdapter<FoodOrderList.OrderListBean> mAdapter = null;
    /**
     * 1-based number of the page most recently requested. Refresh resets it to 1, load-more raises
     * it first, and failLoadMore steps it back.
     */
    int page = 1;
    /**
     * Prefix joined to every shop and ware image path. result replaces it from each parsed reply
     * before the rows are bound again.
     */
    String imageRootPath = "";

    /**
     * The filter is stored in the arguments Bundle rather than in a field, so it is restored when
     * the framework re-creates the fragment. onCreate reads it back.
     */
    public static TakeoutOrderFragment newInstance(String param1) {
        TakeoutOrderFragment fragment = new TakeoutOrderFragment();
        Bundle args = new Bundle();
        args.putString("food_state", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        food_state = getArguments().getString("food_state");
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
        // The view is cached across onCreateView calls, so inflating, binding and initialView
        // (which starts the first request) run only once for each fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_store_order_list, container, false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);
            initialView();
        }
        // A view can have only one parent, so the cached view is detached from its old container
        // first; otherwise the new container's addView would throw.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Requires mActivity to be a MainActivity, because of the casts here. Sets up the loading
     * layout, the list, the row binding and the refresh listeners, then shows a progress toast and
     * loads page 1.
     */
    private void initialView() {
        ((MainActivity) mActivity).initLoadingShow(loading, "暂无订单记录", "去逛逛");
        loading.setEmptyBtnListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        lv.setLayoutManager(new LinearLayoutManager(context));
        lv.setHasFixedSize(true);
        lv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(getResources().getColor(R.color.color_f5f5f5))
                .sizeResId(R.dimen.dp_10).build());
        // Binds one order row: shop image, status text, action buttons, discount tags, up to three
        // wares, total price and count.
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<FoodOrderList.OrderListBean>(R.layout.item_takeout_order) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, FoodOrderList.OrderListBean model, int position) {
                ImageView ivStore = holder.findViewById(R.id.ivStore);
                TextView storeName = holder.findViewById(R.id.tvStore);//门店名称
                TagFlowLayout flowLayout = holder.findViewById(R.id.flowLayout);//活动列表
                TextView tvStatus = holder.findViewById(R.id.tvStatus);//订单状态
                MyGridView myGV = holder.findViewById(R.id.myGv);//产品列表

                TextView tvPrice = holder.findViewById(R.id.tvPrice);
                TextView tvNum = holder.findViewById(R.id.tvNum);//商品数量
                TextView tvBuy = holder.findViewById(R.id.tvBuy);//再来一单
                TextView tvTK = holder.findViewById(R.id.tvTK);//退款
                TextView tvCommentBtn = holder.findViewById(R.id.tvCommentBtn);//评价
                TextView tvPayBtn = holder.findViewById(R.id.tvPayBtn);//支付

                String shopImage = imageRootPath + model.getShop_pic();
                GlideUtils.getGlideUtils().loadGlide(mActivity, shopImage, R.mipmap.bg_334, ivStore);
                // These ints are the row's own states. The local food_state hides the String
                // filter field for the rest of this method.
                int food_state = model.getFood_state();
                int handle_state = model.getHandle_state();
                int aftersales_state = model.getAftersales_state();
                String status = "";
                // handle_state picks which state gives the label. With 0 the label comes from
                // food_state (for example, 3 gives 骑手已接单). With 2 it comes from aftersales_state
                // (0 and 1 both give 售后申请中). Any other value, or an unlisted inner value, leaves
                // the label empty.
                switch (handle_state) {
                    case 0:
                        switch (food_state) {
                            case 0://0待支付
                                status = "待支付";
                                break;
                            case 1://商家未接单
                                status = "商家未接单";
                                break;
                            case 2:
                                status = "商家已接单";
                                break;
                            case 3:
                                status = "骑手已接单";
                                break;
                            case 4:
                                status = "骑手已到店";
                                break;
                            case 5:
                                status = "骑手已取货";
                                break;
                            case 6:
                                status = "已完成";
                                break;
                            case 7:
                                status = "已取消";
                                break;
                        }
                        break;
                    case 2://售后
                        switch (aftersales_state) {
                            case 0://售后申请待处理
                            case 1://售后申请待处理
                                status = "售后申请中";
                                break;
                            case 2:
                                status = "售后驳回";
                                break;
                            case 3:
                                status = "售后申请通过";
                                break;
                            case 4:
                                status = "售后结束";
                                break;
                        }

                        break;
                }
                tvStatus.setText(status);
                // Holders are reused, so all four buttons are hidden first and then only the ones
                // that apply are shown again; otherwise a reused row would keep the previous
                // order's buttons.
                tvBuy.setVisibility(View.GONE);
                tvTK.setVisibility(View.GONE);
                tvCommentBtn.setVisibility(View.GONE);
                tvPayBtn.setVisibility(View.GONE);
                // Every food_state from 0 to 7 shows the reorder button. 0 also shows pay. 6 may
                // also show refund and comment. Values outside 0–7 leave every button hidden.
                switch (food_state) {
                    case 0://0待支付
                        tvBuy.setVisibility(View.VISIBLE);
                        tvPayBtn.setVisibility(View.VISIBLE);
                        break;
                    case 1://商家未接单
                        tvBuy.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvBuy.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvBuy.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvBuy.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        tvBuy.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        tvBuy.setVisibility(View.VISIBLE);
                        // Refund is offered only for a completed order that has no after-sales
                        // handling yet (handle_state 0).
                        if (handle_state == 0) {
                            tvTK.setVisibility(View.VISIBLE);
                        }
                        // Comment is offered only when is_comment is the string "0", so a null
                        // value keeps it hidden.
                        if ("0".equals(model.getIs_comment())) {
                            tvCommentBtn.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 7:
                        tvBuy.setVisibility(View.VISIBLE);
                        break;
                }

                String storeNameStr = model.getStore_name();
                String discountNamesStr = model.getDiscount_names();//所有活动名称
                // Discount names arrive as one comma-separated string. "A,B" becomes two tags, and
                // "A" becomes one. When the string is null or empty, the tag row is hidden.
                if (!TextUtils.isEmpty(discountNamesStr)) {
                    ArrayList<String> list = new ArrayList<>();
                    if (discountNamesStr.contains(",")) {
                        String[] arr = discountNamesStr.split(",");
                        for (String str : arr) {
                            list.add(str);
                        }
                    } else {
                        list.add(discountNamesStr);
                    }
                    flowLayout.setAdapter(new TagAdapter<String>(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_goodsinfo_quan_tag,
                                    flowLayout, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                    flowLayout.setVisibility(View.VISIBLE);
                } else {
                    flowLayout.setVisibility(View.GONE);
                }
                storeName.setText(storeNameStr);
                // The whole ware list is passed in, but at most three wares are shown. With five
                // wares, only indices 0–2 are bound, while tvNum still shows the full ware_nums
                // count.
                ArrayList<FoodOrderList.WareListBean> wareListBean = model.getWareListBean();
                BaseRecyclerAdapter<FoodOrderList.WareListBean> rcvAdapter = new BaseRecyclerAdapter<FoodOrderList.WareListBean>(R.layout.item_takeout_order_ware) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, FoodOrderList.WareListBean model, int position) {

                        ImageView ivWare = holder.findViewById(R.id.ivWare);
                        TextView tvWareName = holder.findViewById(R.id.tvWareName);

                        String wareImage = imageRootPath + model.getPic();
                        String wareNameStr = model.getWare_name();
                        GlideUtils.getGlideUtils().loadGlide(mActivity, wareImage, R.mipmap.bg_334, ivWare);
                        tvWareName.setText(wareNameStr);
                    }
                };
                myGV.setAdapter(rcvAdapter);
                if (wareListBean.size() > 3) {
                    rcvAdapter.refresh(wareListBean.subList(0, 3));
                } else {
                    rcvAdapter.refresh(wareListBean);
                }

                // The total is the currency symbol resource followed by the cost string exactly as
                // the server sent it.
                String cost = getString(R.string.str_yuan_symbol) + model.getCost();
                String ware_nums = "共" + model.getWare_nums() + "件";
                tvPrice.setText(cost);
                tvNum.setText(ware_nums);

                // Reorder opens the store's ordering page at the order's url.
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = model.getUrl();
                        OrderingFoodIndexActivity.startActivity(mActivity, url);
                    }
                });
                tvTK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApplyTKActivity.startActivity(TakeoutOrderFragment.this, model);
                    }
                });
                tvCommentBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditCommentActivity.startActivity(TakeoutOrderFragment.this, model);
                    }
                });
                tvPayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String cost = model.getCost();
                        String orderno = model.getOrderno();
                        // Sends the order's cost, order number and url to the payment screen,
                        // together with three fixed flags.
                        PayListActivity.startActivity(mActivity, cost, orderno, true, false, true, model.getUrl());
                    }
                });
                // The url is stored on the store-name view and read back on click. A null tag
                // means no url, and then the click does nothing.
                storeName.setTag(model.getUrl());
                storeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null){
                            String url = (String) v.getTag();
                            OrderingFoodIndexActivity.startActivity(mActivity,url);
                        }
                    }
                });
            }
        });

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's mList directly, which holds whatever refresh and
                // loadMore last put there.
                String orderno = mAdapter.mList.get(position).getOrderno();
                TakeOutOrderInfoActivity.startActivity(mActivity, orderno);
            }
        });

        // Lets load-more fire by itself when the list is scrolled to the end. result turns
        // load-more off when page 1 comes back empty.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads from page 1. result then replaces the rows
                // instead of appending them.
                page = 1;
                foodorderlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, failLoadMore steps
                // it back, so the same page is asked for again next time.
                page++;
                foodorderlist();
            }
        });
        ((MainActivity) mActivity).showProgressToast(context);
        foodorderlist();
    }

    //订单列表
    private void foodorderlist() {

        // The reply arrives later in result(), because this fragment is passed as the callback.
        // The filter and page are read at the moment of the call.
        ITakeOut takeOut = new TakeOutImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("food_state", food_state);
        map.put("page", String.valueOf(page));
        takeOut.foodorderlist(mActivity, map, this);
    }

    @Override
    public void result(Object... values) {
        // values[0] is the success flag, values[1] the action code, and values[2] a map holding
        // the parsed JsonBean under "jsonBean". Only action 1 is handled.
        boolean flag = (boolean) values[0];
        boolean loaded = false;
        if (flag) {
            int action = (int) values[1];
            Map<String, Object> result = (Map) values[2];
            if (action == 1) {
                if (result != null && result.size() != 0) {
                    JsonBean bean = (JsonBean) result.get("jsonBean");
                    // Rows are parsed only when the bean's code is "0" and data is not empty.
                    // Anything else leaves loaded false.
                    if ("0".equals(bean.getCode())) {
                        String data = bean.getData();
                        if (!TextUtils.isEmpty(data)) {

                            Gson gson = new Gson();
                            FoodOrderList o = gson.fromJson(data, FoodOrderList.class);
                            // The image root is updated before refresh or loadMore, so the rows
                            // bound next already use the new prefix.
                            imageRootPath = o.getImageRootPath();

                            ArrayList<FoodOrderList.OrderListBean> list = o.getOrderlist();
                            // For page 1: an empty or null list shows the empty state and turns
                            // load-more off, a non-empty one shows the content. The rows are then
                            // replaced.
                            if (page == 1) {
                                if (list != null && list.size() != 0) {
                                    loading.showContent();
                                    refreshLayout.setEnableLoadMore(true);
                                } else {
                                    loading.showEmpty();
                                    refreshLayout.setEnableLoadMore(false);
                                }
                                mAdapter.refresh(list);
                                refreshLayout.finishRefresh();
                                // Clears any "no more data" footer left by an earlier load-more,
                                // so paging can continue after a refresh.
                                refreshLayout.setNoMoreData(false);
                            } else {
                                // Set only on the load-more path. If parsing for a later page
                                // never reaches this point, loaded stays false and failLoadMore
                                // rolls the page back.
                                loaded = true;
                                if (list != null) {
                                    mAdapter.loadMore(list);
                                    // A short page means the end. For example, if
                                    // MyConfig.PAGE_SIZE is 10 and 4 orders arrive, the footer
                                    // switches to "no more data" and auto load-more stops.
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
                // Also runs after a successful page 1, where failLoadMore does nothing because
                // page is 1.
                if (!loaded) {
                    failLoadMore();
                }
                // On success the progress toast is hidden only by the instance whose filter is
                // empty. On the failure branch every instance hides it.
                if (TextUtils.isEmpty(food_state)) {
                    ((MainActivity) mActivity).hideProgressToast();
                }
            }
        } else {
            ((MainActivity) mActivity).hideProgressToast();
            failLoadMore();
        }
        // Always runs, so the refresh spinner stops on every path, including replies with other
        // action codes.
        refreshLayout.finishRefresh();
    }

    /**
     * Undoes the page++ from load-more and marks the load as failed. When page is 1 nothing
     * changes, because no load-more was in progress.
     */
    private void failLoadMore() {
        if (page > 1) {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with result code 11 or 111 calls autoRefresh. That runs the refresh
        // listener, which reloads page 1.
        if (requestCode == 1 && resultCode == 11) {
            refreshLayout.autoRefresh();
        } else if (requestCode == 1 && resultCode == 111) {
            refreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
