/*
 * Shows tracking details for a shipment given a tracking number and a carrier code. initView reads
 * those extras, attaches a list adapter that draws each trace step as a timeline row, and sends
 * the lookup. result receives the Shipper on tag 1, and setData fills the status, carrier name,
 * tracking number and trace list. The progress toast opened in mwuliu is closed in result.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.api.impl.OrderImpl;
import com.sytavo.mall.bean.Shipper;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 物流查询活动
 */

public class ExpressCheckActivity extends BaseActivity implements IHttpResult{
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tvNone)
    TextView tvNone;
    /**
     * Filled from the "num" and "sendcode" extras and sent unchanged as request parameters of the
     * same names.
     */
    String num ;
    String sendcode;
    BaseRecyclerAdapter<Shipper.TracesBean> mAdapter;

    /**
     * The sence argument is stored under the "sendcode" extra.
     */
    public static final void startActivity(Activity activity, String number, String sence){
        Intent intent = new Intent(activity,ExpressCheckActivity.class);
        intent.putExtra("num",number);
        intent.putExtra("sendcode",sence);
        activity.startActivityForResult(intent,1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_inquiry);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this,R.color.color_ffffff,true,true);

        num = getIntent().getStringExtra("num");
        sendcode = getIntent().getStringExtra("sendcode");

        // With the divider height at zero, rows sit flush against each other.
        lv.setDividerHeight(0);
        lv.setAdapter(mAdapter = new BaseRecyclerAdapter<Shipper.TracesBean>(R.layout.item_logistics) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Shipper.TracesBean model, int position) {
                // Writes "tvStatus" plus the position into the view with id button; e.g. the third
                // row gets "tvStatus2".
                holder.text(R.id.button,"tvStatus"+position);
                View viewTop = holder.findViewById(R.id.viewTop);
                ImageView ivLogistics = (ImageView) holder.findViewById(R.id.ivFlag);
                View viewBottom = holder.findViewById(R.id.viewBottom);
                TextView tvAddress = (TextView) holder.findViewById(R.id.tvAddress);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);

                // Row 0 gets the red dot, dark address text and a hidden top connector. Every
                // other row gets the grey dot, grey text and a visible connector.
                if (position == 0){
                    ivLogistics.setImageResource(R.drawable.shape_logistics_point_red);
                    viewTop.setVisibility(View.INVISIBLE);
                    tvAddress.setTextColor(getResources().getColor(R.color.color_333333));
                }else {
                    ivLogistics.setImageResource(R.drawable.shape_logistics_point_999999);
                    viewTop.setVisibility(View.VISIBLE);
                    tvAddress.setTextColor(getResources().getColor(R.color.color_999999));
                }

                tvAddress.setText(model.getAcceptStation());
                tvTime.setText(model.getAcceptTime());
            }
        });
        mwuliu();
    }

    /**
     * Shows the progress toast; result hides it when the reply arrives.
     */
    private void mwuliu() {
        showProgressToast(this);
        IOrder iOrder = new OrderImpl();
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("num",num);
        params.put("sendcode",sendcode);
        iOrder.mwuliu(this,params,this);
    }

    private void setData(Shipper shipper) {
        String text = "";
        String state = shipper.getState();
        // State codes "2", "3" and "4" map to labels; any other value is shown as received, e.g.
        // "1" becomes "物流状态：1".
        switch (state){
            case "2":
                text = "在途中";
                break;
            case "3":
                text = "签收";
                break;
            case "4":
                text = "问题件";
                break;
            default:
                text = state;
                break;
        }
        text = "物流状态："+text;
        // Colouring starts at index 5, the length of the five-character prefix "物流状态：", so only
        // the status label is red.
        tvStatus.setText(TextViewUtil.setForegroundColorSpan(text,5,text.length(),"#C73128"));

        // Known carrier codes are replaced by names, an unknown non-empty code is shown as
        // received, and an empty or null code becomes "未知".
        String code = shipper.getShipperCode();
        if (!TextUtils.isEmpty(code)){
            switch (code){
                case "ZTO":
                    code = "中通快递";
                    break;
                case "YTO":
                    code = "圆通快递";
                    break;
                case "YD":
                    code = "韵达快递";
                    break;
                case "YZPY":
                    code = "邮政快递包裹";
                    break;
                case "EMS":
                    code = "EMS";
                    break;
                case "HHTT":
                    code = "天天快递";
                    break;
                case "JD":
                    code = "京东物流";
                    break;
                case "UC":
                    code = "优速快递";
                    break;
                case "DBL":
                    code = "德邦物流";
                    break;
                case "FAST":
                    code = "快捷快递";
                    break;
                case "ZJS":
                    code = "宅急送";
                    break;
            }
        }else {
            code = "未知";
        }
        code = "物流公司："+code;
        tvCompany.setText(code);

        text = shipper.getLogisticCode();
        text = "物流单号："+text;
        tvNo.setText(text);

        ArrayList<Shipper.TracesBean> traces = shipper.getTraces();
        if (traces != null && traces.size() != 0){
            // Reversed in place, so the last element of the response is drawn at position 0 with
            // the highlighted style.
            Collections.reverse(traces);
            mAdapter.refresh(traces);
            lv.setVisibility(View.VISIBLE);
            tvNone.setVisibility(View.GONE);
        }else {
            // A null or empty trace list hides the list and shows the tvNone placeholder instead.
            lv.setVisibility(View.GONE);
            tvNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void result(Object... args) {
        // args holds [0] success flag, [1] request tag, [2] result map; tag 1 is the tracking
        // lookup.
        boolean state = (boolean) args[0];
        int Tag = (int) args[1];
        if (state){
            Map<String,Object> paramsMap = (Map<String, Object>) args[2];
            if (Tag == 1 && paramsMap != null && paramsMap.size() != 0){ //物流查询
                Shipper shipper = (Shipper) paramsMap.get("shipper");
                setData(shipper);
            }
        }

        // Runs on every callback, so the toast also closes after a failed request.
        hideProgressToast();
    }
}
