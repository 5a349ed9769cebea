/*
 * Shows one takeout order's details, fetched by the order number carried in the launching Intent.
 * init wires the views, the goods adapter and the countdown end handler, then sends the detail
 * request through TakeOutImpl. The reply comes back into result(), which parses its JSON data with
 * Gson, keeps the order and shop_url in fields, and fills the price rows, delivery block, status
 * text, action buttons and goods list. The click handlers read that stored order and the phone
 * numbers left as view tags during the fill, so they only act once a reply has arrived. Cancelling
 * goes through OrderImpl, and a successful cancel sends a fresh detail request so the same fill
 * code redraws the page.
 */
package com.sytavo.mall.activity.takeout;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.PayListActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.OrderImpl;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.takeout.FoodOrderDetail;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.CommonUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceListTextDialog;
import com.sytavo.mall.view.MyListView;
import com.sytavo.mall.view.countdown.CountdownView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 外卖 订单详情  Activity
 */
public class TakeOutOrderInfoActivity extends BaseActivity implements IHttpResult, ChoiceListTextDialog.IChoiceListItem {

    /**
     * Read from the Intent in init; when true, onBackPressed also calls topIntentTo for
     * MainActivity before finishing.
     */
    boolean isPayResultInto = false;//是否是支付结果页面跳转过来的

    /**
     * Launcher for the normal case; it passes false, so going back just closes this screen.
     */
    public static final void startActivity(Activity context, String orderno) {
        startActivity(context, orderno, false);
    }

    /**
     * Starts this screen for a result with request code 1, putting the order number under
     * "orderno" and the flag under "isPayResultInto"; init reads both keys back by these exact
     * names, so they must stay in step.
     */
    public static final void startActivity(Activity context, String orderno, boolean isPayResultInto) {
        Intent intent = new Intent(context, TakeOutOrderInfoActivity.class);
        intent.putExtra("orderno", orderno);
        intent.putExtra("isPayResultInto", isPayResultInto);
        context.startActivityForResult(intent, 1);
    }

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.countdownTime)
    CountdownView countdownTime;
    @BindView(R.id.tvCountDownHint)
    TextView tvCountDownHint;
    @BindView(R.id.lvGoods)
    MyListView lvGoods;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvBZFree)
    TextView tvBZFree;//餐盒费
    @BindView(R.id.rlayMJ)
    RelativeLayout rlayMJ;//满减
    @BindView(R.id.tvMJMoney)
    TextView tvMJMoney;
    @BindView(R.id.rlayMDXR)
    RelativeLayout rlayMDXR;//商家新人立减
    @BindView(R.id.tvMDXRMoney)
    TextView tvMDXRMoney;
    @BindView(R.id.rlayPTXR)
    RelativeLayout rlayPTXR;//平台新人立减
    @BindView(R.id.tvPTXRMoney)
    TextView tvPTXRMoney;
    @BindView(R.id.tvPSFree)
    TextView tvPSFree;//配送费
    @BindView(R.id.tvPSFree2)
    TextView tvPSFree2;//优惠后配送费
    @BindView(R.id.tvTotalYH)
    TextView tvTotalYH;//总计优惠
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;//实付
    @BindView(R.id.tvPSTime)
    TextView tvPSTime;
    @BindView(R.id.tvPSAddress)
    TextView tvPSAddress;
    @BindView(R.id.tvPSService)
    TextView tvPSService;
    @BindView(R.id.tvPSPerson)
    TextView tvPSPerson;//骑手名称和电话
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tv33)
    TextView tv33;
    @BindView(R.id.tv44)
    TextView tv44;
    @BindView(R.id.tvSDTime)
    TextView tvSDTime;
    @BindView(R.id.tvYHVal)
    TextView tvYHVal;
    @BindView(R.id.tvHYHint)
    TextView tvHYHint;

    @BindView(R.id.llayStatusBtn)
    LinearLayout llayStatusBtn;//订单按钮的Layout
    @BindView(R.id.llayStatus)
    LinearLayout llayStatus;//订单状态的Layout布局
    @BindView(R.id.tvCancelOrder)
    TextView tvCancelOrder;//取消订单
    @BindView(R.id.tvLinkStore)
    TextView tvLinkStore;//联系商家
    @BindView(R.id.tvToPay)
    TextView tvToPay;//去支付

    /**
     * Created in init and refilled by result() with every ware from every order part of the latest
     * reply.
     */
    BaseRecyclerAdapter<FoodOrderDetail.WareListBean> mAdapter = null;

    /**
     * Set from the Intent in init and sent by foodorderdetail; result() never overwrites it,
     * because the number it shows comes from a local variable of the same name.
     */
    String orderno = "";//订单编号
    /**
     * Comes from the loaded order. It stays empty until the first successful reply, and while it
     * is empty, taps on the store name and on goods rows do nothing.
     */
    String shop_url = "";//店铺跳转地址
    String imageRootPath = "";
    /**
     * Holds the order from the latest successful detail reply and is null before it; the cancel
     * and pay cases check for null, so early taps are ignored.
     */
    FoodOrderDetail.OrderBean order = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_order_info);
        // Binding must come after setContentView and before init, because init uses the bound
        // views at once.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        // A missing extra defaults to false, which matches the two-argument launcher.
        isPayResultInto = getIntent().getBooleanExtra("isPayResultInto", false);
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        tvTitle.setText("订单详情");
        tvLeft.setVisibility(View.VISIBLE);
        // When the payment countdown runs out, the status is replaced with the timeout text and
        // both countdown views are hidden. The buttons keep whatever state the last reply gave
        // them.
        countdownTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                tvStatus.setText("支付超时");
                tvCountDownHint.setVisibility(View.GONE);
                countdownTime.setVisibility(View.GONE);
            }
        });
        // Each row shows one ware: its name, its size name, "x" plus the count, and the picture
        // loaded through GlideUtils with bg_334 as the placeholder.
        lvGoods.setAdapter(mAdapter = new BaseRecyclerAdapter<FoodOrderDetail.WareListBean>(R.layout.item_order_buy_foods) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, FoodOrderDetail.WareListBean wareBean, int position) {
                ImageView iv = (ImageView) holder.findViewById(R.id.iv);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView hint = (TextView) holder.findViewById(R.id.tvHint);
                TextView tvMoney2 = (TextView) holder.findViewById(R.id.tvMoney2);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                TextView tvNum = (TextView) holder.findViewById(R.id.tvNum);
                String pic = wareBean.getPic();
                String ware_name = wareBean.getWare_name();
                String discount = wareBean.getDiscount();
                String price = wareBean.getPrice();
                String sizename = wareBean.getSizename();
                String num = "x" + wareBean.getNum();
                tvMoney2.getPaint().setAntiAlias(true);//抗锯齿
                // The strike flag is OR-ed into the existing flags on every bind, so binding a
                // reused row again changes nothing.
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                // An empty or "0" discount means no discount, and the plain price is shown without
                // the yuan symbol. Example: price "12" with discount "9" shows the symbol plus
                // "12" struck through in tvMoney2 and "9" in tvMoney; with discount "0", tvMoney
                // shows "12" and tvMoney2 is gone.
                if (TextUtils.isEmpty(discount) || "0".equals(discount)) {
                    tvMoney2.setVisibility(View.GONE);
                    tvMoney.setText(price);
                } else {
                    tvMoney2.setVisibility(View.VISIBLE);
                    tvMoney2.setText(getString(R.string.str_yuan_symbol) + price);
                    tvMoney.setText(String.valueOf(discount));
                }
                tvName.setText(ware_name);
                hint.setText(sizename);
                tvNum.setText(num);

                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),
                        pic, R.mipmap.bg_334, iv);
            }
        });
        // Tapping any ware opens the shop page, the same as tapping the store name.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!TextUtils.isEmpty(shop_url))
                    OrderingFoodIndexActivity.startActivity(TakeOutOrderInfoActivity.this, shop_url);
            }
        });

        // Must be read before foodorderdetail, which sends the field as it stands; a missing extra
        // leaves it null.
        orderno = getIntent().getStringExtra("orderno");
        // Hidden again at the end of result() once the reply is handled.
        showProgressToast(this);
        foodorderdetail();
    }

    //外卖订单详情
    public void foodorderdetail() {
        // Sends the order number under the key "orderno"; the reply is handled in the status-1
        // branch of result(). A successful cancel also calls this method again.
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("orderno", orderno);
        iTakeOut.foodorderdetail(this, hashMap, this);
    }

    /********************************************************************************************************
     * 取消订单
     ********************************************************************************************************/
    private void ordercancel(String orderno) {
        // Uses its parameter rather than the field, and the caller passes the number from the
        // loaded order. The reply is handled in the status-7 branch of result().
        showProgressToast(this);
        IOrder iOrder = new OrderImpl();
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("orderno", orderno);
        iOrder.ordercancel(this, hashMap, this);
    }

    @Override
    public void onBackPressed() {
        // Arriving from the payment result page, this first opens MainActivity through topIntentTo
        // with the arguments "3" and "0". It then closes this screen either way; the tvLeft button
        // also routes here.
        if (isPayResultInto)
            topIntentTo(this, MainActivity.class, "3", "0");

        finish();
        super.onBackPressed();
    }

    /******************************************************************************************************
     * 拨打电话
     ******************************************************************************************************/
    @Override
    public void backValue(final String value) {
        // Receives the number picked in the choice dialog shown for several rider numbers. It asks
        // for CALL_PHONE and calls the number once the permission is granted; a refusal or an
        // empty choice does nothing.
        requestPermission(this, new IPermissionsCallback() {
            @Override
            public void permissionsCallBackSuc() {
                if (!TextUtils.isEmpty(value))
                    CommonUtil.callPhone(TakeOutOrderInfoActivity.this, value);
            }

            @Override
            public void permissionsCallBackFaile() {
            }
        }, Manifest.permission.CALL_PHONE);
    }


    @OnClick({R.id.tvCancelOrder,
            R.id.tvLinkStore,
            R.id.tvStoreName,
            R.id.tvToPay,
            R.id.tvPSPerson,
            R.id.tvLeft})
    public void onViewClicked(View view) {
        // Each case relies on fields or tags that result() fills, so before the first reply the
        // cancel, pay, store and phone cases do nothing.
        switch (view.getId()) {
            case R.id.tvLeft:
                onBackPressed();
                break;
            case R.id.tvCancelOrder:
                if (order != null)
                    ordercancel(order.getOrderno());
                break;
            case R.id.tvLinkStore:
                // The tag holds shop_phone from the last reply, either one number or several
                // joined by commas.
                if (tvLinkStore.getTag() != null) {
                    final String phones = (String) tvLinkStore.getTag();
                    // This return leaves the whole handler, not just the case.
                    if (TextUtils.isEmpty(phones))
                        return;
                    // Several numbers are split on commas and offered in a choice dialog whose own
                    // listener requests CALL_PHONE and calls the pick. Example: "111,222" gives
                    // two entries, while "111" skips the dialog and requests the permission at
                    // once.
                    if (phones.contains(",")) {
                        String[] split = phones.split(",");
                        ChoiceListTextDialog choiceListTextDialog = new ChoiceListTextDialog(this,
                                R.style.myDialog, new ChoiceListTextDialog.IChoiceListItem() {
                            @Override
                            public void backValue(final String value) {
                                TakeOutOrderInfoActivity.this.requestPermission(TakeOutOrderInfoActivity.this, new IPermissionsCallback() {
                                    @Override
                                    public void permissionsCallBackSuc() {
                                        if (!TextUtils.isEmpty(value))
                                            CommonUtil.callPhone(TakeOutOrderInfoActivity.this, value);
                                    }

                                    @Override
                                    public void permissionsCallBackFaile() {

                                    }
                                }, Manifest.permission.CALL_PHONE);
                            }
                        }, split);
                        choiceListTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        choiceListTextDialog.setCanceledOnTouchOutside(true);
                        choiceListTextDialog.setCancelable(true);
                        choiceListTextDialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                        choiceListTextDialog.show();
                        // The width is applied after show() through the window attributes, so the
                        // dialog spans getWindowWidth().
                        WindowManager.LayoutParams dialogParams = choiceListTextDialog.getWindow().getAttributes();
                        dialogParams.width = getWindowWidth();
                        choiceListTextDialog.getWindow().setAttributes(dialogParams);
                    } else {
                        requestPermission(this, new IPermissionsCallback() {
                            @Override
                            public void permissionsCallBackSuc() {
                                if (!TextUtils.isEmpty(phones))
                                    CommonUtil.callPhone(TakeOutOrderInfoActivity.this, phones);
                            }

                            @Override
                            public void permissionsCallBackFaile() {

                            }
                        }, Manifest.permission.CALL_PHONE);
                    }
                }
                break;
            case R.id.tvStoreName:
                if (!TextUtils.isEmpty(shop_url)) {
                    OrderingFoodIndexActivity.startActivity(this, shop_url);
                }
                break;
            case R.id.tvPSPerson:
                // The tag is rider_phone, or null when the reply had none, in which case the view
                // is also disabled. This case therefore acts only when a rider number exists.
                if (tvPSPerson.getTag() != null) {
                    final String phones = (String) tvPSPerson.getTag();
                    if (TextUtils.isEmpty(phones))
                        return;
                    // Splits the numbers the same way as the store case, but the dialog reports
                    // the pick to this activity's backValue.
                    if (phones.contains(",")) {
                        String[] split = phones.split(",");
                        ChoiceListTextDialog choiceListTextDialog = new ChoiceListTextDialog(this, R.style.myDialog, this, split);
                        choiceListTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        choiceListTextDialog.setCanceledOnTouchOutside(true);
                        choiceListTextDialog.setCancelable(true);
                        choiceListTextDialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                        choiceListTextDialog.show();
                        WindowManager.LayoutParams dialogParams = choiceListTextDialog.getWindow().getAttributes();
                        dialogParams.width = getWindowWidth();
                        choiceListTextDialog.getWindow().setAttributes(dialogParams);
                    } else {
                        requestPermission(this, new IPermissionsCallback() {
                            @Override
                            public void permissionsCallBackSuc() {
                                if (!TextUtils.isEmpty(phones))
                                    CommonUtil.callPhone(TakeOutOrderInfoActivity.this, phones);
                            }

                            @Override
                            public void permissionsCallBackFaile() {

                            }
                        }, Manifest.permission.CALL_PHONE);
                    }
                }
                break;
            case R.id.tvToPay:
                // Opens the payment list with the order cost as a string, the order number and
                // shop_url, plus the fixed flags true, false and true.
                if (order != null)
                    PayListActivity.startActivity(this, String.valueOf(order.getCost()), order.getOrderno(), true, false, true, shop_url);
                break;
        }
    }

    /*************************************************************************************************************************************
     * 接口回调
     *************************************************************************************************************************************/
    @Override
    public void result(Object... objects) {
        // objects[0] is the success flag, objects[1] the request status and objects[2] a map whose
        // "jsonBean" entry holds the reply. The casts throw if a caller passes other types. A
        // failed call skips straight to hideProgressToast.
        boolean isSucc = (boolean) objects[0];
        int status = (int) objects[1];
        if (isSucc) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            switch (status) {
                case 1:     //外卖订单详情
                    // A missing or empty map ends the case silently. Code "0" means success; any
                    // other code shows the reply's msg as a toast.
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        String code = jsonBean.getCode();
                        if ("0".equals(code)) {
                            String data = jsonBean.getData();
                            // The data JSON is mapped to FoodOrderDetail. A null order updates
                            // only imageRootPath and the order field and leaves the views as they
                            // were.
                            FoodOrderDetail foodOrderDetail = new Gson().fromJson(data, FoodOrderDetail.class);
                            imageRootPath = foodOrderDetail.getImageRootPath();
                            order = foodOrderDetail.getOrder();
                            if (order != null) {
                                shop_url = order.getUrl();
                                String store_name = order.getStore_name();
                                // Built as the prefix, the time and the suffix; it is used only
                                // when self_promotion is "0".
                                String service_time = "预计" + order.getService_time() + "送达";
                                // An empty packing fee is shown as "0" after the yuan symbol.
                                String packingfee = getString(R.string.str_yuan_symbol) + (TextUtils.isEmpty(order.getPackingfee()) ? "0" : order.getPackingfee());
                                String delivery_time = order.getDelivery_time();
                                String detailaddress = order.getDetailaddress();
                                String delivery_service = order.getDelivery_service();
                                String delivery_rider = order.getDelivery_rider();
                                // This local hides the field, so the field orderno keeps the value
                                // that was sent.
                                String orderno = order.getOrderno();
                                order.getPaymethod();
                                String createtime = order.getCreatetime();

                                tvStoreName.setText(store_name);
                                tvBZFree.setText(packingfee);
                                String reduce_money = order.getReduce_money();
                                // Each of the three discount rows is hidden when its value is
                                // empty or exactly "0". Otherwise it shows the symbol, a minus
                                // sign and the value as received; "0.00" is not "0", so that row
                                // would be shown.
                                if (TextUtils.isEmpty(reduce_money) || "0".equals(reduce_money)) {
                                    rlayMJ.setVisibility(View.GONE);
                                } else {
                                    rlayMJ.setVisibility(View.VISIBLE);
                                    tvMJMoney.setText(getString(R.string.str_yuan_symbol) + "-" + reduce_money);
                                }
                                String shop_new_people_discount = order.getShop_new_people_discount();
                                if (TextUtils.isEmpty(shop_new_people_discount) || "0".equals(shop_new_people_discount)) {
                                    rlayMDXR.setVisibility(View.GONE);
                                } else {
                                    rlayMDXR.setVisibility(View.VISIBLE);
                                    tvMDXRMoney.setText(getString(R.string.str_yuan_symbol) + "-" + shop_new_people_discount);
                                }
                                String platform_new_people_discount = order.getPlatform_new_people_discount();
                                if (TextUtils.isEmpty(platform_new_people_discount) || "0".equals(platform_new_people_discount)) {
                                    rlayPTXR.setVisibility(View.GONE);
                                } else {
                                    rlayPTXR.setVisibility(View.VISIBLE);
                                    tvPTXRMoney.setText(getString(R.string.str_yuan_symbol) + "-" + platform_new_people_discount);
                                }

                                String transportation_cost = order.getTransportation_cost();
                                String transportation_cost_after = order.getTransportation_cost_after();

                                // Both fees default to 0 when empty, and an empty discounted fee
                                // falls back to the original fee. A non-numeric string makes
                                // Double.parseDouble throw NumberFormatException, which nothing
                                // here catches. Example: "5" and "" give cost = cost2 = 5.0, while
                                // "5" and "3" give 5.0 and 3.0.
                                double cost = 0d;
                                double cost2 = 0d;

                                if (!TextUtils.isEmpty(transportation_cost)) {
                                    cost = Double.parseDouble(transportation_cost);
                                }
                                if (!TextUtils.isEmpty(transportation_cost_after)) {
                                    cost2 = Double.parseDouble(transportation_cost_after);
                                } else {
                                    cost2 = cost;
                                }

                                // For zero, this hide repeats what the else branch below does.
                                if (cost2 == 0) {
                                    tvPSFree2.setVisibility(View.GONE);//没有优惠后金额，优惠金额就是0
                                }
                                // Only cost2 drives this branch. When cost2 is positive, tvPSFree
                                // shows the original fee in cost and
                                // tvPSFree2 shows cost2. Otherwise only tvPSFree is visible, and
                                // it holds cost2.
                                if (cost2 != 0 && cost2 > 0) {
                                    tvPSFree2.setVisibility(View.VISIBLE);//优惠后运费为正数时，优惠后视图可见
                                    // A double concatenates with at least one decimal. With cost 6
                                    // and cost2 3, tvPSFree shows "6.0" and tvPSFree2 "3.0"; with
                                    // cost2 0, tvPSFree shows "0.0". A negative cost2 falls to the
                                    // else branch and is shown as it is.
                                    tvPSFree.setText(getString(R.string.str_yuan_symbol) + cost);
                                    tvPSFree2.setText(getString(R.string.str_yuan_symbol) + cost2);
                                } else {
                                    tvPSFree2.setVisibility(View.GONE);//上面不满足，则优惠后金额不可见
                                    tvPSFree.setText(getString(R.string.str_yuan_symbol) + cost2);//配送费显示优惠后运费
                                }

                                // The names are crossed here: total_cost holds getCost(), which is
                                // shown in tvTotalPrice and sent to payment, while cost1 holds
                                // getTotal_cost().
                                double total_cost = order.getCost();
                                double cost1 = order.getTotal_cost();

                                // The total saving is Arithmetic.sub of cost1 and total_cost,
                                // shown after the yuan symbol.
                                double sub = Arithmetic.sub(cost1, total_cost);
                                tvTotalYH.setText(getString(R.string.str_yuan_symbol) + sub);

                                tvTotalPrice.setText(getString(R.string.str_yuan_symbol) + total_cost);
                                tvPSTime.setText(delivery_time);
                                tvPSAddress.setText(detailaddress);
                                tvPSService.setText(delivery_service);
                                tvPSPerson.setText(delivery_rider);//骑手
                                String rider_phone = order.getRider_phone();
                                // With no rider phone, the tag is cleared, the view disabled and
                                // the icon removed, so the tvPSPerson click case finds a null tag.
                                // With a phone, the tag is set, the view enabled and sqtk_dh drawn
                                // at the start.
                                if (TextUtils.isEmpty(rider_phone)) {
                                    tvPSPerson.setTag(null);
                                    tvPSPerson.setEnabled(false);
                                    tvPSPerson.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                } else {
                                    tvPSPerson.setTag(rider_phone);
                                    tvPSPerson.setEnabled(true);
                                    tvPSPerson.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sqtk_dh, 0, 0, 0);
                                }
                                tvOrderNo.setText(orderno);
                                // The empty-string prefix forces a string, so a null createtime
                                // prints as "null".
                                tvOrderTime.setText("" + createtime);
                                String self_promotion = order.getSelf_promotion();
                                // Only "0" shows the expected delivery time; any other value, null
                                // included, shows the self-pickup text. The range from 2 to length
                                // minus 2 skips the two-character prefix and suffix, so only the
                                // time is coloured: for the time "12:30" the string has 9
                                // characters and the range is 2 to 7.
                                if ("0".equals(self_promotion)) {
                                    tvSDTime.setText(TextViewUtil.setForegroundColorSpan(service_time, 2, service_time.length() - 2, "#FFC170"));
                                } else {
                                    tvSDTime.setText("用户自提");
                                }
                                // A positive count_down starts the countdown, whose end handler
                                // from init switches the status to the timeout text; zero or less
                                // hides both countdown views.
                                long count_down = order.getCount_down();
                                if (count_down <= 0) {
                                    tvCountDownHint.setVisibility(View.GONE);
                                    countdownTime.setVisibility(View.GONE);
                                } else {
                                    tvCountDownHint.setVisibility(View.VISIBLE);
                                    countdownTime.setVisibility(View.VISIBLE);
                                    countdownTime.start(count_down); // 开始计时
                                }
                                // handle_state 0 maps food_state 0 to 7, and handle_state 2 maps
                                // aftersales_state 0 to 4, with 0 and 1 both meaning the
                                // application is pending. Any other value leaves the status text
                                // empty.
                                String statusVal = "";
                                int handle_state = order.getHandle_state();
                                switch (handle_state) {
                                    case 0:
                                        int food_state = order.getFood_state();
                                        switch (food_state) {
                                            case 0:
                                                statusVal = "待支付";
                                                break;
                                            case 1:
                                                statusVal = "商家未接单";
                                                break;
                                            case 2:
                                                statusVal = "商家已接单";
                                                break;
                                            case 3:
                                                statusVal = "骑手已接单";
                                                break;
                                            case 4:
                                                statusVal = "骑手已到店";
                                                break;
                                            case 5:
                                                statusVal = "骑手已取货";
                                                break;
                                            case 6:
                                                statusVal = "已完成";
                                                break;
                                            case 7:
                                                statusVal = "已取消";
                                                break;
                                        }
                                        break;
                                    case 2:
                                        int aftersales_state = order.getAftersales_state();
                                        switch (aftersales_state) {
                                            case 0:
                                            case 1://申请中
                                                statusVal = "售后申请中";
                                                break;
                                            case 2://售后驳回
                                                statusVal = "售后驳回";
                                                break;
                                            case 3://售后申请通过
                                                statusVal = "售后申请通过";
                                                break;
                                            case 4://售后结束
                                                statusVal = "售后结束";
                                                break;
                                        }
                                        break;
                                }
                                //订单按钮 orderButton
                                int food_state = order.getFood_state();
                                // The buttons depend only on food_state, not on handle_state.
                                // State 0 shows all three; state 1 hides pay with INVISIBLE, so it
                                // keeps its space; states 6 and 7 remove the whole bar; any other
                                // state shows only contact-store.
                                switch (food_state) {
                                    case 0://待支付
                                        llayStatusBtn.setVisibility(View.VISIBLE);
                                        tvCancelOrder.setVisibility(View.VISIBLE);
                                        tvLinkStore.setVisibility(View.VISIBLE);
                                        tvToPay.setVisibility(View.VISIBLE);
                                        break;
                                    case 1:
                                        llayStatusBtn.setVisibility(View.VISIBLE);
                                        tvCancelOrder.setVisibility(View.VISIBLE);
                                        tvLinkStore.setVisibility(View.VISIBLE);
                                        tvToPay.setVisibility(View.INVISIBLE);
                                        break;
                                    case 6:
                                    case 7:
                                        llayStatusBtn.setVisibility(View.GONE);
                                        break;
                                    default:
                                        llayStatusBtn.setVisibility(View.VISIBLE);
                                        tvCancelOrder.setVisibility(View.INVISIBLE);
                                        tvLinkStore.setVisibility(View.VISIBLE);
                                        tvToPay.setVisibility(View.INVISIBLE);
                                        break;
                                }
                                // This is set before the countdown can end, so a later countdown
                                // end overwrites it with the timeout text.
                                tvStatus.setText(statusVal);
                                String shop_phone = order.getShop_phone();
                                // The number may be null or empty; the tvLinkStore click case does
                                // nothing in either case.
                                tvLinkStore.setTag(shop_phone);

                                //goods
                                ArrayList<FoodOrderDetail.OrderPartListBean> order_partList = order.getOrder_partList();
                                // Wares from all order parts are flattened in order into one list.
                                // No parts, or parts with no wares, give an empty list.
                                ArrayList<FoodOrderDetail.WareListBean> goods = new ArrayList<>();
                                if (order_partList != null && order_partList.size() != 0) {
                                    for (FoodOrderDetail.OrderPartListBean orderPartListBean : order_partList) {
                                        ArrayList<FoodOrderDetail.WareListBean> wareList = orderPartListBean.getWareList();
                                        if (wareList != null && wareList.size() != 0) {
                                            for (FoodOrderDetail.WareListBean wareListBean : wareList) {
                                                goods.add(wareListBean);
                                            }
                                        }
                                    }
                                }
                                // The refresh replaces the rows, so an empty list clears rows left
                                // from an earlier reply.
                                mAdapter.refresh(goods);
                            }
                        } else {
                            String msg = jsonBean.getMsg();
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), msg);
                        }
                    }
                    break;

                case 7:     //订单取消
                    // The cancel reply's msg is toasted whatever the code. On "0" the progress
                    // toast is shown again and the details are reloaded, and the return skips
                    // hideProgressToast so the toast stays until the detail reply arrives.
                    if (map != null && map.size() != 0) {
                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");
                        String code = jsonBean.getCode();
                        ToastUtil.getToastUtil().showToast(this, jsonBean.getMsg());
                        if ("0".equals(code)) {
                            showProgressToast(this);
                            foodorderdetail();
                            return;
                        }
                    }
                    break;
            }
        }
        // Reached for failed calls, for every detail reply and for cancels that did not succeed.
        hideProgressToast();
    }
}
