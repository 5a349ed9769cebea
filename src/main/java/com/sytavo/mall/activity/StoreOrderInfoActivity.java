/*
 * Shows the details of one offline store order and lets the user act on it. init reads the order
 * id from the launching intent and asks StoreImpl for the detail, passing this activity as the
 * IHttpResult callback. result() stores the returned bean and image root path and fills the views;
 * onViewClicked reads that stored state, so the address, tvTK and submit actions do nothing until
 * a load has succeeded. The call icon either dials one number once the CALL_PHONE permission is
 * granted or opens a ChoiceListTextDialog whose choice returns through backValue, and a result
 * code of 11 on request code 1 reloads the order.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.bean.ShopdetailNew;
import com.sytavo.mall.bean.StoreOrderdetail;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.CommonUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.view.ChoiceListTextDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public class StoreOrderInfoActivity extends BaseActivity implements IHttpResult, ChoiceListTextDialog.IChoiceListItem {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.ivStore)
    ImageView ivStore;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvStoreHint)
    TextView tvStoreHint;
    @BindView(R.id.ivTel)
    ImageView ivTel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv44)
    TextView tv44;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv33)
    TextView tv33;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tv55)
    TextView tv55;
    @BindView(R.id.tvJD)
    TextView tvJD;
    @BindView(R.id.tv66)
    TextView tv66;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvTK)
    TextView tvTK;
    @BindView(R.id.tvWT)
    TextView tvWT;
    @BindView(R.id.tvLink)
    TextView tvLink;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Set from the "orderId" intent extra in init and sent as the "id" parameter of each detail
     * request.
     */
    String orderId = "";

    /**
     * Null until result() receives a successful, non-empty response; each click case that reads it
     * checks for null first.
     */
    StoreOrderdetail.StoreOrderdetailBean bean = null;
    /**
     * Comes from the response and is prepended to the bean's logo path, both for the store image
     * and for the address screen.
     */
    String imageRootPath = "";

    /**
     * Starts this screen with request code 1, so the caller's onActivityResult sees its result
     * under that code; the order id travels as the "orderId" extra read in init.
     */
    public final static void startActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, StoreOrderInfoActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_order_info);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTitle.setText("订单详情");
        tvLeft.setVisibility(View.VISIBLE);
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        orderId = getIntent().getStringExtra("orderId");
        //查询订单详情
        showProgressToast(this);
        // The progress toast shown just above is hidden at the end of result(), on success and
        // failure alike.
        offlineorderdetail();
    }

    private void offlineorderdetail() {
        // The stored value is split on its comma, first part latitude and second longitude, so
        // "31.2,121.4" sends "31.2" and "121.4"; when nothing is stored both are sent as empty
        // strings.
        String latLng = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        String latitude = "";
        String longitude = "";
        if (!TextUtils.isEmpty(latLng)) {
            String[] split = latLng.split(",");
            latitude = split[0];
            longitude = split[1];
        }
        IStore storeImpl = new StoreImpl();
        // LinkedHashMap keeps the parameters in insertion order: id, latitude, longitude.
        LinkedHashMap<String, String> map = new LinkedHashMap();
        map.put("id", orderId);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        // The reply arrives later in result(), which only handles request code 1.
        storeImpl.offlineorderdetail(this, map, this);
    }

    /**
     * One handler for seven views; the binding class forwards each of their clicks here, and the
     * case is chosen by view id.
     */
    @OnClick({R.id.ivTel, R.id.tvLink, R.id.tvWT, R.id.tvSubmit, R.id.tvLeft, R.id.tvAddress, R.id.tvTK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivTel:
                // The tag holds the shop phone string and is only set in result() when shop_phone
                // is non-empty, so before such a load the icon does nothing.
                Object tag = ivTel.getTag();
                if (tag != null) {
                    String phones = (String) tag;
                    if (!TextUtils.isEmpty(phones)) {
                        // A comma-separated value such as "A,B" becomes a two-item list dialog;
                        // the number the user picks comes back through backValue.
                        if (phones.contains(",")) {
                            String[] split = phones.split(",");
                            ChoiceListTextDialog listTextDialog = new ChoiceListTextDialog(StoreOrderInfoActivity.this, R.style
                                    .myDialog, this, split);
                            listTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            listTextDialog.setCanceledOnTouchOutside(true);
                            listTextDialog.setCancelable(true);
                            listTextDialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                            listTextDialog.show();
                            WindowManager.LayoutParams p = listTextDialog.getWindow().getAttributes(); //获取对话框当前的参数值
                            p.width = getWindowWidth(); //宽度设置为屏幕
                            listTextDialog.getWindow().setAttributes(p);
                        } else {
                            // A single number is dialled only after the CALL_PHONE permission
                            // callback reports success; a refusal does nothing.
                            requestPermission(this, new IPermissionsCallback() {
                                @Override
                                public void permissionsCallBackSuc() {
                                    if (!TextUtils.isEmpty(phones)) {
                                        CommonUtil.callPhone(StoreOrderInfoActivity.this, phones);
                                    }
                                }

                                @Override
                                public void permissionsCallBackFaile() {

                                }

                            }, Manifest.permission.CALL_PHONE);
                        }
                    }
                }
                break;
            case R.id.tvAddress:
                if (bean != null) {
                    // Copies the store's logo with the image root prefix, address, name and
                    // coordinates into the DetailNew that AdrsLocationInfoActivity takes.
                    ShopdetailNew.DetailNew detail = new ShopdetailNew.DetailNew();
                    detail.setLogo(imageRootPath + bean.getLogo());
                    detail.setCompany_position(bean.getCompany_position());
                    detail.setStore_name(bean.getStore_name());
                    detail.setLatitude(bean.getLatitude());
                    detail.setLongitude(bean.getLongitude());
                    AdrsLocationInfoActivity.startActivity(this, detail);
                }
                break;
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvLink:
                // Customer service needs a logged-in userInfo; without one the login screen opens
                // instead.
                if (BaseApplication.getInstance().userInfo != null) {
                    sendKeFu(this, "客服");
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.tvSubmit: {
                // The action depends on the button's current text, which result() sets: "去评价"
                // opens the comment screen for the order id, "再来一单" opens StoreMDActivity with
                // shop_url, and any other text, including empty, does nothing.
                String s = tvSubmit.getText().toString();
                if (!TextUtils.isEmpty(s))
                    if (bean != null) {
                        if ("去评价".equals(s)) {
                            //评论
                            EditStoreCommentActivity.startActivity(this, bean.getId());
                        } else if ("再来一单".equals(s)) {
                            //跳转到商家线上门店
                            StoreMDActivity.startActivity(this, bean.getShop_url());
                        }
                    }
            }
            break;
            case R.id.tvTK:
                if (bean != null) {
                    StoreApplyTkActivity.startActivity(this, bean);
                }
                break;
            case R.id.tvWT:
                WenTiActivity.startActivity(this);
                break;
        }
    }

    /**
     * Receives the number picked in the list dialog and dials it after the CALL_PHONE permission
     * is granted, just as a single number is handled in onViewClicked.
     */
    @Override
    public void backValue(final String value) {
        requestPermission(this, new IPermissionsCallback() {
            @Override
            public void permissionsCallBackSuc() {
                if (!TextUtils.isEmpty(value)) {
                    CommonUtil.callPhone(StoreOrderInfoActivity.this, value);
                }
            }

            @Override
            public void permissionsCallBackFaile() {

            }

        }, Manifest.permission.CALL_PHONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the order only when a screen started with request code 1 finishes with result
        // code 11; other results leave the shown data as it is.
        if (requestCode == 1 && resultCode == 11) {
            //刷新数据
            showProgressToast(this);
            offlineorderdetail();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void result(Object... objects) {
        // The callback packs its arguments as success flag, request code, then on success a map
        // holding the parsed StoreOrderdetail under "storeOrderdetail".
        boolean success = (Boolean) objects[0];
        int requestCode = (Integer) objects[1];
        if (success) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            if (requestCode == 1) {
                // A null or empty map leaves the previous bean and the views untouched.
                if (map != null && map.size() != 0) {
                    StoreOrderdetail.StoreOrderdetailBean bean = ((StoreOrderdetail) map.get("storeOrderdetail")).getBean();
                    // Stored for the click handlers before any view is filled.
                    this.bean = bean;
                    imageRootPath = ((StoreOrderdetail) map.get("storeOrderdetail")).getImageRootPath();
                    String logo = imageRootPath + bean.getLogo();   //门店logo
                    String storeName = bean.getStore_name();
                    // The hint joins label and zone: "A" and "B" give "A | B", only "A" gives "A |
                    // ", only "B" gives "B", neither gives an empty hint.
                    StringBuffer sb = new StringBuffer();
                    String brantName = bean.getLabel_name();
                    String groupName = bean.getBusiness_zone();
                    String mean = bean.getMean();
                    if (!TextUtils.isEmpty(brantName)) {
                        sb.append(brantName);
                        sb.append(" | ");
                    }
                    if (!TextUtils.isEmpty(groupName)) {
                        sb.append(groupName);
                    }
                    CharSequence money = "";
                    // An empty average becomes "0", so the price reads as the str_yuan_symbol
                    // string followed by "0/人".
                    if (TextUtils.isEmpty(mean)) {
                        mean = "0";
                    }
                    money = getString(R.string.str_yuan_symbol) + mean + "/人";
                    tvPrice.setText(money);
                    tvStoreHint.setText(sb.toString());
                    GlideUtils.getGlideUtils().loadGlide(this, logo, R.mipmap.bg_223, ivStore);
                    // Concatenating with an empty string shows a null value as the text "null";
                    // the same holds for the fields filled below.
                    tvStoreName.setText(storeName + "");
                    String shop_phone = bean.getShop_phone();
                    if (!TextUtils.isEmpty(shop_phone)) {
                        // The tag is only replaced when a phone is present, so a reload without
                        // one keeps the earlier number.
                        ivTel.setTag(shop_phone);
                    }
                    String company_position = bean.getCompany_position();
                    tvAddress.setText(company_position + "");
                    // 订单编号:
                    String orderno = bean.getOrderno();
                    tvOrderNo.setText(orderno + "");
                    //手机号:
                    String user_phone = bean.getUser_phone();
                    tvPhone.setText(user_phone + "");
                    //下单时间:
                    String time = bean.getTime();
                    tvOrderTime.setText(time + "");
                    //基点:
                    String shop_point = bean.getShop_point();
                    tvJD.setText(shop_point + "");
                    //实付金额:
                    String pay_cost = bean.getPay_cost();
                    tvPayMoney.setText(getString(R.string.str_yuan_symbol) + pay_cost);

                    String id = bean.getId();
                    tvSubmit.setTag(id);
                    int is_comment = bean.getIs_comment();   //评论否：0未评论,1已评论
                    // The button is decided in two passes: hidden first, shown with "去评价" when
                    // is_comment is 0, then status 2 shows it with "再来一单", overriding the review
                    // text; status 2 with is_comment 0 therefore shows "再来一单", and status 1 with
                    // is_comment 1 stays hidden with empty text.
                    String submitText = "";
                    int visibility = View.GONE;
                    tvSubmit.setVisibility(visibility);
                    if (is_comment == 0) {
                        visibility = View.VISIBLE;
                        tvSubmit.setVisibility(visibility);
                        submitText = "去评价";
                    }
                    int status = bean.getStatus();   //订单状态（1未支付，2已完成，3已取消）
                    String statusText = "";
                    // Cases 4 to 6 add texts of their own; any other status leaves tvStatus empty.
                    switch (status) {
                        case 1:
                            statusText = "订单未支付";
                            break;
                        case 2:
                            statusText = "订单已完成";
                            // tvTK is shown only for a completed order whose money_end is 0;
                            // statuses other than 2 leave its visibility as it was.
                            int money_end = bean.getMoney_end();
                            if (money_end == 0) {
                                tvTK.setVisibility(View.VISIBLE);
                            } else {
                                tvTK.setVisibility(View.GONE);
                            }
                            tvSubmit.setVisibility(View.VISIBLE);
                            submitText = "再来一单";
                            break;
                        case 3:
                            statusText = "订单已取消";
                            break;
                        case 4:
                            statusText = "商家退款中";
                            break;
                        case 5:
                            statusText = "退款成功";
                            break;
                        case 6:
                            statusText = "申请被驳回";
                            break;
                    }
                    tvStatus.setText(statusText);
                    tvSubmit.setText(submitText);
                    // getLevel's value sets the stars directly.
                    ratingBar.setRating(bean.getLevel());


                }
            }
        }
        // Reached on success and failure alike, closing the toast opened by init or
        // onActivityResult.
        hideProgressToast();
    }
}
