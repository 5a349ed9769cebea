/*
 * Pays for a coupon order. Launch extras give the money shown, the item id, the purchase count,
 * shopid_base and a flag. Submit maps the checked radio button to payType and calls
 * couponorderbuy. The type-6 response fills orderNo and user_code and hands appPayRequest to the
 * payment SDK. Confirmation then comes from an EventBus event, from a popup shown in onRestart, or
 * from handler retries, and each of these calls couponcheckorderpay. A successful type-10 check
 * opens the next screen and posts MessageEvent(8).
 */
package com.sytavo.mall.activity.qjsh;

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
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IQuan;
import com.sytavo.mall.api.impl.QuanImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.bean.qjsh.CouponOrderBuy;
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
 * 结算支付
 */

public class QuanPayListActivity extends BaseActivity implements IHttpResult, UnifyPayListener {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.radioAlipay)
    RadioButton radioAlipay;
    @BindView(R.id.radioWxPay)
    RadioButton radioWxPay;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;


    /**
     * Set only by the Alipay and cloud-pay paths. onRestart then shows the confirmation popup
     * once, when the activity comes back to the foreground, and clears the flag.
     */
    boolean isShowPayHint = false;

    /**
     * 商品Id
     */
    String id = "";
    String shopid_base = "";

    /**
     * Retry budget for payment checks. Each delayed retry uses one, so at most 6 retries follow
     * the first failed check.
     */
    int queryNum = 6;

    String money = "";

    /**
     * Sent as paymethod. Submit sets it to 9, 11 or 12, and result() picks the SDK call from it.
     */
    int payType = 0;
    /**
     * orderNo and user_code are filled from the order response. couponcheckorderpay sends orderNo,
     * and both values are passed to QuanHXInfoActivity.
     */
    String orderNo = "";
    String user_code = "";
    String num;

    /**
     * Every argument travels as an intent extra that init reads back; money, id, shopid_base and
     * num are strings, and flag is an int.
     */
    public static final void startActivity(Activity mActivity, String money, String id, String shopid_base, int flag,
                                           String num
    ) {
        Intent mIntent = new Intent(mActivity, QuanPayListActivity.class);
        mIntent.putExtra("money", money);
        mIntent.putExtra("id", id);
        mIntent.putExtra("shopid_base", shopid_base);
        mIntent.putExtra("flag", flag);
        mIntent.putExtra("num", num);
        mActivity.startActivityForResult(mIntent, 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_list);
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        EventBus.getDefault().register(this);
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        // Extras that are missing give null here. id and num then go into the order parameters as
        // they are.
        num = getIntent().getStringExtra("num");
        shopid_base = getIntent().getStringExtra("shopid_base");
        id = getIntent().getStringExtra("id");
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("订单支付");
        money = getIntent().getStringExtra("money");
        tvMoney.setText(getString(R.string.str_yuan_symbol) + money);

        /**
         * 设置支付监听
         */
         UnifyPayPlugin.getInstance(this).setListener(this);


    }

    @OnClick({R.id.tvLeft, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                onBackPressed();
                break;
            case R.id.tvSubmit:
                // If the checked id matches no case, payType keeps its earlier value, which starts
                // at 0.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radioAlipay:
                        payType = 9;
                        break;
                    case R.id.radioCloudQuickPay:
                        payType = 11;
                        break;
                    case R.id.radioWxPay:
                        payType = 12;
                        break;
                }

                // 订单支付
                showProgressToast(this, "正在支付..");
                couponorderbuy();
                break;
        }
    }

    /**
     * 优惠券购买
     */
    public void couponorderbuy() {
        // A LinkedHashMap keeps the parameters in insertion order: id, num, paymethod.
        IQuan mImpl = new QuanImpl();
        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
        mParams.put("id", id);
        mParams.put("num", num);

        mParams.put("paymethod", String.valueOf(payType));

        mImpl.couponorderbuy(this, mParams, this);
    }

    /**
     * 验证支付结果
     */
    private void couponcheckorderpay() {
        IQuan mImpl = new QuanImpl();
        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
        mParams.put("orderno", orderNo);
        mImpl.couponcheckorderpay(this, mParams, this);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void result(Object... obj) {
        // Reads obj[0] as a success flag, obj[1] as the result type and obj[2] as a map holding
        // "jsonBean" and the typed payload.
        boolean success = (boolean) obj[0];

        if (success) {
            int result = (int) obj[1];
            Map<String, Object> objectMap = (Map<String, Object>) obj[2];

            switch (result) {
                // Order response: a bean code of "0" means the order was created, and its
                // CouponOrderBuy supplies the SDK request string and the order ids.
                case 6:
                    if (objectMap != null && objectMap.size() != 0) {
                        JsonBean bean = (JsonBean) objectMap.get("jsonBean");
                        if ("0".equals(bean.getCode())) {

                            CouponOrderBuy mData = (CouponOrderBuy) objectMap.get("couponOrderBuy");
                            String appPayRequest = mData.getAppPayRequest();
                            orderNo = mData.getOrderno();
                            user_code = mData.getUser_code();

                            // An empty appPayRequest skips the SDK call, which leaves no payment
                            // in progress.
                            switch (payType) {
                                case 9:
                                    // 支付宝
                                    if (!TextUtils.isEmpty(appPayRequest)) {
                                        payAliPay(appPayRequest);
                                    }
                                    break;
                                case 10:
                                    // 微信App支付
                                    if (!TextUtils.isEmpty(appPayRequest)) {
                                        payWX(appPayRequest);
                                    }
                                    break;
                                case 11:
                                    // 银联支付
                                    if (!TextUtils.isEmpty(appPayRequest)) {
                                        payCloudQuickPay(appPayRequest);
                                    }
                                    break;
                                case 12:
                                    // 微信小程序
                                    if (!TextUtils.isEmpty(appPayRequest)) {
                                        payWX(appPayRequest);
                                    }
                                    break;
                            }


                        } else {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), bean.getMsg());
                        }
                    }
                    // Runs whether or not the order succeeded, so the progress toast closes once
                    // the SDK has been started or the error toast shown.
                    hideProgressToast();
                    break;
                // Check response: on code "0" the next screen opens, and on any other code a retry
                // is scheduled.
                case 10:

                    if (objectMap != null && objectMap.size() != 0) {
                        JsonBean bean = (JsonBean) objectMap.get("jsonBean");
                        if ("0".equals(bean.getCode())) {


                            // shopid_base "0" goes to MyQuanListActivity and finishes this screen.
                            // Any other value opens QuanHXInfoActivity with orderNo, user_code and
                            // the flag extra, which defaults to 0.
                            if ("0".equals(shopid_base)) {

                                topIntentTo(QuanPayListActivity.this, QuanListActivity.class);
                                // 券商城
                                MyQuanListActivity.startActivity(QuanPayListActivity.this);
                                finish();
                            } else {
                                // 直接进入核销信息列表
                                QuanHXInfoActivity.startActivity(this, orderNo, user_code,getIntent().getIntExtra("flag",0));
                            }
                            // QuanListActivity reacts to type 8 by showing its ivRobFlag badge.
                            EventBus.getDefault().post(new MessageEvent(8));

                            hideProgressToast();

                        } else {
                            // Sends message 1 after 2000 ms; the handler then either checks again
                            // or gives up.
                            handler.sendEmptyMessageDelayed(1, 2000);
                        }
                    }

                    break;
            }
        } else {
            hideProgressToast();
        }
    }

    // 判断验证结果的次数，防止执行无限次
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: with queryNum 6, retries run at 6, 5, 4, 3, 2 and 1, counting down each
            // time. The next failure finds 0, shows the failure toast and finishes. That makes up
            // to 7 checks in total, spaced at least 2 seconds apart.
            if (queryNum > 0) {
                Logger.i("checkPayResult", queryNum);
                couponcheckorderpay();
                queryNum--;
            } else {
                ToastUtil.getToastUtil().showToast(QuanPayListActivity.this, "支付失败");
                finish();
                hideProgressToast();
            }


        }
    };


    /**
     * 微信支付
     * 使用银商的方式调起支付，将返回参数作为payData传入即可。
     */
    private void payWX(String result) {
        // Wraps the server's appPayRequest string unchanged as payData. No flag is set here, so
        // the outcome is expected through a type 1 or type 4 event.
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";//获取请求参数带的参数
        request.payData = result;//获取请求参数带的微信返回参数
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    /**
     * 支付宝支付
     */
    private void payAliPay(String result) {
        // Arms the onRestart popup, so returning from the external payment app asks the user to
        // confirm the payment.
        isShowPayHint = true;
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "02";//获取请求参数带的参数
        request.payData = result;//获取请求参数带的支付宝返回参数
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    /**
     * 云闪付
     */
    private void payCloudQuickPay(String result) {
        String tn = "";
        // getString throws when "tn" is missing. That exception is caught, leaving tn as its
        // initial value before startPay.
        try {
            JSONObject jSoneObject = new JSONObject(result);
            tn = jSoneObject.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        isShowPayHint = true;
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }


    @Override
    protected void onRestart() {
        // The popup callback ignores its text argument and always starts a status check. The flag
        // is cleared so the popup appears at most once per payment launch.
        if (isShowPayHint) {
            new HintAppPopup(this, new HintAppPopup.ITextPopCallBack() {
                @Override
                public void popupCallBack(String text) {
                    // 订单支付
                    showProgressToast(QuanPayListActivity.this, "获取支付状态..");
                    couponcheckorderpay();
                }
            }, "订单支付", "订单支付成功？", "取消", "确定").showPopupWindow();
            isShowPayHint = false;
        }
        super.onRestart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 1:
                // 微信支付
                Logger.i("messageEventBus", "微信支付");
                String pay = messageEvent.getValue();
                // Events that arrive while the activity is finishing are ignored. A value of "0"
                // starts a status check, and any other value shows the failure toast.
                if (!isFinishing()) {

                    if ("0".equals(pay)) {

                        // 订单支付
                        showProgressToast(this, "获取支付状态..");
                        couponcheckorderpay();
                    } else {
                        ToastUtil.getToastUtil().showToast(this, "支付失败");
                    }
                }

                break;
            case 4:
                // 微信小程序支付
                topIntentTo(QuanPayListActivity.this, QuanPayListActivity.class);
                Logger.i("messageEventBus", "微信小程序支付");
                String wxPay = messageEvent.getValue();
                if (!isFinishing()) {

                    if ("0".equals(wxPay)) {

                        // 订单支付
                        showProgressToast(this, "获取支付状态..");
                        couponcheckorderpay();
                    } else {
                        ToastUtil.getToastUtil().showToast(this, "支付失败");
                    }
                }
                break;
        }
    }


    /**
     * 云闪付 微信 支付宝回调
     * @param paySdkType 支付方式
     * @param result 支付结果
     */
    @Override
    public void onResult(String paySdkType, String result) {
        Logger.i("onResult", paySdkType +"_=_"+ result);
    }


    @Override
    protected void onDestroy() {
        // Removing pending message 1 stops a retry from running after the activity is destroyed.
        if (handler != null)
            handler.removeMessages(1);
        super.onDestroy();
    }
}
