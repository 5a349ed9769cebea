/*
 * Shows the outcome of paying for a takeout order. startActivity passes the order number, and init
 * reads it and requests the payment-success data through TakeOutImpl, with this activity as the
 * callback. result then fills in the gold reward and the optional coupon and offers a share popup.
 * The coupon ID is carried from result to the click handler as the tag of tvQuanCheck. The back
 * key, tvLeft and tvCancel all open TakeOutOrderInfoActivity for the same order rather than using
 * the default back behaviour.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.qjsh.QuanInfoActivity;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.takeout.FoodOrderPayMentSuccess;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.view.TakeoutSharePopup;
import com.sytavo.mall.view.UmengCustomShareBoard;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 外卖订单支付结果
 */
public class TakeoutPayResultActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvGold)
    TextView tvGold;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.tvQuanCheck)
    TextView tvQuanCheck;
    @BindView(R.id.rlayQuan)
    RelativeLayout rlayQuan;

    /**
     * Order number for the current screen, also used by onBackPressed. It starts empty, but init
     * replaces it with getStringExtra, which gives null if the extra is missing.
     */
    String orderno = "";

    public static final void startActivity(Activity activity, String orderno) {
        Intent intent = new Intent(activity, TakeoutPayResultActivity.class);
        intent.putExtra("orderno", orderno);
        // Started for a result with request code 1, so the calling activity receives
        // onActivityResult when this one finishes.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeout_pay_result);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvTitle.setText("支付结果");
        tvLeft.setVisibility(View.VISIBLE);

        orderno = getIntent().getStringExtra("orderno");

        // The progress toast shown here is hidden at the end of result, once the request reports
        // back.
        showProgressToast(this);
        food_order_payment_success(orderno);
    }

    @OnClick({R.id.tvLeft, R.id.tvConfirm, R.id.tvCancel, R.id.tvQuanCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tvLeft and tvCancel share the back-key path.
            case R.id.tvLeft:
            case R.id.tvCancel:
                onBackPressed();
                break;
            case R.id.tvConfirm:
                topIntentTo(this, LuckyHomeActivity.class);
                finish();
                break;
            case R.id.tvQuanCheck:
                // The tag is set only in result when a non-empty coupon ID arrives, so a click
                // before that does nothing.
                if (tvQuanCheck.getTag() == null) {
                    return;
                }
                String quanid = (String) tvQuanCheck.getTag();
                if (!TextUtils.isEmpty(quanid)) {
                    QuanInfoActivity.startActivity(this, quanid);
                }
                break;
        }
    }

    void food_order_payment_success(String orderno) {
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // shop_url is sent empty. LinkedHashMap keeps the parameters in insertion order, so
        // shop_url comes before orderno.
        params.put("shop_url", "");
        params.put("orderno", orderno);

        iTakeOut.food_order_payment_success(this, params, this);
    }

    @Override
    public void result(Object... obj) {
        // obj is read by position: the success flag, then the request type, then a result map. The
        // map in obj[2] is read only on success.
        boolean success = (boolean) obj[0];
        int type = (int) obj[1];
        if (success) {
            Map map = (Map) obj[2];
            // Only type 3 is handled. Any other type, or a null or empty map, leaves the screen as
            // laid out.
            if (type == 3 && map != null && map.size() != 0) {
                FoodOrderPayMentSuccess foodOrderPayMentSuccess = (FoodOrderPayMentSuccess) map
                        .get("foodOrderPayMentSuccess");
                if (foodOrderPayMentSuccess != null) {
                    String gold = foodOrderPayMentSuccess.getShop_gold();
                    tvGold.setText("恭喜获得" + gold + "金币");
                    String coupontitle = foodOrderPayMentSuccess.getTitle();
                    String couponid = foodOrderPayMentSuccess.getId();
                    // With an empty coupon ID the whole coupon row is hidden.
                    if (!TextUtils.isEmpty(couponid)) {
                        rlayQuan.setVisibility(View.VISIBLE);
                        tvQuan.setText(coupontitle + "");
                        tvQuanCheck.setTag(couponid);
                    } else {
                        rlayQuan.setVisibility(View.GONE);
                    }

                    // The share image URL is the root path followed by the picture path, e.g. root
                    // "a/" and picture "b.png" give "a/b.png".
                    String pop = foodOrderPayMentSuccess.getImageRootPath() + foodOrderPayMentSuccess.getGold_pic();
                    final String shareTitle = foodOrderPayMentSuccess.getGold_title();
                    final String shareUrl = foodOrderPayMentSuccess.getUrl();
                    final String shareContent = foodOrderPayMentSuccess.getGold_content();
                    // The popup's callback ignores the text it receives and opens the share board
                    // with the values captured above.
                    new TakeoutSharePopup(this, new TakeoutSharePopup.ITextPopCallBack() {
                        @Override
                        public void popupCallBack(String text) {
                            dialogShowShare(shareTitle, shareContent, shareUrl, pop);
                        }
                    }).showPopupWindow();
                }
            }
        }
        // Runs whether or not the request succeeded, pairing with showProgressToast in init.
        hideProgressToast();
    }

    private void dialogShowShare(String shareTitle, String shareContent, String
            shareUrl, String shareImgUrl) {
        UmengCustomShareBoard umengShareBoard = new UmengCustomShareBoard(this);
        umengShareBoard.setShareContent(shareContent, shareTitle, shareUrl, shareImgUrl, null);
        umengShareBoard.requestWindowFeature(Window.FEATURE_NO_TITLE);
        umengShareBoard.setCanceledOnTouchOutside(true);
        umengShareBoard.setCancelable(true);
        umengShareBoard.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
        umengShareBoard.show();

        // The width is set after show() to getWindowWidth(), making the share board span the
        // window horizontally.
        android.view.WindowManager.LayoutParams p = umengShareBoard.getWindow().getAttributes();
        p.width = getWindowWidth();
        umengShareBoard.getWindow().setAttributes(p);
    }

    /**
     * Every back press opens the order detail with the flag true and does not call the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        TakeOutOrderInfoActivity.startActivity(this, orderno, true);
    }
}
