/*
 * Shows one coupon's details and the shop that offers it, and lets a user claim, exchange, buy or
 * share it. Views are bound by ButterKnife, and init reads the coupon id and shop URL from the
 * launching Intent, then requests the details through QuanImpl. That request runs again on each
 * pull-to-refresh. Every network reply comes back through result(), which branches on a numeric
 * type. The details branch fills the views and stores the Coupon object in the tags of the buy,
 * share and get views, and the click handlers later read it from there. Claim, exchange and
 * purchase flows begin in onViewClicked.
 */
package com.sytavo.mall.activity.qjsh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.StroeListActivity;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IQuan;
import com.sytavo.mall.api.impl.QuanImpl;
import com.sytavo.mall.bean.CouponBuyPre;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceQuanNumDialog;
import com.sytavo.mall.view.HintAppPopup;
import com.sytavo.mall.view.UmengCustomShareBoard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes itself as the IHttpResult to every QuanImpl call, so all replies, for loading the details
 * as well as for claiming or buying, arrive in the single result method below.
 */
public class QuanBuyInfoActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.flayLeft)
    FrameLayout flayLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.flayShare)
    FrameLayout flayShare;
    @BindView(R.id.llayMoney)
    LinearLayout llayMoney;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.llayDes)
    LinearLayout llayDes;
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvStoreDes)
    TextView tvStoreDes;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvKm)
    TextView tvKm;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvTongFlag)
    TextView tvTongFlag;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.tvJing)
    TextView tvJing;
    @BindView(R.id.tvLS)
    TextView tvLS;
    @BindView(R.id.tvMoreStore)
    TextView tvMoreStore;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvYuan)
    TextView tvYuan;
    @BindView(R.id.ivGolden)
    ImageView ivGolden;
    @BindView(R.id.tvMoney2)
    TextView tvMoney2;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvGet)
    TextView tvGet;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tvLimitTime)
    TextView tvLimitTime;
    @BindView(R.id.tvUnUseTime)
    TextView tvUnUseTime;
    @BindView(R.id.tvUseTime)
    TextView tvUseTime;
    @BindView(R.id.tvFW)
    TextView tvFW;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvShareRule)
    TextView tvShareRule;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlayTop)
    RelativeLayout rlayTop;
    @BindView(R.id.llayStoreTag)
    LinearLayout llayStoreTag;
    @BindView(R.id.llayStoreInfo)
    LinearLayout llayStoreInfo;
    @BindView(R.id.rlay22)
    RelativeLayout rlay22;
    /**
     * Coupon id taken from the launching Intent, sent with the details request and reused as the
     * id for the golden-bean exchange and for the payment screen.
     */
    String id;
    /**
     * Shop URL from the Intent, sent unchanged as the shop_url parameter of each details request.
     */
    String shop_url;

    /**
     * Coordinates sent with the details request. Both stay "0.0" until a stored location is read,
     * and because they are fields, each refresh keeps the last values that were read.
     */
    String latitude = "0.0";
    String longitude = "0.0";

    /**
     * Puts the coupon id and shop URL under the "id" and "shop_url" extras that init reads back,
     * and starts this screen with request code 1 through the caller's startActivityForResult.
     */
    public static final void startActivity(Activity activity, String id, String shop_url) {
        Intent intent = new Intent(activity, QuanBuyInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("shop_url", shop_url);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_buy_info);

        // Binding has to follow setContentView, so the views exist, and come before init, which
        // writes to tvTitle and refreshLayout straight away.
        ButterKnife.bind(this);

        init();
    }

    /**
     * Sets up the status bar and title, reads the Intent extras, wires pull-to-refresh and starts
     * the first load. The extras must be read before couponbuypre, which puts id and shop_url into
     * the request.
     */
    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvTitle.setText("券详情");

        id = getIntent().getStringExtra("id");
        shop_url = getIntent().getStringExtra("shop_url");
        // Only pull-down refresh is used. Each pull calls couponbuypre again, and result stops the
        // refresh animation when the reply arrives.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                couponbuypre();
            }
        });

        // The progress indicator is shown only for this first load, not for pulls, and result
        // hides it again.
        showProgressToast(QuanBuyInfoActivity.this);
        couponbuypre();
    }

    /**
     * Builds and sends the coupon-detail request with id, shop_url, latitude and longitude in that
     * insertion order, as kept by the LinkedHashMap. The reply reaches result on the branch that
     * looks for a "couponBuyPre" entry.
     */
    public void couponbuypre() {
        // The saved location is expected as one "lat,lng" string. For example, "30.5,114.3" sets
        // latitude "30.5" and longitude "114.3". An empty or missing value leaves the previous
        // field values in place.
        String lalo = SystemPreferences.getString(MyConfig.KEY_LAT_LNG);
        if (!TextUtils.isEmpty(lalo)) {
            String[] split = lalo.split(",");
            latitude = split[0];
            longitude = split[1];
        }
        IQuan iQuan = new QuanImpl();
        LinkedHashMap<String, String> parmas = new LinkedHashMap<>();
        parmas.put("id", id);
        parmas.put("shop_url", shop_url);
        parmas.put("latitude", latitude);
        parmas.put("longitude", longitude);
        iQuan.couponbuypre(QuanBuyInfoActivity.this, parmas, this);
    }

    /**
     * Sends a claim request for a coupon. order_type is "2" from the free-claim button and "1"
     * from the get button. The reply comes back through result.
     */
    public void couponreceive(String id, String order_type) {
        IQuan iQuan = new QuanImpl();
        LinkedHashMap<String, String> parmas = new LinkedHashMap<>();
        parmas.put("id", id);
        parmas.put("order_type", order_type);
        iQuan.couponreceive(QuanBuyInfoActivity.this, parmas, this);
    }

    /**
     * Sends the golden-bean exchange request with the coupon id and the count chosen in the
     * quantity dialog. It is called only after the user confirms in the popup.
     */
    public void couponorderbuy(String id, String num) {
        IQuan iQuan = new QuanImpl();
        LinkedHashMap<String, String> parmas = new LinkedHashMap<>();
        parmas.put("id", id);
        parmas.put("num", num);
        iQuan.couponorderbuy(QuanBuyInfoActivity.this, parmas, this);
    }

    /**
     * One handler for five views. Back closes the screen. The share, buy and get views depend on
     * tags that result sets only after the details have loaded, and the store-list view needs its
     * tag too.
     */
    @OnClick({R.id.flayLeft, R.id.flayShare, R.id.tvBuy, R.id.tvGet, R.id.tvMoreStore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flayLeft:
                finish();
                break;
            case R.id.flayShare:
                // Sharing needs a logged-in user. Without one, the login screen opens and nothing
                // is shared.
                if (BaseApplication.getInstance().userInfo != null) {
                    // The tag stays null until the details reply has been handled, so a tap before
                    // loading finishes does nothing.
                    if (flayShare.getTag() != null) {
                        CouponBuyPre.Coupon couponTag = (CouponBuyPre.Coupon) flayShare.getTag();
                        String title = couponTag.getShare_title();
                        // imageRootPath is "" until the details reply sets it, after which
                        // relative picture paths from the coupon become full addresses.
                        String pic = imageRootPath + couponTag.getShare_pic();
                        String describe = couponTag.getShare_describe();
                        String number = couponTag.getShare_number();
                        String shareUrl;
                        // When the coupon has no share count, either empty or "0", the link shared
                        // is a fixed download page and not the coupon's own URL. dialogShowShare
                        // still adds the user's share code to it.
                        if ("0".equals(number) || TextUtils.isEmpty(number)) {
                            shareUrl = "http://shop.example/downloadpage.html";
                        } else {
                            shareUrl = couponTag.getUrl();
                        }

                        dialogShowShare(title, describe, shareUrl, pic);
                    }
                } else {
                    LoginActivity.startActivity(QuanBuyInfoActivity.this);
                }
                break;
            case R.id.tvBuy:
                if (BaseApplication.getInstance().userInfo != null) {
                    // The tag holds the Coupon stored by result. The button text, also set by
                    // result, decides the flow: "免费领取" claims at once, and any other text opens
                    // the quantity dialog.
                    CouponBuyPre.Coupon couponTag = (CouponBuyPre.Coupon) tvBuy.getTag();
                    String text = tvBuy.getText().toString();
                    if ("免费领取".equals(text)) {
                        showProgressToast(QuanBuyInfoActivity.this);
                        couponreceive(String.valueOf(couponTag.getId()), "2");
                    } else {
                        // The quantity dialog opens only when a coupon is attached. Its callback
                        // returns the coupon, the chosen count as a string and a shop id, and the
                        // coupon type picks what happens next.
                        if (tvBuy.getTag() != null) {
                            ChoiceQuanNumDialog dialog = new ChoiceQuanNumDialog(this, R.style.myDialog, new ChoiceQuanNumDialog.IClickBack() {
                                @Override
                                public void backData(final CouponBuyPre.Coupon coupon, final String num, String shopid_base) {
                                    final int coupon_type = coupon.getCoupon_type();
                                    double price;
                                    switch (coupon_type) {
                                        // Type 0 has no action in this callback.
                                        case 0:
                                            break;
                                        case 1:
                                            //金豆兑换
                                            price = 0d;
                                            // Compares the user's golden-bean balance with the
                                            // coupon's bean cost, and the cost counts as 0 when
                                            // golden_beans_num is empty. For example, a balance of
                                            // "150" and a cost of "200" show the shortage toast,
                                            // while a balance of "200" passes because the check is
                                            // >=. The balance string must parse as a number, or
                                            // parseDouble throws.
                                            double point = Double.parseDouble(BaseApplication.getInstance().userInfo.getUser().getPoint());
                                            String golden_beans_num = coupon.getGolden_beans_num();
                                            if (!TextUtils.isEmpty(golden_beans_num)) {
                                                price = Double.parseDouble(golden_beans_num);
                                            }
                                            if (point >= price) {
                                                // The exchange request runs only when the user picks
                                                // the confirm button of the popup. The message shows
                                                // the price as a double, so a cost of "200" reads as
                                                // 200.0.
                                                HintAppPopup popupWindow = new HintAppPopup(QuanBuyInfoActivity.this, new HintAppPopup.ITextPopCallBack() {
                                                    @Override
                                                    public void popupCallBack(String clickStr) {
                                                        showProgressToast(QuanBuyInfoActivity.this);
                                                        // This passes the activity's id field, the coupon id
                                                        // from the Intent, and not the id of the Coupon
                                                        // object.
                                                        couponorderbuy(id, num);//金豆兑换接口
                                                    }
                                                }, "兑换", "确定消耗"+price+"金豆兑换"+coupon.getTitle()+"券吗？", "取消", "确定");
                                                popupWindow.showPopupWindow();
                                            } else {
                                                ToastUtil.getToastUtil().showToast(QuanBuyInfoActivity.this, "金豆不足");
                                            }
                                            break;
                                        case 2:
                                            // Type 2 opens the payment list with the shop id from
                                            // the dialog, the Intent's coupon id, the coupon's own
                                            // shop id, a fixed 0 and the chosen count. The
                                            // parameter meanings are defined in
                                            // QuanPayListActivity.
                                            QuanPayListActivity.startActivity(QuanBuyInfoActivity.this, shopid_base, id, coupon.getShopid_base(), 0, num);
                                            break;
                                    }
                                }
                            }, couponTag);
                            // requestWindowFeature has to be called before show, since Android
                            // rejects window features once the content is set. The width override
                            // is written to the window attributes after show so the dialog spans
                            // getWindowWidth().
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setCancelable(true);
                            Window dialogWindow = dialog.getWindow();
                            dialogWindow.setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                            dialog.show();
                            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                            p.width = getWindowWidth();
                            dialog.getWindow().setAttributes(p);
                        }
                    }

                } else {
                    LoginActivity.startActivity(QuanBuyInfoActivity.this);
                }
                break;
            case R.id.tvGet:
                // The get button carries the same Coupon tag, set by result. Its text, "领取" when
                // is_panic_buying is 1 and "分享得" otherwise, decides whether a tap shares or
                // claims.
                if (tvGet.getTag() != null) {
                    CouponBuyPre.Coupon couponTag = (CouponBuyPre.Coupon) tvGet.getTag();
                    if (couponTag != null) {
                        String text = tvGet.getText().toString();
                        // Unlike the top share button, this share path does not check login and
                        // always uses the coupon's URL, with no download-page fallback.
                        if ("分享得".equals(text)) {
                            String title = couponTag.getShare_title();
                            String pic = imageRootPath + couponTag.getShare_pic();
                            String describe = couponTag.getShare_describe();
                            String share_url = couponTag.getUrl();

                            dialogShowShare(title, describe, share_url, pic);
                        } else {
                            // This local id shadows the field and holds the Coupon object's id,
                            // which is the id sent in the claim request with order_type "1".
                            String id = String.valueOf(couponTag.getId());
                            showProgressToast(QuanBuyInfoActivity.this);
                            couponreceive(id, "1");
                        }
                    }
                }
                break;
            case R.id.tvMoreStore:
                // The tag is the coupon's effective_shop string, set by result and passed
                // unchanged as the id list for the store list screen.
                if (tvMoreStore.getTag() != null) {
                    String ids = (String) tvMoreStore.getTag();
                    StroeListActivity.startActivity(this, "适用门店", ids);
                }
                break;
        }
    }

    /**
     * Base address for images from the details reply. It is prefixed to the shop logo and the
     * share picture.
     */
    String imageRootPath = "";

    /**
     * Adds the logged-in user's share code to the link and then shows the share board at full
     * window width. If no user is logged in, the link is shared unchanged.
     */
    private void dialogShowShare(String title, String describe, String shareUrl, String pic) {
        if (BaseApplication.getInstance().userInfo != null) {
            // The query separator depends on whether the URL already has a query. For example,
            // "…/p?x=1" becomes "…/p?x=1&sharecode=C", and "…/p" becomes "…/p?sharecode=C".
            if (shareUrl.contains("?")) {
                shareUrl += "&sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
            } else {
                shareUrl += "?sharecode=" + BaseApplication.getInstance().userInfo.getUser().getSharecode();
            }
        }
        UmengCustomShareBoard shareBoard = new UmengCustomShareBoard(QuanBuyInfoActivity.this);
        // The last argument is passed as null. What that parameter controls is defined in
        // UmengCustomShareBoard.
        shareBoard.setShareContent(describe, title, shareUrl, pic, null);
        shareBoard.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareBoard.setCanceledOnTouchOutside(true);
        shareBoard.setCancelable(true);
        Window dialogWindow = shareBoard.getWindow();
        dialogWindow.setWindowAnimations(R.style.umeng_socialize_dialog_animations);
        shareBoard.show();
        WindowManager.LayoutParams p = shareBoard.getWindow().getAttributes();
        p.width = getWindowWidth();
        shareBoard.getWindow().setAttributes(p);
    }

    /**
     * Single callback for every QuanImpl request made here. objects[0] is the success flag,
     * objects[1] the numeric reply type and objects[2] a map of parsed results. The type chooses
     * the branch: 1 fills the details, while 6 and 7 handle results that carry a JsonBean.
     */
    @Override
    public void result(Object... objects) {
        // A failed reply skips every branch but still reaches the lines at the end that hide the
        // progress indicator and stop the refresh.
        boolean isSuccess = (boolean) objects[0];
        if (isSuccess) {
            int type = (int) objects[1];
            Map<String, Object> map = (Map<String, Object>) objects[2];
            switch (type) {
                case 1:
                    if (map != null) {
                        if (map.size() != 0) {
                            // Reads the coupon, the shop and the image base path from one reply.
                            // The coupon and the shop are each optional and are handled
                            // independently.
                            CouponBuyPre couponBuyPre = (CouponBuyPre) map.get("couponBuyPre");
                            if (couponBuyPre != null) {
                                CouponBuyPre.Coupon coupon = couponBuyPre.getCoupon();
                                imageRootPath = couponBuyPre.getImageRootPath();
                                CouponBuyPre.Shop shop = couponBuyPre.getShop();
                                if (coupon != null) {
                                    // These tags are what the buy and share click paths read.
                                    // Until this runs, both ignore taps or dereference nothing.
                                    tvBuy.setTag(coupon);
                                    flayShare.setTag(coupon);

                                    String ids = coupon.getEffective_shop();
                                    tvMoreStore.setTag(ids);
                                    String store_name = coupon.getStore_name();
                                    tvStore.setText(store_name);
                                    String title = coupon.getTitle();
                                    tvName.setText(title);
                                    String subtitle = coupon.getSubtitle();

                                    // Subtitle text is set only when present, and the view is
                                    // hidden when it is empty. Neither branch makes a hidden view
                                    // visible again.
                                    if (!TextUtils.isEmpty(subtitle)) {
                                        tvDes.setText(subtitle);
                                    }

                                    if (TextUtils.isEmpty(subtitle)) {
                                        tvDes.setVisibility(View.GONE);
                                    }

                                    String labels = coupon.getLabels();
                                    if (TextUtils.isEmpty(labels)) {
                                        flowLayout.setVisibility(View.GONE);
                                    }

                                    // Splits the labels string on commas into one tag view each.
                                    // For example, "A,B" gives two tags and "A" gives one. The
                                    // flow layout is only hidden when labels are empty, never
                                    // shown again.
                                    if (!TextUtils.isEmpty(labels)) {
                                        List<String> mVals = new ArrayList<>();
                                        if (labels.contains(",")) {
                                            String[] split = labels.split(",");
                                            for (String str : split) {
                                                mVals.add(str);
                                            }
                                        } else {
                                            mVals.add(labels);
                                        }

                                        // Each tag inflates item_buy_quan_info_tag with
                                        // attachToRoot false, since TagFlowLayout adds the
                                        // returned view itself.
                                        flowLayout.setAdapter(new TagAdapter<String>(mVals) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView tv = (TextView) LayoutInflater.from(QuanBuyInfoActivity.this)
                                                        .inflate(R.layout.item_buy_quan_info_tag,
                                                                flowLayout,
                                                                false);
                                                tv.setText(s);
                                                return tv;
                                            }
                                        });
                                    }

                                    // Each rule section has its heading on one line and the value
                                    // on the next through <br/> rendered by Html.fromHtml. The
                                    // text is set first, and the view is hidden afterwards if the
                                    // value is empty.
                                    String text_limittime = "有效期：<br/>" + coupon.getTermofvalidity();
                                    tvLimitTime.setText(Html.fromHtml(text_limittime));

                                    if (TextUtils.isEmpty(coupon.getTermofvalidity())) {
                                        tvLimitTime.setVisibility(View.GONE);
                                    }
                                    String text_unusetime = "不可用日期：<br/>" + coupon.getNot_available();
                                    tvUnUseTime.setText(Html.fromHtml(text_unusetime));

                                    if (TextUtils.isEmpty(coupon.getNot_available())) {
                                        tvUnUseTime.setVisibility(View.GONE);
                                    }

                                    String text_usetime = "使用时间：<br/>" + coupon.getUse_time_period();
                                    tvUseTime.setText(Html.fromHtml(text_usetime));

                                    if (TextUtils.isEmpty(coupon.getUse_time_period())) {
                                        tvUseTime.setVisibility(View.GONE);
                                    }

                                    String text_fw = "适用范围：<br/>" + coupon.getApply_range();
                                    tvFW.setText(Html.fromHtml(text_fw));

                                    if (TextUtils.isEmpty(coupon.getApply_range())) {
                                        tvFW.setVisibility(View.GONE);
                                    }
                                    String text_rule = "使用规则：<br/>" + coupon.getRule_description();
                                    tvRule.setText(Html.fromHtml(text_rule));

                                    if (TextUtils.isEmpty(coupon.getRule_description())) {
                                        tvRule.setVisibility(View.GONE);
                                    }

                                    // The share rule reads the share count inside a fixed
                                    // sentence. It and the get button are shown together only when
                                    // the count is present and not "0".
                                    String text_shareRule = "分享规则：<br/>分享" + coupon.getShare_number() + "人可获得";
                                    tvShareRule.setText(Html.fromHtml(text_shareRule));

                                    if (TextUtils.isEmpty(coupon.getShare_number()) || "0".equals(coupon.getShare_number())) {
                                        tvGet.setVisibility(View.GONE);
                                        tvShareRule.setVisibility(View.GONE);
                                    } else {
                                        tvGet.setVisibility(View.VISIBLE);
                                        tvShareRule.setVisibility(View.VISIBLE);
                                    }

                                    // The tag is set whatever the visibility, so a visible get
                                    // button always has a coupon to act on.
                                    int is_panic_buying = coupon.getIs_panic_buying();
                                    tvGet.setTag(coupon);
                                    if (is_panic_buying == 1) {
                                        tvGet.setText("领取");
                                    } else {
                                        tvGet.setText("分享得");
                                    }

                                    // Market price is drawn with a strike-through by adding
                                    // STRIKE_THRU_TEXT_FLAG to the paint's existing flags, so the
                                    // other flags stay as they were. The whole view is hidden when
                                    // the price is empty.
                                    String price = coupon.getMarket_price();
                                    tvMoney2.getPaint().setAntiAlias(true);
                                    tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvMoney2.setText(getString(R.string.str_yuan_symbol) + price);
                                    if (TextUtils.isEmpty(price)) {
                                        tvMoney2.setVisibility(View.GONE);
                                    } else {
                                        tvMoney2.setVisibility(View.VISIBLE);
                                    }

                                    // The remaining stock decides whether the buy button works. An
                                    // empty value or "0" disables it and turns it grey, and any
                                    // other string enables it with the coloured background.
                                    String shengyu = coupon.getShengyu();
                                    if (TextUtils.isEmpty(shengyu) || "0".equals(shengyu)) {
                                        tvBuy.setEnabled(false);
                                        tvBuy.setBackgroundResource(R.drawable.shape_btn_cccccc_18dp);
                                    } else {
                                        tvBuy.setEnabled(true);
                                        tvBuy.setBackgroundResource(R.drawable.shape_btn_ea7057_to_dc4e45_18dp);
                                    }

                                    // The button label and the price shown come from the coupon
                                    // type only when marketing_price is empty. A non-empty
                                    // marketing_price is shown as it is and leaves the label and
                                    // icons unchanged.
                                    int coupon_type = coupon.getCoupon_type();
                                    String marketing_price = coupon.getMarketing_price();
                                    if (TextUtils.isEmpty(marketing_price)) {
                                        switch (coupon_type) {
                                            // Type 0 labels the button "免费領取", which is the exact
                                            // text the buy click handler compares, and shows 0.0
                                            // in yuan.
                                            case 0:
                                                tvBuy.setText("免费领取");
                                                ivGolden.setVisibility(View.GONE);
                                                tvYuan.setVisibility(View.VISIBLE);
                                                marketing_price = "0.0";
                                                break;
                                            // Type 1 shows the bean cost with the golden-bean icon
                                            // in place of the yuan mark. For example,
                                            // golden_beans_num "200" displays "200".
                                            case 1:
                                                tvBuy.setText("立即抢购");
                                                ivGolden.setVisibility(View.VISIBLE);
                                                tvYuan.setVisibility(View.GONE);
                                                marketing_price = coupon.getGolden_beans_num();
                                                break;
                                            case 2:
                                                tvBuy.setText("立即抢购");
                                                ivGolden.setVisibility(View.GONE);
                                                tvYuan.setVisibility(View.VISIBLE);
                                                marketing_price = coupon.getPrice();
                                                break;
                                            // An unknown type shows 0.0 but leaves the button
                                            // label and icons as they were.
                                            default:
                                                marketing_price = "0.0";
                                                break;
                                        }
                                    }
                                    tvMoney.setText(marketing_price);
                                }

                                // Shop details appear only when the reply includes a shop, and
                                // otherwise the whole store block is hidden.
                                if (shop != null) {
                                    llayStoreInfo.setVisibility(View.VISIBLE);
                                    String imgUrl = imageRootPath + shop.getLogo();
                                    String description = shop.getCompany_description();
                                    String name = shop.getStore_name();
                                    String company_position = shop.getCompany_position();

                                    // The discount text and identification flags come from the
                                    // shop. The flags are a comma list in which "1" to "4" each
                                    // reveal one badge view, and any other value is ignored.
                                    String flag = shop.getIdentification();
                                    String discount = shop.getDiscount();

                                    if (!TextUtils.isEmpty(discount)) {
                                        tvRate.setVisibility(View.VISIBLE);
                                        tvRate.setText(discount);
                                    } else {
                                        tvRate.setVisibility(View.GONE);
                                    }

                                    // A list such as "1,3" shows tvTongFlag and tvJing. This
                                    // branch only ever sets badges VISIBLE and never hides one.
                                    if (!TextUtils.isEmpty(flag)) {
                                        llayStoreTag.setVisibility(View.VISIBLE);
                                        if (flag.contains(",")) {
                                            String[] split = flag.split(",");
                                            for (String s : split) {
                                                switch (s) {
                                                    case "1":
                                                        tvTongFlag.setVisibility(View.VISIBLE);
                                                        break;
                                                    case "2":
                                                        tvQuan.setVisibility(View.VISIBLE);
                                                        break;
                                                    case "3":
                                                        tvJing.setVisibility(View.VISIBLE);
                                                        break;
                                                    case "4":
                                                        tvLS.setVisibility(View.VISIBLE);
                                                        break;
                                                }
                                            }
                                        } else {
                                            switch (flag) {
                                                case "1":
                                                    tvTongFlag.setVisibility(View.VISIBLE);
                                                    break;
                                                case "2":
                                                    tvQuan.setVisibility(View.VISIBLE);
                                                    break;
                                                case "3":
                                                    tvJing.setVisibility(View.VISIBLE);
                                                    break;
                                                case "4":
                                                    tvLS.setVisibility(View.VISIBLE);
                                                    break;
                                            }
                                        }
                                    } else {
                                        llayStoreTag.setVisibility(View.GONE);
                                    }

                                    // Average spend defaults to "0", so a missing value shows as
                                    // the yuan symbol followed by "0/人".
                                    String mean = "0";
                                    if (!TextUtils.isEmpty(shop.getMean())) {
                                        mean = shop.getMean();
                                    }
                                    String priceStr = getString(R.string.str_yuan_symbol) + mean + "/人";
                                    String juli = shop.getJuli();
                                    String juliStr = "0m";
                                    // The distance string is read as a whole number. For example,
                                    // "850" shows "850m", and "1500" is divided by 1000 through
                                    // Arithmetic.div with scale argument 1 before "km" is
                                    // appended. A non-numeric or null value throws and leaves
                                    // "0m".
                                    try {
                                        int distance = Integer.parseInt(juli);
                                        if (distance < 1000) {
                                            juliStr = distance + "m";
                                        } else {
                                            juliStr = Arithmetic.div(distance * 1.0d, 1000.0d, 1) + "km";
                                        }
                                    } catch (Exception e) {
                                        // unparsable distance: keep "0m"
                                    }
                                    // The shop level is set directly as the RatingBar's star
                                    // rating.
                                    float level = shop.getLevel();
                                    ratingBar.setRating(level);
                                    tvKm.setText(juliStr);
                                    tvPrice.setText(priceStr);
                                    // The logo loads through Glide from imageRootPath plus the
                                    // shop's logo path, with bg_334 as the placeholder.
                                    GlideUtils.getGlideUtils().loadGlide(QuanBuyInfoActivity.this, imgUrl, R.mipmap.bg_334, ivGoods);
                                    tvStoreName.setText(name);
                                    tvStoreDes.setText(description);
                                    tvAddress.setText(company_position);
                                } else {
                                    llayStoreInfo.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    break;
                // On code "0", posts MessageEvent 5 and 8 and closes the screen. The server's
                // message is shown as a toast whether or not the code is "0".
                case 6:
                    if (map != null) {
                        if (map.size() != 0) {
                            JsonBean json = (JsonBean) map.get("jsonBean");
                            if ("0".equals(json.getCode())) {
                                EventBus.getDefault().post(new MessageEvent(5));
                                EventBus.getDefault().post(new MessageEvent(8));
                                finish();
                            }
                            String msg = json.getMsg();
                            ToastUtil.getToastUtil().showToast(QuanBuyInfoActivity.this, msg);
                        }
                    }
                    break;
                // Handled like the type 6 reply, except only MessageEvent 8 is posted before the
                // screen closes.
                case 7:
                    if (map != null) {
                        if (map.size() != 0) {
                            JsonBean json = (JsonBean) map.get("jsonBean");
                            if ("0".equals(json.getCode())) {
                                EventBus.getDefault().post(new MessageEvent(8));
                                finish();
                            }
                            String msg = json.getMsg();
                            ToastUtil.getToastUtil().showToast(QuanBuyInfoActivity.this, msg);
                        }
                    }
                    break;
            }
        }
        // Runs after every reply, failed ones included, so the progress indicator and the
        // pull-to-refresh animation never stay on screen.
        hideProgressToast();
        refreshLayout.finishRefresh();
    }
}
