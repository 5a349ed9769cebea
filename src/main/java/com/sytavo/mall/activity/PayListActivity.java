/*
 * Lets the user pick a payment method for an order, gets a payment body from the server, hands it
 * to the matching payment SDK, then checks the outcome with the server. A tap on submit maps the
 * checked radio button to payType, and ordercommit sends it. result() receives both the commit
 * answer (type 6) and the status answer (type 10). A status check is started by the onRestart
 * popup, by an EventBus message, or by the handler, which tries again every 2 seconds while
 * queryNum lasts. isWM and isZiTi come from the launch intent and choose which result screen or
 * exit target is used.
 */
package com.sytavo.mall.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.n95.ResultActivity;
import com.sytavo.mall.activity.takeout.OrderingFoodIndexActivity;
import com.sytavo.mall.activity.takeout.TakeoutPayResultActivity;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.api.impl.OrderImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.HintAppPopup;
import com.unionpay.UPPayAssistEx;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：用户选择支付方式页面
 * <p/>
 */
public class PayListActivity extends BaseActivity implements IHttpResult, UnifyPayListener {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.radioWxPay)
    RadioButton radioWxPay;
    @BindView(R.id.radioAlipay)
    RadioButton radioAlipay;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Order number from the launch intent; it is sent with both the commit and the status requests
     * and passed on to the result screens.
     */
    String orderNo = "";
    /**
     * When true, back simply finishes; otherwise a popup asks the user to confirm leaving.
     */
    boolean isOrderInto = false;
    /**
     * Set just before the Alipay or cloud quick pay flow starts, so that onRestart asks once
     * whether the payment succeeded; it is cleared once the popup is shown.
     */
    boolean isShowPayHint = false;
    boolean isZiTi = false;
    boolean isWM = false;
    /**
     * Status re-queries left. Each handler tick uses one, and when it reaches 0 the next tick
     * reports failure and finishes. Nothing in this activity resets it.
     */
    int queryNum = 6;
    String shop_url = "";
    String money = "";
    /**
     * Method code sent as paymethod: 9, 11 or 12 from the radio group; it stays 0 if none of those
     * ids is checked.
     */
    int payType = 0;

    /**
     * Shorthand for the full launcher with isZiTi and isWM both false.
     */
    public static final void startActivity(Activity activity, String money, String orderNo,
                                           boolean isOrderInto, String shop_url) {
        startActivity(activity, money, orderNo, isOrderInto, false, false, shop_url);
    }

    public static final void startActivity(Activity activity, String money, String orderNo,
                                           boolean isOrderInto, boolean isZiTi, boolean isWM, String shop_url) {
        Intent intent = new Intent(activity, PayListActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("isOrderInto", isOrderInto);
        intent.putExtra("isZiTi", isZiTi);
        intent.putExtra("isWM", isWM);
        intent.putExtra("shop_url", shop_url);
        // Started for result with request code 1, so the caller's onActivityResult is called when
        // this screen finishes.
        activity.startActivityForResult(intent, 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Registered here so that MessageEvents carrying a payment outcome reach messageEventBus.
        EventBus.getDefault().register(this);
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this,
                R.color.color_ffffff, true, true);

        orderNo = getIntent().getStringExtra("orderNo");
        isOrderInto = getIntent().getBooleanExtra("isOrderInto", false);
        isZiTi = getIntent().getBooleanExtra("isZiTi", false);
        isWM = getIntent().getBooleanExtra("isWM", false);
        shop_url = getIntent().getStringExtra("shop_url");

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("订单支付");
        money = getIntent().getStringExtra("money");
        tvMoney.setText(getString(R.string.str_yuan_symbol) + money);
        // Sends UnifyPay SDK callbacks to onResult, which only logs them.
        UnifyPayPlugin.getInstance(this).setListener(this);
    }

    @OnClick({R.id.tvLeft,R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                onBackPressed();
                break;
            case R.id.tvSubmit:
                // A checked id outside these cases leaves payType at its previous value.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radioAlipay://支付宝
                        payType = 9;
                        break;
                    case R.id.radioCloudQuickPay://云闪付
                        payType = 11;
                        break;
                    case R.id.radioWxPay://微信支付
                        payType = 12;
                        break;
                }
                showProgressToast(this, "正在支付..");
                ordercommit();
                break;
        }
    }

    /**
     * 支付接口
     */
    private void ordercommit() {
        // Posts orderno, paymethod and shop_url. The answer comes back to result() as type 6,
        // which starts the SDK chosen by payType.
        showProgressToast(this);
        IOrder iorder = new OrderImpl();
        LinkedHashMap parmes = new LinkedHashMap();
        parmes.put("orderno", orderNo);
        parmes.put("paymethod", String.valueOf(payType));
        parmes.put("shop_url", shop_url);
        iorder.ordercommit(this, parmes, this);
    }


    /**
     * 判断是否支付成功
     */
    private void checkorderpay() {
        // Asks the server for the order's payment status. The answer comes back to result() as
        // type 10, which either opens a result screen or schedules another try through the
        // handler.
        IOrder iorder = new OrderImpl();
        LinkedHashMap parmes = new LinkedHashMap();
        parmes.put("orderno", orderNo);
        iorder.checkorderpay(this, parmes, this);
    }

    @Override
    public void onBackPressed() {
        if (isOrderInto) {
            finish();
        } else {
            BaseApplication.getInstance().cancelPendingRequests("VolleyPatterns");
            new HintAppPopup(this, new HintAppPopup.ITextPopCallBack() {
                @Override
                public void popupCallBack(String str) {
                    // Confirming the leave goes to the takeout index for takeout orders, and
                    // otherwise to MainActivity with "3".
                    if (isWM) {
                        topIntentTo(PayListActivity.this, OrderingFoodIndexActivity.class);
                    } else {
                        topIntentTo(PayListActivity.this, MainActivity.class, "3");
                    }
                }
            }, "离开支付", "确定要离开订单支付", "继续支付", "确认离开").showPopupWindow();
        }
    }

    /**
     * Poll loop driven by result(). Each what=1 message arrives 2 s after a status answer that is
     * not success, and it queries again while queryNum > 0. With queryNum at 6, six re-queries run
     * after the first such answer. The seventh tick, about 14 s in, shows 支付失败 and finishes.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (queryNum > 0) {
                Logger.i("checkPayResult", queryNum);
                checkorderpay();
                queryNum--;
            } else {
                ToastUtil.getToastUtil().showToast(PayListActivity.this, "支付失败");
                finish();
                hideProgressToast();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes any pending poll tick, so the handler does not query or finish after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeMessages(1);
        }
        super.onDestroy();
    }

    @Override
    public void result(Object... obj) {
        // obj[0] is the request's success flag, obj[1] the request type, and obj[2] a map holding
        // the parsed JsonBean under "jsonBean". A failed request only hides the progress toast.
        if ((Boolean) obj[0]) {
            int type = (int) obj[1];
            Map map = null;
            switch (type) {
                case 6://支付获取订单支付内容
                    map = (Map) obj[2];
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        // Any code other than "0" shows the server's message and starts no
                        // payment.
                        if (!"0".equals(jsonBean.getCode())) {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), jsonBean
                                    .getMsg());
                        } else {
                            String payBody = jsonBean.getData();
                            switch (payType) {
                                case 9://支付宝
                                    if (!TextUtils.isEmpty(payBody)) {
                                        payAliPay(payBody);
                                    }
                                    break;
                                case 10:
                                    if (!TextUtils.isEmpty(payBody)) {
                                        payWX(payBody);
                                    }
                                    break;
                                case 11://云闪付
                                    if (!TextUtils.isEmpty(payBody)) {
                                        payCloudQuickPay(payBody);
                                    }
                                    break;
                                case 12://微信支付
                                    if (!TextUtils.isEmpty(payBody)) {
                                        payWX(payBody);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // Hidden for every type 6 answer, including an empty map and an error code.
                    hideProgressToast();
                    break;
                case 10://判断是否支付成功
                    map = (Map) obj[2];
                    // An empty answer returns without scheduling a tick, so polling ends here and
                    // the progress toast stays shown.
                    if (map == null || map.size() == 0) {
                        return;
                    }
                    JsonBean jsonBean1 = (JsonBean) map.get("jsonBean");
                    if ("0".equals(jsonBean1.getCode())) {
                        // Takeout orders go to the takeout result screen, pickup orders go to
                        // ResultActivity, and all others go to PayResultActivity with the amount.
                        if (isWM) {
                            TakeoutPayResultActivity.startActivity(PayListActivity.this, orderNo);
                        } else if (isZiTi) {
                            ResultActivity.startActivity(PayListActivity.this, orderNo);
                        } else {
                            PayResultActivity.startActivity(this, money);
                        }
                        hideProgressToast();
                    } else {
                        handler.sendEmptyMessageDelayed(1, 2000);//尚未支付成功，稍后继续查询
                    }
                    break;
                default:
                    break;
            }
        } else {
            hideProgressToast();
        }
    }


    /**
     * 微信支付
     */
    private void payWX(String payBody) {
        UnifyPayRequest request = new UnifyPayRequest();
        // The server's pay body is sent unchanged. isShowPayHint is not set here, so the status
        // check for this path is started from messageEventBus rather than from the onRestart
        // popup.
        request.payChannel = "01";
        request.payData = payBody;
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    /**
     * 支付宝支付
     */
    private void payAliPay(String payBody) {
        // Arms the onRestart prompt before the payment flow opens.
        isShowPayHint = true;
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "02";
        request.payData = payBody;
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    /**
     * 云闪付支付
     */
    private void payCloudQuickPay(String payBody) {
        // payBody is a JSON object whose "tn" field is passed to UPPayAssistEx. If parsing fails,
        // the trace is printed and tn keeps its initial value.
        String tn = "";
        try {
            JSONObject json = new JSONObject(payBody);
            tn = json.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        isShowPayHint = true;
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        Logger.i("onResult", resultCode + "_=_" + resultInfo);
    }

    @Override
    protected void onRestart() {
        // Runs when the activity comes back after being stopped, for example on return from the
        // Alipay or cloud quick pay flow. Confirming the popup starts a status check, and clearing
        // the flag stops later restarts from asking again.
        if (isShowPayHint) {
            new HintAppPopup(this, new HintAppPopup.ITextPopCallBack() {
                @Override
                public void popupCallBack(String str) {
                    showProgressToast(PayListActivity.this, "获取支付状态..");
                    checkorderpay();
                }
            }, "订单支付", "订单支付成功？", "取消", "确定").showPopupWindow();
            isShowPayHint = false;
        }
        super.onRestart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Type 1 carries the WeChat result and type 4 a mini-program result. A value of "0" starts
        // a status check, and any other value shows 支付失败. The isFinishing check stops a screen
        // that is closing from querying.
        switch (event.getType()) {
            case 1:
                Logger.i("messageEventBus", "微信支付");
                String value = event.getValue();
                if (!isFinishing()) {
                    if ("0".equals(value)) {
                        showProgressToast(PayListActivity.this, "获取支付状态..");
                        checkorderpay();
                    } else {
                        ToastUtil.getToastUtil().showToast(this, "支付失败");
                    }
                }
                break;
            case 4:
                topIntentTo(this, PayListActivity.class);
                Logger.i("messageEventBus", "微信小程序支付");
                String value2 = event.getValue();
                if (!isFinishing()) {
                    if ("0".equals(value2)) {
                        showProgressToast(PayListActivity.this, "获取支付状态..");
                        checkorderpay();
                    } else {
                        ToastUtil.getToastUtil().showToast(this, "支付失败");
                    }
                }
                break;
        }
    }


}
