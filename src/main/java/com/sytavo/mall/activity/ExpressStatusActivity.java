/*
 * Displays an order's shipping status and its log of tracking events, for an order number and
 * sub-order number passed as extras. init sets up the title and a RecyclerView adapter that draws
 * each log entry as a timeline node, then shows the progress toast and calls orderlogistics.
 * result handles the tag 1 reply by filling the status, waybill fields and log list, then hides
 * the toast. The back view only finishes the activity.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.api.impl.OrderImpl;
import com.sytavo.mall.bean.OrderLogistics;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 物流状态活动
 */

public class ExpressStatusActivity extends BaseActivity implements IHttpResult{
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvFHStatus)
    TextView tvFHStatus;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvExpressCompany)
    TextView tvExpressCompany;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvExpressHint)
    TextView tvExpressHint;
    @BindView(R.id.rvLog)
    RecyclerView rvLog;
    /**
     * Read from the starting intent and sent as request parameters under the same names.
     */
    String orderno = "";
    String order_part_orderno = "";
    BaseRecyclerAdapter<OrderLogistics.Log> logAdapter = null;

    /**
     * Started with request code 1; this screen never calls setResult.
     */
    public static final void startActivity(Activity activity,String orderno,String order_part_orderno){
        Intent intent = new Intent(activity,ExpressStatusActivity.class);
        intent.putExtra("orderno",orderno);
        intent.putExtra("order_part_orderno",order_part_orderno);
        activity.startActivityForResult(intent,1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_status);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("物流详情");

        orderno = getIntent().getStringExtra("orderno");
        order_part_orderno = getIntent().getStringExtra("order_part_orderno");

        rvLog.setLayoutManager(new LinearLayoutManager(this));
        // Declares that item changes do not resize the RecyclerView itself.
        rvLog.setHasFixedSize(true);
        rvLog.setAdapter(logAdapter = new BaseRecyclerAdapter<OrderLogistics.Log>(R.layout.item_express_status_log) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, OrderLogistics.Log model, int position) {
                ImageView ivPoint = (ImageView) holder.findViewById(R.id.ivPoint);
                TextView tvLog = (TextView) holder.findViewById(R.id.tvLog);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                View line = holder.findViewById(R.id.line);
                View lineTop = holder.findViewById(R.id.lineTop);
                tvTime.setText(model.getTime());
                // Appending "" turns a null context into the text "null" rather than an empty row.
                tvLog.setText(model.getContext() + "");
                // Row 0 gets the highlighted point with no top line; every later row gets the
                // normal point and a top line.
                if (position == 0){
                    ivPoint.setImageResource(R.drawable.shape_shouhou_point_click);
                    lineTop.setVisibility(View.GONE);
                }else {
                    ivPoint.setImageResource(R.drawable.shape_shouhou_point_normal);
                    lineTop.setVisibility(View.VISIBLE);
                }
                // The bottom line is hidden only on the last row, using the adapter's list size;
                // e.g. with 3 entries, rows 0 and 1 show it and row 2 does not.
                if (position != logAdapter.mList.size() - 1){
                    line.setVisibility(View.VISIBLE);
                }else {
                    line.setVisibility(View.GONE);
                }
            }
        });

        //请求数据
        showProgressToast(this);
        // The progress toast shown just above is hidden in result.
        orderlogistics();
    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    /**
     * 查询订单物流接口
     */
    private void orderlogistics(){
        IOrder iOrder = new OrderImpl();
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("orderno",orderno);
        params.put("order_part_orderno",order_part_orderno);
        iOrder.orderlogistics(this,params,this);
    }

    @Override
    public void result(Object... args) {
        boolean state = (boolean) args[0];
        int Tag = (int) args[1];
        if (state){
            Map<String,Object> paramsMap = (Map<String, Object>) args[2];
            if (Tag == 1 && paramsMap != null && paramsMap.size() != 0){ //查询订单物流接口
                OrderLogistics orderLogistics = (OrderLogistics) paramsMap.get("orderLogistics");
                // A status outside 0–3 leaves statusName empty, so only the prefix is shown.
                int status = orderLogistics.getStatus(); //0:未发货 1：已发货  2：已完成   3:取消订单
                String statusName = "";
                switch (status){
                    case 0:
                        statusName = "未发货";
                        break;
                    case 1:
                        statusName = "已发货";
                        break;
                    case 2:
                        statusName = "已完成";
                        break;
                    case 3:
                        statusName = "取消订单";
                        break;
                }

                String text = "发货状态：" + statusName;
                // Index 5 skips the five-character prefix "发货状态：", so only the status name is
                // coloured.
                tvFHStatus.setText(TextViewUtil.setForegroundColorSpan(text,5,text.length(),"#eb5d2a"));
                tvOrderNo.setText(orderLogistics.getSend_code());
                tvExpressCompany.setText(orderLogistics.getSend_name());
                tvTime.setText(orderLogistics.getSend_time());

                ArrayList<OrderLogistics.Log> list = orderLogistics.getList();
                String s = "";
                // A null list keeps the adapter's previous contents and shows "暂无物流信息"; an empty
                // but non-null list still shows "物流信息".
                if (list != null){
                    logAdapter.refresh(list);
                    s = "物流信息";
                }else {
                    s = "暂无物流信息";
                }
                tvExpressHint.setText(s);
            }
        }
        // Hidden on every callback, including failures and other tags.
        hideProgressToast();
    }
}
