/*
 * Shows one page of a user's orders filtered by a status and loads it from OrderImpl in pages with
 * pull-to-refresh and load-more. Each order row holds a nested list of its goods plus action
 * buttons for cancel, pay, buy again and customer service. The list, cancel and buy-again requests
 * all report back through result(), which switches on type codes 1, 7 and 8. State shared between
 * the request methods and the callbacks: page, status, imageRootPath and mAdapter. The host
 * activity is cast to MainActivity and BaseActivity, so it must be a MainActivity.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.NewOrderInfoActivity;
import com.sytavo.mall.activity.PayListActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.api.impl.OrderImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.Order;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.Arithmetic;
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
 * 我的订单列表
 */
public class MyOrderFragment extends Fragment implements IHttpResult {

    Context context;
    Activity mActivity;
    /**
     * The root view is cached, so it is inflated and initialised only on the first onCreateView.
     * Later calls reuse it, keeping the loaded list.
     */
    View view;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.loading)
    MyLoadingLayout loading;
    /**
     * The filter sent as the change_status request parameter, taken from the arguments.
     */
    String status="";
    BaseRecyclerAdapter<Order.OrderItem> mAdapter=null;
    /**
     * One-based page number. Refresh resets it to 1, load-more increments it, and
     * finishListRequest steps it back after a failed load-more.
     */
    int page=1;
    /**
     * Prefix from the latest list response, prepended to each goods image path.
     */
    String imageRootPath="";

    /**
     * Instances must come from here, since onCreate reads status from getArguments() without a
     * null check.
     */
    public static MyOrderFragment newInstance(String status) {
        MyOrderFragment fragment=new MyOrderFragment();
        Bundle bundle=new Bundle();
        bundle.putString("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status=getArguments().getString("status");
    }
    @Override
    public void onAttach(Context context) {
        this.context=context;
        super.onAttach(context);
    }
    @Override
    public void onAttach(Activity activity) {
        this.mActivity=activity;
        super.onAttach(activity);
    }
    /**
     * 获取可显示的View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are set up only once. A cached view can still be attached to its previous
        // container, and Android allows one parent per view, so it is detached before being
        // returned.
        if(view==null){
            view = inflater.inflate(R.layout.fragment_my_order_list, container,false);
            ButterKnife.bind(this, view);
            view.setFocusable(true);
            initialView();
        }

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        return view;
    }


    /**
     * Configures the empty state, the order list with its per-row actions, and refresh/load-more.
     * The last step shows a progress indicator and requests page 1, and result() hides that
     * indicator.
     */
    private void initialView() {
        ((MainActivity) mActivity).initLoadingShow(loading,"暂无订单记录","去首页逛逛");
        loading.setEmptyBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)mActivity).topIntentTo(context,MainActivity.class);
            }
        });
        lv.setLayoutManager(new LinearLayoutManager(context));
        lv.setHasFixedSize(true);
        lv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(getResources().getColor(R.color.color_f5f5f5)).sizeResId(R.dimen.dp_10).build());
        // Binds one order: its nested goods list, status-dependent buttons, totals, and tags that
        // the goods-click listener reads back.
        lv.setAdapter(mAdapter=new BaseRecyclerAdapter<Order.OrderItem>(R.layout.item_order_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Order.OrderItem model, int position) {
                TextView tvOrderNo=(TextView) holder.findViewById(R.id.tvOrderNo);//订单编号
                TextView tvStatus=(TextView) holder.findViewById(R.id.tvStatus);//订单状态

                RecyclerView lvGoods=(RecyclerView) holder.findViewById(R.id.lvGoods);

                TextView tvPayMoney=(TextView) holder.findViewById(R.id.tvPayMoney);//实付款
                TextView tvYunFei=(TextView) holder.findViewById(R.id.tvYunFei);//运费

                TextView tvCheckWuLiu=(TextView) holder.findViewById(R.id.tvCheckWuLiu);
                TextView tvCancelOrder=(TextView) holder.findViewById(R.id.tvCancelOrder);

                TextView tvToPay=(TextView) holder.findViewById(R.id.tvToPay);

                TextView tvKF=(TextView) holder.findViewById(R.id.tvKF);


                // The nested list gets a new layout manager and adapter on every bind. The divider
                // is added only when none exists, because a recycled holder keeps its decorations
                // and the dividers would otherwise stack.
                lvGoods.setLayoutManager(new LinearLayoutManager(context));
                lvGoods.setHasFixedSize(true);
                lvGoods.setNestedScrollingEnabled(false);
                if(lvGoods.getItemDecorationCount()==0)
                    lvGoods.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(getResources().getColor(R.color.line_color)).sizeResId(R.dimen.half_dpi).build());
                BaseRecyclerAdapter<Ware> wareAdapter;
                lvGoods.setAdapter(wareAdapter=new BaseRecyclerAdapter<Ware>(R.layout.item_order_goods) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, Ware ware, int position) {
                        ImageView ivGoods=(ImageView) holder.findViewById(R.id.ivGoods);
                        TextView tvGoodsName=(TextView) holder.findViewById(R.id.tvGoodsName);//商品名称
                        TextView tvAttributes=(TextView) holder.findViewById(R.id.tvAttributes);//商品属性
                        TextView tvPrice=(TextView) holder.findViewById(R.id.tvPrice);//商品单价
                        TextView tvNum=(TextView) holder.findViewById(R.id.tvNum);//商品数量

                        TextView tvPriceOld=(TextView) holder.findViewById(R.id.tvPriceOld);

                        //价格抵扣
                        TextView tvSbHint=(TextView) holder.findViewById(R.id.tvSbHint);

                        //抵扣活动
                        TextView tvMSHint=(TextView) holder.findViewById(R.id.tvMSHint);


                        // With point empty or "0", only price is shown. Otherwise price is shown
                        // struck through, actual_cost becomes the price and a hint reads
                        // 抵{point}金豆. For example, point "50", price 99.0 and actual_cost 94.0
                        // show 99.0 crossed out, 94.0 as the price and 抵50金豆, each amount after
                        // the currency symbol string.
                        String point=ware.getPoint();
                        tvPriceOld.getPaint().setAntiAlias(true);
                        // The strike-through flag is OR-ed onto the existing paint flags on every
                        // bind, whether or not the old price is visible.
                        tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        if(TextUtils.isEmpty(point)||"0".equals(point)){
                            tvPriceOld.setVisibility(View.GONE);

                            double price=ware.getPrice();
                            tvPrice.setText(getString(R.string.str_yuan_symbol)+price);
                            tvSbHint.setVisibility(View.GONE);
                        }else{
                            tvPriceOld.setVisibility(View.VISIBLE);
                            double price=ware.getPrice();
                            tvPriceOld.setText(getString(R.string.str_yuan_symbol)+price);

                            double actual_cost=ware.getActual_cost();
                            tvPrice.setText(getString(R.string.str_yuan_symbol)+actual_cost);

                            tvSbHint.setVisibility(View.VISIBLE);
                            tvSbHint.setText("抵"+point+"金豆");
                        }


                        // The activity hint shows only when the ware has a marketing_id.
                        String marketing_id=ware.getMarketing_id();
                        if(TextUtils.isEmpty(marketing_id)){
                            tvMSHint.setVisibility(View.GONE);
                        }else{
                            tvMSHint.setVisibility(View.VISIBLE);
                        }

                        String pic=ware.getPic();
                        if (!TextUtils.isEmpty(pic))
                            GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), imageRootPath+pic, R.mipmap.bg_334,ivGoods);
                        tvGoodsName.setText(ware.getWare_name());
                        tvNum.setText("数量：x"+ware.getNum());
                        String sizename=ware.getSizename();
                        tvAttributes.setText("规格："+sizename);
                        // INVISIBLE rather than GONE, so the row keeps its height when there is no
                        // size name.
                        if(!TextUtils.isEmpty(sizename))
                            tvAttributes.setVisibility(View.VISIBLE);
                        else
                            tvAttributes.setVisibility(View.INVISIBLE);
                    }
                });
                wareAdapter.refresh(model.getWarelist());
                // A tap on a goods row opens the order details. The order number and URL are read
                // from tags set on this holder's views further down, so they reflect the order
                // currently bound.
                wareAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int pos=(int)tvOrderNo.getTag();
                        int change_status=mAdapter.mList.get(pos).getChange_status();
                        String orderno= (String) lvGoods.getTag();
                        String url= (String) tvStatus.getTag();
                        NewOrderInfoActivity.startActivity(mActivity,orderno,url);
                    }
                });

                // Status drives the labels and buttons. 0 shows cancel and 去支付. 1 and 2 show only
                // customer service. 3 and 4 relabel the pay button 再次购买. Any other value leaves
                // the status text empty and the buttons as the previous bind left them.
                int change_status=model.getChange_status();
                String orderno=model.getOrderno();
                String orderid=model.getId();
                int paymethod=model.getPaymethod();
                String str="";

                switch(change_status){
                    case 0://待付款
                        str="待付款";
                        tvCancelOrder.setVisibility(View.VISIBLE);
                        tvCheckWuLiu.setVisibility(View.GONE);
                        tvToPay.setVisibility(View.VISIBLE);
                        tvToPay.setText("去支付");
                        tvKF.setVisibility(View.VISIBLE);
                        break;
                    case 1://待发货
                        str="待发货";
                        tvCancelOrder.setVisibility(View.GONE);
                        tvCheckWuLiu.setVisibility(View.GONE);
                        tvToPay.setVisibility(View.GONE);
                        tvKF.setVisibility(View.VISIBLE);
                        break;
                    case 2://待收货
                        str="待收货";
                        tvCancelOrder.setVisibility(View.GONE);
                        tvCheckWuLiu.setVisibility(View.GONE);
                        tvToPay.setVisibility(View.GONE);
                        tvKF.setVisibility(View.VISIBLE);
                        break;
                    case 3://已完成
                        str="已完成";
                        tvCancelOrder.setVisibility(View.GONE);
                        tvCheckWuLiu.setVisibility(View.GONE);
                        tvToPay.setVisibility(View.VISIBLE);
                        tvToPay.setText("再次购买");
                        tvKF.setVisibility(View.VISIBLE);
                        break;
                    case 4://已取消
                        str="已取消";
                        tvCancelOrder.setVisibility(View.GONE);
                        tvCheckWuLiu.setVisibility(View.GONE);
                        tvToPay.setVisibility(View.VISIBLE);
                        tvToPay.setText("再次购买");
                        tvKF.setVisibility(View.VISIBLE);
                        break;
                }
                tvStatus.setText(str);
                tvOrderNo.setText("订单号："+orderno);
                // Tags carry this order's position, order number and URL for the goods-row click
                // listener above.
                tvOrderNo.setTag(position);
                lvGoods.setTag(orderno);
                String url=model.getUrl();
                tvStatus.setTag(url);

                double transportation_cost=model.getTransportation_cost();
                tvYunFei.setText("运费："+getString(R.string.str_yuan_symbol)+transportation_cost);

                double cost=model.getCost();
                // Cost and freight are combined through Arithmetic.add. The result is shown as 合计
                // and passed as the amount to the payment screen.
                double tot=Arithmetic.add(cost,transportation_cost);
                tvPayMoney.setText("合计："+getString(R.string.str_yuan_symbol)+tot);

                tvCheckWuLiu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewOrderInfoActivity.startActivity(mActivity,orderno,url);
                    }
                });

                tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //取消订单
                        ordercancel(orderno);
                    }
                });

                tvKF.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Customer service needs a logged-in user (userInfo non-null). Otherwise
                        // the login screen opens.
                        if(BaseApplication.getInstance().userInfo!=null){
                            ((BaseActivity)mActivity).sendKeFu(context,"客服");
                        }else{
                            LoginActivity.startActivity(mActivity);
                        }

                    }
                });

                // For statuses 3 and 4 the button reorders by order id. Otherwise it opens payment
                // with the total as a string, the order number and the order URL. The button is
                // hidden for statuses 1 and 2.
                tvToPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(change_status==3||change_status==4){
                            buyagin(orderid);
                            return;
                        }
                        PayListActivity.startActivity(mActivity,String.valueOf(tot),orderno,true,model.getUrl());
                    }
                });
            }
        });
        // A tap on the whole order row opens its details from the current list entry.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int change_status=mAdapter.mList.get(position).getChange_status();
                Order.OrderItem orderItem=mAdapter.mList.get(position);
                NewOrderInfoActivity.startActivity(mActivity,orderItem.getOrderno(),orderItem.getUrl());
            }
        });

        // Refresh reloads from page 1, and load-more asks for the next page. Both responses arrive
        // in result() as type 1.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                orderlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                orderlist();
            }
        });
        ((MainActivity)mActivity).showProgressToast(context);
        // Initial load of page 1, made once because initialView runs only on first view creation.
        orderlist();
    }


    /**
     * Sends the status filter and the current page. LinkedHashMap keeps the parameters in
     * insertion order. The response comes back through result() with type 1.
     */
    private void orderlist(){
        IOrder order=new OrderImpl();
        LinkedHashMap<String,String> map=new LinkedHashMap<>();
        map.put("change_status",status);
        map.put("page",String.valueOf(page));
        order.orderlist(mActivity,map,this);
    }
    /**
     * Shows progress and asks the server to cancel by order number. The reply arrives as type 7.
     */
    private void ordercancel(String orderno){
        ((MainActivity)mActivity).showProgressToast(context);
        IOrder order=new OrderImpl();
        LinkedHashMap<String,String> map=new LinkedHashMap<>();
        map.put("orderno",orderno);
        order.ordercancel(mActivity,map,MyOrderFragment.this);
    }
    /**
     * Shows progress and asks the server to reorder by order id. The reply arrives as type 8.
     */
    private void buyagin(String orderId){
        ((MainActivity)mActivity).showProgressToast(context);
        IOrder order=new OrderImpl();
        LinkedHashMap<String,String> map=new LinkedHashMap<>();
        map.put("orderid",orderId);
        order.buyagin(mActivity,map,MyOrderFragment.this);
    }
    /**
     * obj[0] is the success flag, obj[1] the request type and obj[2] a map of parsed data. On
     * failure, only a list request (type 1) needs its refresh/load-more state closed. Every path
     * ends by hiding the progress indicator.
     */
    @Override
    public void result(Object... obj) {
        boolean isSuccess=(boolean) obj[0];
        if(isSuccess){
            int type=(int)obj[1];
            Map<String,Object> map=(Map<String, Object>) obj[2];
            switch (type) {
                case 1://订单列表
                    // An empty map is handled like a failed list request.
                    if(map==null||map.size()==0){
                        finishListRequest();
                        break;
                    }
                    Order order=(Order) map.get("order");
                    ArrayList<Order.OrderItem> orderlist=order.getOrderlist();
                    imageRootPath=order.getImageRootPath();
                    // Page 1 replaces the list. An empty result shows the empty state and disables
                    // load-more. The no-more-data flag is cleared so that load-more works again
                    // after a refresh.
                    if(page==1){
                        if(orderlist==null||orderlist.size()==0){
                            loading.showEmpty();
                            refreshLayout.setEnableLoadMore(false);
                        }else{
                            loading.showContent();
                            refreshLayout.setEnableLoadMore(true);
                        }
                        mAdapter.refresh(orderlist);
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                    }else{
                        // Later pages are appended. A page shorter than MyConfig.PAGE_SIZE is
                        // taken as the last, and a null list just ends the loading animation.
                        if(orderlist!=null){
                            mAdapter.loadMore(orderlist);
                            if(orderlist.size()<MyConfig.PAGE_SIZE)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            else
                                refreshLayout.finishLoadMore();
                        }else{
                            refreshLayout.finishLoadMore();
                        }
                    }
                    break;
                case 7://取消订单
                    if(map==null||map.size()==0) break;
                    JsonBean jsonBean1=(JsonBean) map.get("jsonBean");
                    // Code "0" means the cancel succeeded, so the list reloads from page 1. The
                    // server message is shown in either case.
                    if("0".equals(jsonBean1.getCode())){
                        refreshLayout.autoRefresh();
                    }
                    ToastUtil.getToastUtil().showToast(mActivity,jsonBean1.getMsg());
                    break;

                case 8://重新购买
                    if(map==null||map.size()==0) break;
                    JsonBean bean2=(JsonBean) map.get("jsonBean");
                    // On success the app returns to MainActivity with the argument "3". Otherwise
                    // the server message is shown.
                    if("0".equals(bean2.getCode())){
                        ((MainActivity)mActivity).topIntentTo(context,MainActivity.class,"3");
                    }else{
                        ToastUtil.getToastUtil().showToast(mActivity,bean2.getMsg());
                    }
                    break;

            }
        }else if((int)obj[1]==1){
            finishListRequest();
        }
        ((MainActivity)mActivity).hideProgressToast();
    }

    /**
     * A failed load-more steps page back so the next attempt asks for the same page. For example,
     * failing on page 3 sets page to 2, and the next load-more requests 3 again. A failed refresh
     * only ends the refresh animation.
     */
    private void finishListRequest(){
        if(refreshLayout.isLoading()){
            page--;
            refreshLayout.finishLoadMore();
        }else{
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with result code 11 triggers a full reload of the list.
        if(requestCode==1&&resultCode==11){
            refreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
