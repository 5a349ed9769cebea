/*
 * Shows the redemption voucher for a bought coupon. It reads the order number, user code and a
 * caller flag from the Intent and asks the server for the payment result through QuanImpl. When
 * the answer comes back through result, it fills in the store image, QR image, name, address,
 * coupon code and store count. A progress toast is shown before the request and hidden in result,
 * and the flag picks which screen is brought to the top on back navigation before this one
 * finishes.
 */
package com.sytavo.mall.activity.qjsh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.StoreInfoNewActivity;
import com.sytavo.mall.activity.StroeListActivity;
import com.sytavo.mall.activity.seconds_kill.SecondsKillListActivity;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IQuan;
import com.sytavo.mall.api.impl.QuanImpl;
import com.sytavo.mall.bean.qjsh.SuccessfulPayMent;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class QuanHXInfoActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStoreNum)
    TextView tvStoreNum;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tvCheck)
    TextView tvCheck;

    /**
     * Replaced in init; getStringExtra returns null when an extra is absent, so these can be null
     * rather than empty when sent to the server.
     */
    String orderno = "";
    String user_code = "";
    int flag = 0;

    /**
     * Starts the screen for a result with request code 1; flag picks the back destination in
     * onBackPressed, and values outside 0 to 3 just finish.
     */
    public static final void startActivity(Activity activity, String orderno, String user_code,
            int flag) {
        Intent intent = new Intent(activity, QuanHXInfoActivity.class);
        intent.putExtra("orderno", orderno);
        intent.putExtra("user_code", user_code);
        intent.putExtra("flag", flag);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_hx_info);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Must run after ButterKnife.bind, since it writes to the bound views.
     */
    void init() {
        orderno = getIntent().getStringExtra("orderno");
        user_code = getIntent().getStringExtra("user_code");
        flag = getIntent().getIntExtra("flag", 0);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("核销凭证");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        // Colours part of the label's existing text: start 2 and end s.length()-1 are passed, so
        // for a 10-character label the range given is 2 to 9.
        String s = tvCheck.getText().toString();
        tvCheck.setText(TextViewUtil.setForegroundColorSpan(s, 2, s.length() - 1, "#4076F6"));
        // The toast stays up until result calls hideProgressToast.
        showProgressToast(this);
        successfulpayment();
    }

    public void successfulpayment() {
        IQuan iQuan = new QuanImpl();
        // Keys go in insertion order, user_code then orderno, and this activity acts as both
        // context and callback, so the reply arrives in result.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("user_code", user_code);
        map.put("orderno", orderno);
        iQuan.successfulpayment(this, map, this);
    }

    @OnClick({R.id.tvLeft, R.id.tvCheck, R.id.tvStoreNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                onBackPressed();
                break;
            case R.id.tvStoreNum:
                // The tag holds the effective shop value saved by result; before a successful
                // reply it is null and the click does nothing.
                if (view.getTag()!=null) {
                    StroeListActivity.startActivity(this,"适用门店",(String) view.getTag());
                }
                break;
            case R.id.tvCheck:
                MyQuanListActivity.startActivity(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Flags 1 and 3 both pass the string "1", since String.valueOf(1) is "1"; finish runs for
        // every flag, including unmatched ones, and super.onBackPressed is not called.
        switch (flag) {
            case 0:
                topIntentTo(this, QuanListActivity.class);
                break;
            case 1:
                topIntentTo(this, StoreInfoNewActivity.class,String.valueOf(flag));
                break;
            case 2:
                topIntentTo(this, StoreQuanListActivity.class);
                break;
            case 3:
                topIntentTo(this, SecondsKillListActivity.class,String.valueOf(1));
                break;
        }
        finish();
    }

    @Override
    public void result(Object... objects) {
        // objects[0] is the success flag, objects[1] the response code and objects[2] a map
        // holding the parsed SuccessfulPayMent; the casts depend on this order.
        boolean b = (boolean) objects[0];
        if (b) {
            int code = (int) objects[1];
            Map map = (Map) objects[2];
            // Only code 1 with a non-empty map fills the views; any other outcome leaves them as
            // laid out, but the progress toast is still hidden below.
            if (code == 1 && map != null && map.size() != 0) {
                SuccessfulPayMent successfulPayment = (SuccessfulPayMent) map.get("successfulPayMent");
                if (successfulPayment != null) {
                    if (successfulPayment.getCoupon() != null) {
                        // Image paths are the root path joined directly to the relative name, for
                        // example root "/img/" and pic2 "a.png" give "/img/a.png"; pic2 feeds the
                        // top image and pic the QR image.
                        String path = successfulPayment.getImageRootPath() + successfulPayment.getCoupon().getPic2();
                        GlideUtils.getGlideUtils().loadGlide(this, path, R.mipmap.bg_334, iv);
                        String pic = successfulPayment.getImageRootPath() + successfulPayment.getCoupon().getPic();
                        GlideUtils.getGlideUtils().loadGlide(this, pic, R.mipmap.bg_334, ivQrCode);
                        String store_name = successfulPayment.getCoupon().getStore_name();
                        tvName.setText(store_name);
                        String company_position = successfulPayment.getCoupon().getCompany_position();
                        tvAddress.setText(company_position);
                        String s = "券码：" + successfulPayment.getCoupon().getUser_code();
                        tvCode.setText(s);
                        String s1 = "适用门店（" + successfulPayment.getCoupon().getShop_num() + "）";
                        tvStoreNum.setText(s1);
                        String effective_shop = successfulPayment.getCoupon().getEffective_shop();
                        tvStoreNum.setTag(effective_shop);
                    }
                }
            }
        }
        hideProgressToast();
    }
}
