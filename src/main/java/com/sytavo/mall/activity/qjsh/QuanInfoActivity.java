/*
 * Shows the details of one coupon. The screen reads a coupon id from its launching intent, shows a
 * progress toast, and asks QuanImpl for the coupon's details along with the last saved location.
 * The reply comes back through result, which fills the header, price, code, store, validity and
 * order rows. It also stores the shop id and the contact phone as view tags. onViewClicked later
 * reads those tags to open the store or to dial, so those two taps only act once a successful
 * reply has been drawn.
 */
package com.sytavo.mall.activity.qjsh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.StoreInfoNewActivity;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.IQuan;
import com.sytavo.mall.api.impl.QuanImpl;
import com.sytavo.mall.bean.qjsh.CouponDetails;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.CommonUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class QuanInfoActivity extends BaseActivity implements IHttpResult {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivTel)
    ImageView ivTel;
    @BindView(R.id.rlaySJ)
    RelativeLayout rlaySJ;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvLimitTime)
    TextView tvLimitTime;
    @BindView(R.id.tvUseTime)
    TextView tvUseTime;
    @BindView(R.id.tvUseRuleValue)
    TextView tvUseRuleValue;
    @BindView(R.id.rlayHint)
    RelativeLayout rlayHint;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.rlayOrder)
    RelativeLayout rlayOrder;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Coupon id taken from the intent extra "id". It is empty until init runs, and it is sent as
     * the "id" request parameter.
     */
    String id = "";
    /**
     * Prefix returned with the details reply. Both coupon image paths are appended to it to form
     * full image addresses.
     */
    String imageRootPath = "";

    /**
     * Launches the screen for a result with request code 1, passing the coupon id under the extra
     * "id" that init reads back.
     */
    public static final void startActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, QuanInfoActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_info);
        ButterKnife.bind(this);
        // Views are bound before init so that it can set the title bar fields.
        init();
    }

    void init() {
        id = getIntent().getStringExtra("id");
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setText("");
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.qxq_kf, 0);
        tvTitle.setText("券详情");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        // The progress toast shown here is hidden at the end of result, once the details reply
        // arrives.
        showProgressToast(this);
        coupondetails();
    }

    /**
     * Sends the details request. The location is read from preferences as a comma-separated pair:
     * the part before the comma becomes the latitude and the part after it the longitude, so
     * "31.2,121.5" gives 31.2 and 121.5. With no saved value, both stay "0.0". Passing this
     * activity as the callback routes the reply to result.
     */
    public void coupondetails() {
        String latitude = "0.0", longitude = "0.0";
        String latlng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        if (!TextUtils.isEmpty(latlng)) {
            String[] split = latlng.split(",");
            latitude = split[0];
            longitude = split[1];
        }
        IQuan iquan = new QuanImpl();
        // An insertion-ordered map, so the parameters go out as id, latitude, longitude.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        iquan.coupondetails(this, map, this);
    }

    @OnClick({R.id.tvRight, R.id.tvLeft, R.id.ivTel, R.id.rlaySJ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.ivTel:
                // The tag is the contact phone set in result. Before a reply arrives it is null,
                // and the tap does nothing.
                if (ivTel.getTag() != null) {
                    String phone = (String) ivTel.getTag();
                    // Dialling waits for the CALL_PHONE grant. On denial the empty failure
                    // callback leaves the tap without effect.
                    requestPermission(QuanInfoActivity.this, new IPermissionsCallback() {
                        @Override
                        public void permissionsCallBackSuc() {
                            if (!TextUtils.isEmpty(phone)) {
                                CommonUtil.callPhone(QuanInfoActivity.this, phone);
                            }
                        }

                        @Override
                        public void permissionsCallBackFaile() {

                        }
                    }, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.rlaySJ:
                // The tag holds the coupon's shopid_base, set in result. The value "0" opens
                // nothing; any other value opens that store.
                if (view.getTag() != null) {
                    String shopid_base = (String) view.getTag();
                    if (!"0".equals(shopid_base)) {
                        StoreInfoNewActivity.startActivity(this, shopid_base);
                    }
                }
                break;
            case R.id.tvRight:
                // Customer service needs a signed-in user. With no user info, the login screen
                // opens instead.
                if (BaseApplication.getInstance().userInfo != null) {
                    sendKeFu(QuanInfoActivity.this, "客服");
                } else {
                    LoginActivity.startActivity(QuanInfoActivity.this);
                }
                break;
        }
    }

    /**
     * Handles the details reply. objs[0] is the success flag, objs[1] the request code and objs[2]
     * a map holding a CouponDetails under "couponDetails". Only code 1 with a non-empty map fills
     * the views. Whatever the outcome, the progress toast is hidden at the end.
     */
    @Override
    public void result(Object... objs) {
        boolean isSuc = (boolean) objs[0];
        if (isSuc) {
            int host = (int) objs[1];
            Map<String, Object> map = (Map<String, Object>) objs[2];
            if (host == 1) {
                if (map != null && map.size() != 0) {
                    CouponDetails couponDetails = (CouponDetails) map.get("couponDetails");
                    CouponDetails.CouponDetailsItem coupon = couponDetails.getCoupon();
                    imageRootPath = couponDetails.getImageRootPath();
                    if (coupon != null) {
                        String shopid_base = coupon.getShopid_base();
                        rlaySJ.setTag(shopid_base);
                        String image = imageRootPath + coupon.getPic2();
                        GlideUtils.getGlideUtils().loadGlide(this, image, R.mipmap.bg_334, iv);
                        String code = imageRootPath + coupon.getPic();
                        GlideUtils.getGlideUtils().loadGlide(this, code, R.mipmap.bg_334, ivQrCode);
                        String name = coupon.getTitle();
                        tvName.setText(name);
                        String money = "";
                        String payMoney = "";
                        // The coupon type chooses the price text. Type 0 shows the currency symbol
                        // with 0.0 and hides the pay time, quantity and pay amount rows. Type 1
                        // shows the point count followed by a unit label. Type 2 shows the
                        // currency symbol with the price. Any other type leaves the price empty.
                        switch (coupon.getCoupon_type()) {
                            case 0:
                                money = getString(R.string.str_yuan_symbol) + "0.0";
                                tvMoney.setVisibility(View.VISIBLE);
                                tvPayTime.setVisibility(View.GONE);
                                tvNum.setVisibility(View.GONE);
                                tvPayMoney.setVisibility(View.GONE);
                                break;
                            case 1:
                                money = coupon.getPoint() + "金豆";
                                tvMoney.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                money = getString(R.string.str_yuan_symbol) + coupon.getPrice();
                                tvMoney.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                        tvMoney.setText(money);
                        // The pay amount row reuses the same price text, so a type 1 coupon shows
                        // points there too.
                        payMoney = "支付金额：" + money;
                        String code1 = "券码：" + coupon.getUser_code();
                        tvCode.setText(code1);
                        String storeName = coupon.getStore_name();
                        tvStoreName.setText(storeName);
                        String contact_position = "";
                        String juli = coupon.getJuli();
                        // The distance arrives as a whole-number string. Below 1000 it is shown in
                        // metres, so "850" gives "850m". Otherwise, for example with 2500, the
                        // value 2500.0 is passed with 1000.0 and 1 to Arithmetic.div, and the
                        // result is suffixed with "km". A null or non-numeric value makes parseInt
                        // throw and is shown as "0m".
                        try {
                            int i = Integer.parseInt(juli);
                            if (i < 1000) {
                                juli = i + "m";
                            } else {
                                juli = Arithmetic.div(i * 1.0, 1000.0, 1) + "km";
                            }
                        } catch (Exception e) {
                            juli = "0m";
                        }
                        contact_position = juli + " " + coupon.getCompany_position();
                        tvAddress.setText(contact_position);
                        String phone = coupon.getContact_phone();
                        // Stored for the phone icon's click handler.
                        ivTel.setTag(phone);
                        String time = "有效期：" + coupon.getStarttime() + " - " + coupon.getEndtime();
                        // Each span starts at the number of characters in the label before the
                        // value, here 4 including the full-width colon, so only the value takes
                        // the text colour. The later rows use 5, 4 or 3 to match their own labels.
                        tvLimitTime.setText(TextViewUtil.setForegroundColorSpan(time, 4, time.length(), getResources().getColor(R.color.text_color)));
                        String use_time = "使用时间：" + coupon.getUse_time_period();
                        tvUseTime.setText(TextViewUtil.setForegroundColorSpan(use_time, 5, use_time.length(), getResources().getColor(R.color.text_color)));
                        String use_rules = coupon.getTermofvalidity();
                        tvHint.setText(use_rules);
                        String description = coupon.getRule_description();
                        // The rule description is rendered as HTML markup rather than as plain
                        // text.
                        tvUseRuleValue.setText(Html.fromHtml(description));

                        String orderno = "订单号：" + coupon.getOrderno();
                        tvOrderNo.setText(TextViewUtil.setForegroundColorSpan(orderno, 4, orderno.length(), getResources().getColor(R.color.text_color)));
                        String phoneNo = "手机号：" + coupon.getPhone();
                        tvPhone.setText(TextViewUtil.setForegroundColorSpan(phoneNo, 4, phoneNo.length(), getResources().getColor(R.color.text_color)));
                        String payTime = "付款时间：" + coupon.getCreatetime();
                        // With no creation time, the label is shown alone rather than followed by
                        // the text "null" from string concatenation.
                        if (!TextUtils.isEmpty(coupon.getCreatetime())) {
                            tvPayTime.setText(TextViewUtil.setForegroundColorSpan(payTime, 5, payTime.length(), getResources().getColor(R.color.text_color)));
                        } else {
                            tvPayTime.setText("付款时间：");
                        }
                        // The quantity row always shows one item. Its span starts after the
                        // 3-character label.
                        String num = "数量：x1";
                        tvNum.setText(TextViewUtil.setForegroundColorSpan(num, 3, num.length(), getResources().getColor(R.color.text_color)));
                        tvPayMoney.setText(TextViewUtil.setForegroundColorSpan(payMoney, 5, payMoney.length(), getResources().getColor(R.color.text_color)));
                    }
                }
            }
        }
        hideProgressToast();
    }
}
