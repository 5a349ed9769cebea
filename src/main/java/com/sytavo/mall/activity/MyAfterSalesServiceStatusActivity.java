/*
 * Shows one after-sales record, either an exchange or a refund. init reads the order number, item
 * id and entry flag from the Intent built by startActivity, shows a progress toast and calls
 * orderreturnmsg, which asks OrderImpl for the record and names this activity as the IHttpResult
 * callback. The reply arrives in result, which fills the labels, status, prices, totals and item
 * views, then hides the toast. Tapping tvInputWL opens InputExpressNoActivity for the same order
 * and item; a result with request code 1 and result code 11 makes onActivityResult fetch the
 * record again. intoFlag decides where back leads.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.api.impl.OrderImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.OrderReturnMsg;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 售后单详情
 */
public class MyAfterSalesServiceStatusActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tvTitleHint)
    TextView tvTitleHint;
    @BindView(R.id.tvStatusTitle)
    TextView tvStatusTitle;
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvAttributes)
    TextView tvAttributes;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPriceOld)
    TextView tvPriceOld;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.rlayItem)
    RelativeLayout rlayItem;
    @BindView(R.id.tvReasonHint)
    TextView tvReasonHint;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tvMoneyHint)
    TextView tvMoneyHint;
    @BindView(R.id.tvApplyMoney)
    TextView tvApplyMoney;
    @BindView(R.id.tvPointHint)
    TextView tvPointHint;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvTimeHint)
    TextView tvTimeHint;
    @BindView(R.id.tvApplyTime)
    TextView tvApplyTime;
    @BindView(R.id.tvOrderNoHint)
    TextView tvOrderNoHint;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvBHReason)
    TextView tvBHReason;
    @BindView(R.id.tvInputWL)
    TextView tvInputWL;

    /**
     * Entry flag read from the Intent, defaulting to 0 when the extra is absent; 0 makes back
     * simply finish, any other value makes back open NewOrderInfoActivity.
     */
    int intoFlag = 0;
    /**
     * Sent as the orderno and id request parameters and passed on to InputExpressNoActivity; init
     * replaces these empty defaults with the Intent extras, which are null if the caller left them
     * out.
     */
    String orderno = "",wareId = "";

    /**
     * Puts the three extras that init reads back, then starts the screen so the caller receives
     * its result under request code 1.
     */
    public static final void startActivity(Activity activity, int intoFlag, String orderno,String wareId) {
        Intent intent = new Intent(activity, MyAfterSalesServiceStatusActivity.class);
        intent.putExtra("intoFlag", intoFlag);
        intent.putExtra("orderno", orderno);
        intent.putExtra("wareId", wareId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_after_sales_service_status);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("售后详情");
        intoFlag = getIntent().getIntExtra("intoFlag", 0);
        orderno = getIntent().getStringExtra("orderno");
        wareId = getIntent().getStringExtra("wareId");
        // This toast stays up until the end of result hides it, whether the request succeeded or
        // failed.
        showProgressToast(MyAfterSalesServiceStatusActivity.this);
        orderreturnmsg();
    }

    @OnClick({R.id.tvLeft, R.id.tvInputWL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                onBackPressed();
                break;
            // Opens express-number entry for the same order and item; its reply is handled in
            // onActivityResult.
            case R.id.tvInputWL:
                InputExpressNoActivity.startActivity(MyAfterSalesServiceStatusActivity.this,orderno,wareId);
                break;
        }
    }

    /**
     * Parameters keep insertion order, orderno then id, and this activity is passed as the
     * callback so the reply lands in result.
     */
    private void orderreturnmsg() {
        IOrder iOrder = new OrderImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("orderno", orderno);
        params.put("id", wareId);
        iOrder.orderreturnmsg(MyAfterSalesServiceStatusActivity.this, params, this);
    }

    @Override
    public void onBackPressed() {
        if (intoFlag == 0) {
            finish();
        } else {
            topIntentTo(this, NewOrderInfoActivity.class);
        }
    }

    @Override
    public void result(Object... objects) {
        boolean isSucess = (boolean) objects[0];
        int type = (int) objects[1];
        if (isSucess) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            switch (type) {
                case 1://售后单详情
                    if (map != null && map.size() != 0) {
                        OrderReturnMsg orderReturnMsg = (OrderReturnMsg) map.get("orderReturnMsg");
                        if (orderReturnMsg != null) {
                            String hintTitle = "", reasonTitle = "", statusTitle = "", reason = "";
                            // A shouhou value of 1 selects exchange labels and takes the text from
                            // getContent; any other value is shown as a refund and takes the text
                            // from getReason.
                            if (orderReturnMsg.getShouhou() == 1) {//换货
                                hintTitle = "换货信息";
                                reasonTitle = "换货说明";
                                statusTitle = "换货编号";
                                reason = orderReturnMsg.getContent();
                            } else {
                                reason = orderReturnMsg.getReason();
                                hintTitle = "退款信息";
                                reasonTitle = "退款原因";
                                statusTitle = "退款编号";
                            }

                            tvTitleHint.setText(hintTitle);
                            tvReasonHint.setText(reasonTitle);
                            tvOrderNoHint.setText(statusTitle);


                            int status = orderReturnMsg.getStatus();

                            String str = "";
                            //1-申请中 2-被驳回 3-申请通过 4-完成
                            switch (status) {
                                // The status also sets the two action views. Only status 3 shows
                                // tvInputWL. Status 2 shows the rejection line only when reject
                                // text is non-empty. A status outside 1 to 4 leaves the status
                                // text empty and both views unchanged.
                                case 1:
                                    str = "申请中";
                                    tvInputWL.setVisibility(View.GONE);
                                    tvBHReason.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    str = "被驳回";
                                    tvInputWL.setVisibility(View.GONE);
                                    String text = orderReturnMsg.getReject();
                                    if (!TextUtils.isEmpty(text)) {
                                        tvBHReason.setVisibility(View.VISIBLE);
                                        tvBHReason.setText("驳回原因：" + text);
                                    }
                                    break;
                                case 3:
                                    str = "申请通过";
                                    tvInputWL.setVisibility(View.VISIBLE);
                                    tvBHReason.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    str = "申请完成";
                                    tvInputWL.setVisibility(View.GONE);
                                    tvBHReason.setVisibility(View.GONE);
                                    break;
                            }
                            // The strike-through flag is ORed into the existing paint flags so the
                            // flags already set are kept.
                            tvPriceOld.getPaint().setAntiAlias(true);//抗锯齿
                            tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                            String attribute = "规格：" + orderReturnMsg.getSizename();
                            double score = orderReturnMsg.getPoint();
                            double price = orderReturnMsg.getCost();

                            // When point is above 0, the cost is shown struck through beside
                            // Arithmetic.sub(cost, point). For example, cost 100 and point 20 show
                            // 100.0 struck through next to that result. When point is 0 or less,
                            // the old price is hidden and only the cost is shown. The doubles
                            // print with a decimal part, as in 100.0.
                            double priceNew = Arithmetic.sub(price,score);
                            if(score>0){
                                tvPriceOld.setVisibility(View.VISIBLE);
                                tvPriceOld.setText(getString(R.string.str_yuan_symbol)+price);
                                tvPrice.setText(getString(R.string.str_yuan_symbol)+priceNew);
                            }else {
                                tvPriceOld.setVisibility(View.GONE);
                                tvPrice.setText(getString(R.string.str_yuan_symbol)+price);
                            }

                            tvAttributes.setText(attribute);
                            tvStatusTitle.setText(str);
                            tvReason.setText(reason);


                            int amount = orderReturnMsg.getAmount();//商品数量

                            // The per-unit point and actual_cost are scaled by amount. For
                            // example, amount 2 gives tvPoint Arithmetic.mul(2.0, point) and
                            // tvApplyMoney Arithmetic.mul(2.0, actual_cost). The applied money
                            // uses actual_cost, not the cost shown as the price above.
                            double countPrice = 1.0 * amount;
                            double countScore = Arithmetic.mul(countPrice, orderReturnMsg.getPoint());
                            double countCost = Arithmetic.mul(countPrice, orderReturnMsg.getActual_cost());
                            tvApplyMoney.setText(getString(R.string.str_yuan_symbol) + countCost);
                            tvPoint.setText(String.valueOf(countScore));
                            String time = orderReturnMsg.getApply_time();
                            tvApplyTime.setText(time);
                            tvOrderNo.setText(orderReturnMsg.getOrderno());

                            // The image URL is the root path joined directly to the picture path,
                            // with no separator added; bg_334 is the placeholder handed to the
                            // loader.
                            String goodsUrl = orderReturnMsg.getImageRootPath() + orderReturnMsg.getWare_pic();
                            GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), goodsUrl, R.mipmap.bg_334, ivGoods);
                            tvNum.setText("x" + orderReturnMsg.getAmount());
                            // Concatenating an empty string makes a null name display as the text
                            // null instead of passing null to setText.
                            tvGoodsName.setText(orderReturnMsg.getWare_name() + "");
                        }
                    }
                    break;
                case 2:
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");

                    }
                    break;
            }
        }
        // Reached on failure and for any request type, so the toast shown by init or
        // onActivityResult is dismissed.
        hideProgressToast();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 11 on request 1 is taken to mean the record changed, so it is fetched again
        // under a fresh progress toast; any other result only goes to the superclass.
        if (requestCode == 1 && resultCode == 11) {
            showProgressToast(MyAfterSalesServiceStatusActivity.this);
            orderreturnmsg();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
