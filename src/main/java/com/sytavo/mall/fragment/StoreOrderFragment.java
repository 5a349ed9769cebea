/*
 * Shows one filtered, paged list of offline store orders and lets the user review, delete or
 * contact support for an order. The two filter strings arrive as fragment arguments, are read in
 * onCreate and go into every list request built by offlineorderlist. initialView wires the list,
 * the refresh and load-more listeners and the item buttons, then starts the first request.
 * StoreImpl reports back through result, which switches on a request code (1 list, 2 delete) and
 * updates the adapter, the shared page counter and the refresh layout. A successful delete and a
 * returning review screen both reload from page 1.
 */
package com.sytavo.mall.fragment;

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

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.EditStoreCommentActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.StoreOrderInfoActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.OfflineOrderList;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.MyLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 线下门店订单
 */
public class StoreOrderFragment extends Fragment implements IHttpResult {

    /**
     * Inflated root kept across onCreateView calls, so the list, adapter and listeners are built
     * only once per fragment instance.
     */
    View view;
    @BindView(R.id.lvStore)
    RecyclerView lv;
    @BindView(R.id.refreshLayoutStore)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loadingStore)
    MyLoadingLayout loading;

    /**
     * Filter values; an empty string leaves that parameter out of the request, so
     * newInstance("","") lists every order.
     */
    String is_comment="";
    String is_return="";

    /**
     * Host activity, cast to MainActivity and BaseActivity throughout, so this fragment may only
     * be hosted by a MainActivity.
     */
    Activity mActivity;
    Context context;

    BaseRecyclerAdapter<OfflineOrderList.OfflineOrder> mAdapter=null;

    /**
     * Page to request next; reset to 1 on refresh or after a delete, raised on load-more and
     * stepped back when a list request fails.
     */
    int page=1;
    /**
     * Prefix returned with each list response; row thumbnails are built as this prefix plus the
     * order logo.
     */
    String imageRootPath="";

    /**
     * The fragment must be created here, because onCreate reads both filters back from
     * getArguments() without a null check.
     */
    public static StoreOrderFragment newInstance(String is_comment,String is_return){
        StoreOrderFragment fragment = new StoreOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("is_comment",is_comment);
        bundle.putString("is_return",is_return);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        is_comment = getArguments().getString("is_comment");
        is_return = getArguments().getString("is_return");
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    /**
     * The Context overload's super call also invokes this one on attach; it stores the activity
     * used for the casts below.
     */
    @Override
    public void onAttach(Activity activity) {
        this.mActivity = activity;
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and runs initialView, so the initial load happens once, not
        // every time the pager recreates the view.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_store_order_list, container, false);
            ButterKnife.bind(this,view);
            view.setFocusable(true);
            initialView();
        }
        // A View can have only one parent, so a cached view still attached to an earlier container
        // is detached first, otherwise adding it again throws.
        ViewGroup pView = (ViewGroup) view.getParent();
        if(pView!=null){
            pView.removeView(view);
        }
        return view;
    }

    /**
     * Runs once, from the first onCreateView; it ends by showing the progress toast and requesting
     * page 1.
     */
    private void initialView(){
        //设置空提示
        ((MainActivity)mActivity).initLoadingShow(loading, "暂无订单记录", "去门店逛逛");
        loading.setEmptyBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到首页
                ((MainActivity)mActivity).topIntentTo(context, MainActivity.class, "0");
            }
        });

        lv.setLayoutManager(new LinearLayoutManager(context));
        lv.setHasFixedSize(true);
        lv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(getResources().getColor(R.color.color_f5f5f5))
                .sizeResId(R.dimen.dp_10).build());
        lv.setAdapter(mAdapter=new BaseRecyclerAdapter<OfflineOrderList.OfflineOrder>(R.layout.item_store_order) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, OfflineOrderList.OfflineOrder model, int position) {
                TextView  tvOrderNo = holder.findViewById(R.id.tvOrderNo);
                ImageView ivGoods = holder.findViewById(R.id.ivGoods);
                TextView tvStoreName = holder.findViewById(R.id.tvStoreName);
                TextView tvRate = holder.findViewById(R.id.tvRate);
                TextView tvPrice = holder.findViewById(R.id.tvPrice);
                TextView tvCommentBtn = holder.findViewById(R.id.tvCommentBtn);
                TextView tvStatus = holder.findViewById(R.id.tvStatus);
                TextView tvTime = holder.findViewById(R.id.tvTime);

                //已完成的底部按钮
                TextView tvDel = holder.findViewById(R.id.tvDel);
                TextView tvKF = holder.findViewById(R.id.tvKF);

                String time = model.getPaytime();
                time = TextUtils.isEmpty(time)?"":time;
                String orderNo = "订单号："+ model.getOrderno();
                String thum = imageRootPath + model.getLogo();
                String store_name = model.getStore_name();
                String shop_point = model.getShop_point();
                String rate = "赚取金豆"+shop_point;
                String sy = getString(R.string.str_yuan_symbol) + model.getPay_cost();

                tvOrderNo.setText(orderNo);
                GlideUtils.getGlideUtils().loadGlide(context,thum,R.mipmap.bg_334,ivGoods);
                tvStoreName.setText(store_name);
                tvRate.setText(rate);
                tvTime.setText(time);

                // An empty shop_point counts as 0; INVISIBLE keeps the label's space, so "0" hides
                // the bean text without shifting the row.
                double shopPoint = TextUtils.isEmpty(shop_point)?0:Double.parseDouble(shop_point);
                if(shopPoint>0){
                    tvRate.setVisibility(View.VISIBLE);
                }else{
                    tvRate.setVisibility(View.INVISIBLE);
                }

                tvPrice.setText(sy);

                String status = "";
                // A reviewed order (1) shows the completed label with only the delete button; any
                // other value shows the to-review label with the review and support buttons.
                int isComment = model.getIs_comment();
                //是否评价(0:未评价、1:已评价)
                if(isComment==1){
                    tvCommentBtn.setVisibility(View.GONE);
                    status = "已完成";
                    tvDel.setVisibility(View.VISIBLE);
                    tvKF.setVisibility(View.GONE);
                }else{
                    tvDel.setVisibility(View.GONE);
                    tvCommentBtn.setVisibility(View.VISIBLE);
                    status = "待评价";
                    tvKF.setVisibility(View.VISIBLE);
                }

                // Return status 4, 5 or 6 overrides the label text; e.g. a reviewed order with
                // status 5 reads "已退货" while its buttons still follow the review branch.
                int isReturn = model.getStatus();//退货状态
                if(isReturn==4){
                    status = "退货申请";
                }else if(isReturn==5){
                    status = "已退货";
                }else if(isReturn==6){
                    status = "已驳回申请";
                }

                tvStatus.setText(status);
                //评价
                tvCommentBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String orderId = model.getId();
                        Intent intent = new Intent(mActivity, EditStoreCommentActivity.class);
                        intent.putExtra("orderId",orderId);
                        // Request code 1 is matched in onActivityResult, which refreshes the list
                        // when the review screen returns result code 11.
                        startActivityForResult(intent, 1);
                    }
                });

                //客服
                tvKF.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(BaseApplication.getInstance().userInfo!=null){ //已登录
                            ((BaseActivity)mActivity).sendKeFu(context,"客服");
                        }else{
                            LoginActivity.startActivity(mActivity);
                        }
                    }
                });

                //删除
                tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String orderId = model.getId();
                        ((MainActivity)mActivity).showProgressToast(context, "正在删除..");

                        // The progress toast shown just before stays up until result handles the
                        // delete response.
                        offlineorderdelete(orderId);
                    }
                });

            }
        });
        //条目点击
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's backing list, which refresh replaces and loadMore
                // extends.
                String orderId = mAdapter.mList.get(position).getId();
                //门店订单详情
                StoreOrderInfoActivity.startActivity(mActivity,orderId);
            }
        });

        // Load-more starts on its own near the end of the list; result turns it off when the first
        // page is empty.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so result takes the replace branch.
                page=1;
                offlineorderlist();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request; if it fails, result steps it back so the next
                // load-more asks for the same page.
                page++;
                offlineorderlist();
            }
        });

        ((MainActivity)mActivity).showProgressToast(context);
        offlineorderlist();
    }

    //线下订单列表
    private void offlineorderlist() {
        // Builds the request from the current filters and page in insertion order; this fragment
        // is the callback, and the response comes back to result under request code 1.
        IStore impl = new StoreImpl();
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        if(!TextUtils.isEmpty(is_comment)){ //是否评价(0:未评价、1:已评价)
            paramsMap.put("is_comment", is_comment);
        }
        if(!TextUtils.isEmpty(is_return)){ //是否退货
            paramsMap.put("is_return", is_return);
        }
        paramsMap.put("page", String.valueOf(page));
        impl.offlineorderlist(mActivity,paramsMap,this);
    }

    //订单删除
    private void offlineorderdelete(String idStr) {
        // Sends the delete for one order id; the response arrives in result under request code 2.
        IStore impl = new StoreImpl();
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("id", idStr);
        impl.offlineorderdelete(mActivity,paramsMap,this);
    }

    @Override
    public void result(Object... arrays) {
        // arrays[0] is the success flag, arrays[1] the request code and arrays[2] a map of parsed
        // beans keyed by name.
        if((Boolean)arrays[0]){
            switch ((Integer)arrays[1]) {
                case 1: //订单列表
                    Map h_map = (Map) arrays[2];
                    if(h_map!=null&&h_map.size()!=0){
                        OfflineOrderList couponList = (OfflineOrderList) h_map.get("offlineOrderList");
                        ArrayList<OfflineOrderList.OfflineOrder> orders = couponList.getOrderlist();
                        // Stored before mAdapter.refresh or loadMore, so rows bound from this
                        // response use the new image prefix.
                        imageRootPath = couponList.getImageRootPath();

                        // Page 1 replaces the list and toggles the empty view; an empty first page
                        // also disables load-more so no page 2 is asked for.
                        if(page==1){ //第一页刷新
                            //设置空页
                            if(orders!=null&&orders.size()!=0){
                                loading.showContent();
                                refreshLayout.setEnableLoadMore(true);
                            }else{
                                loading.showEmpty();
                                refreshLayout.setEnableLoadMore(false);
                            }

                            mAdapter.refresh(orders);
                            refreshLayout.finishRefresh();
                            // Clears a no-more-data state left by an earlier short page, so
                            // load-more works again after a refresh.
                            refreshLayout.setNoMoreData(false);
                        }else{ //更多
                            if(orders!=null){ //更多的数据不为空
                                mAdapter.loadMore(orders);
                                // A page shorter than the page size counts as the last; e.g. with
                                // a page size of 10, 7 orders end loading while 10 leave load-more
                                // open.
                                if(orders.size() < MyConfig.PAGE_SIZE) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }else {
                                    refreshLayout.finishLoadMore();
                                }
                            }else{
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }else{
                        // A missing or empty response map only stops the load-more footer; page
                        // keeps its raised value.
                        refreshLayout.finishLoadMore();
                    }

                    break;
                case 2: //订单删除
                    Map map = (Map) arrays[2];
                    if(map!=null&&map.size()!=0){
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        String code = jsonBean.getCode();

                        String msg = jsonBean.getMsg();
                        ToastUtil.getToastUtil().showToast(mActivity,msg);
                        // Code "0" means success: the list reloads from page 1, and the early
                        // return leaves the progress toast up for that reload's own callback to
                        // hide.
                        if("0".equals(code)){
                            (( MainActivity)mActivity).showProgressToast(context);
                            page=1;
                            offlineorderlist();
                            return;
                        }
                    }
                    break;
                default:
                    break;
            }
        }else if((Integer)arrays[1]==1){
            if(page>1){
                page--;
            }
            refreshLayout.finishLoadMore();
        }
        // This runs for every callback, including failures, except a successful delete that
        // starts a reload, so the refresh header and progress toast are cleared.
        refreshLayout.finishRefresh();
        ((MainActivity)mActivity).hideProgressToast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Result code 11 from the review screen opened with request code 1 triggers a
        // pull-to-refresh, which runs onRefresh and reloads page 1.
        if(requestCode == 1&&resultCode == 11){
            refreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
