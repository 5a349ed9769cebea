/*
 * Builds and submits a takeout order for one shop and a set of cart ids. init binds the views,
 * sets up the goods list and requests the priced order. Server replies come back through result():
 * types 1 and 6 fill in goods, fees, discounts, coupons and the address or pickup details, and
 * type 5 opens payment or shows the server's message. The request fields shared by all calls
 * (mode, address id, coupon id, times) change through tab taps, dialogs, onActivityResult and the
 * replies themselves, and each request reads them when it is sent.
 */
package com.sytavo.mall.activity.takeout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.sytavo.mall.activity.EditAddressActivity;
import com.sytavo.mall.activity.MyAddressActivity;
import com.sytavo.mall.activity.PayListActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.Address;
import com.sytavo.mall.bean.Coupon;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.takeout.FoodOrderCartBuy;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoiceListTextDialog;
import com.sytavo.mall.view.CouponUseListDialog;
import com.sytavo.mall.view.HintAppPopup;
import com.sytavo.mall.view.MyListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 订单提交
 * */
public class EditOrderInfoActivity extends BaseActivity implements IHttpResult{

    @BindView(R.id.tvPayType) TextView tvPayType;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvLeft) TextView tvLeft;
    @BindView(R.id.tv23) TextView tv23;
    @BindView(R.id.tv24) TextView tv24;
    @BindView(R.id.tv88) TextView tv88;
    @BindView(R.id.tv99) TextView tv99;
    @BindView(R.id.lvGoods) MyListView lvGoods;
    @BindView(R.id.tv33) TextView tv33;
    @BindView(R.id.tv66) TextView tv66;
    @BindView(R.id.tv25) TextView tv25;
    @BindView(R.id.tv44) TextView tv44;
    @BindView(R.id.tv27) TextView tv27;
    @BindView(R.id.tvCJNum) TextView tvCJNum;
    @BindView(R.id.tvBZ) TextView tvBZ;
    @BindView(R.id.iv) ImageView iv;
    @BindView(R.id.llayTop) LinearLayout llayTop;
    @BindView(R.id.layFooter) RelativeLayout layFooter;
    @BindView(R.id.tvEdit) TextView tvEdit;
    @BindView(R.id.tvFP) TextView tvFP;
    @BindView(R.id.tvHYHint) TextView tvHYHint;
    @BindView(R.id.tvTab1) TextView tvTab1;
    @BindView(R.id.tvTab2) TextView tvTab2;

    @BindView(R.id.rlayAddress)
    RelativeLayout rlayAddress;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvBZFree)
    TextView tvBZFree;
    @BindView(R.id.tvPSFree)
    TextView tvPSFree;
    @BindView(R.id.tvPSFree2)
    TextView tvPSFree2;
    @BindView(R.id.tvYHVal)
    TextView tvYHVal;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvJSPrice)
    TextView tvJSPrice;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;

    @BindView(R.id.tvMJMoney)
    TextView tvMJMoney;
    @BindView(R.id.rlayMJ)
    RelativeLayout rlayMJ;

    @BindView(R.id.tvMDXRMoney)
    TextView tvMDXRMoney;
    @BindView(R.id.rlayMDXR)
    RelativeLayout rlayMDXR;

    @BindView(R.id.tvPTXRMoney)
    TextView tvPTXRMoney;
    @BindView(R.id.rlayPTXR)
    RelativeLayout rlayPTXR;

    /**
     * Row adapter for the goods list, created in init and refilled from each order reply's ware
     * list.
     */
    BaseRecyclerAdapter<FoodOrderCartBuy.WareBean> mAdapter = null;

    @BindView(R.id.llayCar) RelativeLayout llayCar;
    @BindView(R.id.tvDCSubmit) TextView tvDCSubmit;
    @BindView(R.id.tvTotalYH) TextView tvTotalYH;
    @BindView(R.id.tvTotalPrice) TextView tvTotalPrice;
    @BindView(R.id.tvYHPrice) TextView tvYHPrice;

    /**
     * shop_url and ids come from the launching intent and go into every request.
     */
    String shop_url = "";
    String ids = "";
    /**
     * Order mode: "0" is delivery and "1" is pickup. The two tabs switch it, and every request
     * sends it.
     */
    String self_promotion = "0";
    /**
     * Set by setAddress and cleared on each refresh while pickup is shown, so a pickup order is
     * submitted with an empty address id.
     */
    String addressid = "";
    /**
     * Empty string means no coupon. The coupon dialog sets it, and a null choice clears it back to
     * empty.
     */
    String coupon_id = "";
    /**
     * Null until the first reply and replaced by every later one. While it is null or empty,
     * tapping the coupon value does nothing.
     */
    ArrayList<FoodOrderCartBuy.CouponsBean> couponsList = null;
    /**
     * Delivery time is taken from the reply's service_time and pickup time from self_access_time.
     * Both are sent on submit whatever the mode.
     */
    String appoint_distribution_time = "";
    String appoint_self_access_time = "";
    /**
     * Phone from the server reply. It is sent on submit only in delivery mode; pickup sends
     * whatever is typed in tvPhone2.
     */
    String self_access_phone = "";

    public static final void startActivity(Context context,String shop_url,String ids){
        Intent intent = new Intent(context,EditOrderInfoActivity.class);
        intent.putExtra("shop_url",shop_url);
        intent.putExtra("ids",ids);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order_info);
        // Views must be bound before init, since init writes to them straight away.
        ButterKnife.bind(this);

        init();
    }

    /**
     * Last known delivery address, set by setAddress or by a reply that carries one. Submitting in
     * delivery mode needs it to be non-null.
     */
    Address address = null;

    void init(){
        ImmersionBarUtil.getInstance().initImmersionBar(this,R.color.white,true,true);

        tvTitle.setText("订单提交");
        tvLeft.setVisibility(View.VISIBLE);

        tvDCSubmit.setText("去结算");
        tvDCSubmit.setEnabled(true);
        tvDCSubmit.setBackgroundResource(R.drawable.shape_cloor_ea7057_to_dc4e45_28dp_right_t_b);

        // Both extras are put by startActivity; if they are absent the fields hold null instead of
        // their empty defaults.
        shop_url = getIntent().getStringExtra("shop_url");
        ids = getIntent().getStringExtra("ids");

        lvGoods.setAdapter(mAdapter = new BaseRecyclerAdapter<FoodOrderCartBuy.WareBean>(R.layout.item_order_buy_foods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, FoodOrderCartBuy.WareBean model, int position) {
                ImageView iv = (ImageView) holder.findViewById(R.id.iv);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                TextView tvHint = (TextView) holder.findViewById(R.id.tvHint);
                TextView tvMoney2 = (TextView) holder.findViewById(R.id.tvMoney2);
                TextView tvMoney = (TextView) holder.findViewById(R.id.tvMoney);
                TextView tvNum = (TextView) holder.findViewById(R.id.tvNum);

                String pic = model.getPic();
                String ware_name = model.getWare_name();
                String discount = model.getDiscount();
                String price = model.getPrice();
                String sizename = model.getSizename();
                String nums = "x" + model.getNum();

                // The strike-through flag is OR'd onto the paint's existing flags so the others
                // stay set. Setting it again on each rebind has no further effect.
                tvMoney2.getPaint().setAntiAlias(true);// 抗锯齿
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // A discount that is neither empty nor "0" becomes the shown price, with the
                // original struck out above it. Price "20" with discount "15" shows the symbol
                // plus 20 struck out and 15 as the price. A discount of "0" shows just 20.
                if(!TextUtils.isEmpty(discount) && !"0".equals(discount)){//判断是否有折扣
                    tvMoney2.setVisibility(View.VISIBLE);
                    tvMoney2.setText(EditOrderInfoActivity.this.getString(R.string.str_yuan_symbol) + price);//原价

                    tvMoney.setText(String.valueOf(discount));
                }else {
                    tvMoney2.setVisibility(View.GONE);
                    tvMoney.setText(price);
                }

                tvName.setText(ware_name);
                tvHint.setText(sizename);
                tvNum.setText(nums);

                GlideUtils.getGlideUtils().loadGlide(EditOrderInfoActivity.this.getApplicationContext(), pic, R.mipmap.bg_334, iv);
            }
        });

        // The progress indicator shown here is hidden in result() once the reply arrives.
        showProgressToast(this);
        //获取订单
        foodordercartbuy();
    }

    /**
     * Sends the full order request with the current mode, address and coupon, passing this
     * activity as the result callback. LinkedHashMap keeps the parameters in the order they are
     * put.
     */
    public void foodordercartbuy() {//cart
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        params.put("ids", ids);
        params.put("self_promotion", self_promotion);
        params.put("addressid", addressid);
        params.put("coupon_id", coupon_id);
        iTakeOut.foodordercartbuy(this,params,this);
    }

    /**
     * Recalculates the order for the given coupon and mode. Unlike foodordercartbuy it sends no
     * address id.
     */
    public void foodcountOrder(String coupons_id,String self_pro) {//cart
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        params.put("ids", ids);
        params.put("self_promotion", self_pro);//自提1,送达 0
        params.put("coupon_id", coupons_id);
        iTakeOut.foodcountOrder(this,params,this);
    }

    /**
     * The cart ids go under the key "cartids" here, not "ids" as in the other two requests. The
     * remark and tableware count come from the submit tap.
     */
    public void foodorderbuy(String payremarks,String tableware_num) {
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        params.put("addressid", addressid);//地址id
        params.put("cartids", ids);
        params.put("coupon_id", coupon_id);
        params.put("self_promotion", self_promotion);
        params.put("payremarks", payremarks);
        params.put("tableware_num", tableware_num);

        params.put("appoint_distribution_time", appoint_distribution_time);
        params.put("appoint_self_access_time", appoint_self_access_time);
        // In pickup mode the phone sent is the one the user may have edited on screen, not the
        // server value.
        params.put("self_access_phone", "1".equals(self_promotion) ? tvPhone2.getText().toString() : self_access_phone);
        iTakeOut.foodorderbuy(this,params,this);
    }

    /**
     * The handler switches on the clicked view's id. Its cases cover the two mode tabs, back,
     * address, remark, tableware count, coupon and submit.
     */
    @OnClick({2131297749, 2131297660, 2131297917, 2131297918, 2131297297, 2131297597, 2131297922, 2131297972,
            2131297627, 2131297677, 2131297824, 2131297616, 2131297671})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tvEdit:
                // Moves the cursor into the editable pickup phone field.
                tvPhone2.requestFocus();
                tvPhone2.setFocusable(true);
                break;
            case R.id.tvFP://开票
                ToastUtil.getToastUtil().showToast(getApplicationContext(),getString(R.string.str_friend_hint));
                break;
            // Delivery tab: highlights itself, shows the delivery address row and picks the time
            // label from whether tvTab1 carries a tag.
            case R.id.tvTab1:
                //送达
                tvTab1.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTab2.setBackgroundColor(Color.parseColor("#E2E2E2"));

                rlayAddress.setVisibility(View.VISIBLE);
                rlayAddress2.setVisibility(View.GONE);

                if(tvTab1.getTag() == null){
                    tvTimeStatus.setText("立刻送出");
                }else {
                    tvTimeStatus.setText("指定时间");
                }
                // The mode must change before foodordercartbuy, which reads the field to build its
                // request, so the refreshed fees match delivery.
                self_promotion = "0";

                showProgressToast(this);
                foodordercartbuy();
                break;
            // Pickup tab: shows the shop's pickup row instead of the delivery address, then
            // refetches the order in pickup mode.
            case R.id.tvTab2:
                //自提
                tvTab2.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTab1.setBackgroundColor(Color.parseColor("#E2E2E2"));

                rlayAddress.setVisibility(View.GONE);
                rlayAddress2.setVisibility(View.VISIBLE);

                tvTimeStatus.setText("自取时间");
                self_promotion = "1";

                showProgressToast(this);
                foodordercartbuy();
                break;
            case R.id.tvLeft:
                finish();
                break;
            // The add-address label and the address row share one case, so both open the address
            // list.
            case R.id.tvAdd://添加地址
            case R.id.rlayAddress:
                MyAddressActivity.startActivity(this,true);
                break;
            case R.id.tvBZ://备注
                // The remark editor starts from the text already shown.
                EditBZActivity.startActivity(this,tvBZ.getText().toString());
                break;
            case R.id.tvCJNum://餐具
                // Each label maps to its digit, and the last one maps to "11". For example, "3份"
                // stores "3" and "10份已上" stores "11". A value that matches no label keeps the
                // default "1".
                String[] values = new String[]{"1份","2份","3份","4份","5份","6份","7份","8份","9份","10份已上"};
                ChoiceListTextDialog dialog = new ChoiceListTextDialog(this,R.style.myDialog, new ChoiceListTextDialog.IChoiceListItem() {
                    @Override
                    public void backValue(String value) {
                        String vv = "1";
                        switch (value){
                            case "1份":
                                vv = "1";
                                break;
                            case "2份":
                                vv = "2";
                                break;
                            case "3份":
                                vv = "3";
                                break;
                            case "4份":
                                vv = "4";
                                break;
                            case "5份":
                                vv = "5";
                                break;
                            case "6份":
                                vv = "6";
                                break;
                            case "7份":
                                vv = "7";
                                break;
                            case "8份":
                                vv = "8";
                                break;
                            case "9份":
                                vv = "9";
                                break;
                            case "10份已上":
                                vv = "11";
                                break;
                        }
                        // The tag holds the numeric count read on submit, and the text keeps the
                        // label shown to the user.
                        tvCJNum.setTag(vv);
                        tvCJNum.setText(value);
                    }
                },values);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                dialog.show();

                WindowManager.LayoutParams params1 = dialog.getWindow().getAttributes();
                // Size is applied after show(). Height is two thirds of the screen, dividing first
                // in int arithmetic: a height of 1920 gives 1920/3*2 = 1280, and 1921 also gives
                // 640*2 = 1280.
                params1.width = getWindowWidth(); //设置dialog宽度为屏幕宽度
                params1.height = getWindowHeight()/3*2;
                dialog.getWindow().setAttributes(params1);
                break;
            case R.id.tvYHVal://优惠券
                // Without loaded coupons the tap is ignored, so no empty dialog opens.
                if(couponsList == null || couponsList.size() == 0){
                    return;
                }
                new CouponUseListDialog(this, R.style.myDialog, new CouponUseListDialog.IClickBack() {
                    @Override
                    public void backData(Coupon dataBack) {
                        // A null choice sends an empty coupon id, removing the coupon. The
                        // recalculated totals come back as type 6.
                        coupon_id = dataBack == null ? "" : dataBack.getUsercouponid();
                        showProgressToast(EditOrderInfoActivity.this);
                        foodcountOrder(coupon_id, self_promotion);
                    }
                }, new ArrayList<Coupon>(couponsList)).show();
                break;
            case R.id.tvDCSubmit://提交
                // An address is required only in delivery mode; pickup needs none.
                if(address == null && !"1".equals(self_promotion)){
                    ToastUtil.getToastUtil().showToast(getApplicationContext(),"请添加收货地址");
                    return;
                }

                // In delivery mode, address is non-null here because of the check above. An
                // address without a location opens its editor instead of submitting.
                if(!"1".equals(self_promotion) && TextUtils.isEmpty(address.getLocation_address())){//补充收货地址
                    ToastUtil.getToastUtil().showToast(getApplicationContext(),"请补充收货地址");

                    EditAddressActivity.startActivity(this,address,false);
                    return;
                }

                String payremarks = tvBZ.getText().toString();
                // Tableware count defaults to "1" when the user never opened the picker.
                String tableware_num = "1";
                if(tvCJNum.getTag() != null){
                    tableware_num = (String) tvCJNum.getTag();
                }
                showProgressToast(this);
                foodorderbuy(payremarks,tableware_num);
                break;
        }
    }

    @BindView(R.id.tvAddress2)
    TextView tvAddress2;
    @BindView(R.id.tvPhone2)
    EditText tvPhone2;
    @BindView(R.id.rlayAddress2) RelativeLayout rlayAddress2;
    @BindView(R.id.tvTimeStatus) TextView tvTimeStatus;

    /**
     * A non-null address becomes the current one and fills the row. Null hides the fields as
     * INVISIBLE, keeping their space, shows the add prompt and leaves the previous address and
     * addressid unchanged.
     */
    void setAddress(Address address){
        if(address != null){
            this.address = address;
            addressid = address.getId();

            // The shown address is the location part followed directly by the detail part, with no
            // separator.
            String address1 = address.getLocation_address() + address.getDetailaddress();
            String name = address.getOrdername();
            String phone = address.getMobile();

            tvAddress.setText(address1);
            tvName.setText(name);
            tvPhone.setText(phone);

            tvAddress.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
        }else {
            tvAddress.setVisibility(View.INVISIBLE);
            tvName.setVisibility(View.INVISIBLE);
            tvPhone.setVisibility(View.INVISIBLE);

            tvAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each reply carries a success flag, a request type and a parameter map holding the parsed
     * "jsonBean". When the flag is false no fields change and only the progress indicator is
     * hidden.
     */
    @Override
    public void result(Object... objects) {
        boolean flag = (boolean) objects[0];
        int type = (int) objects[1];

        if(flag){
            Map<String, Object> params = (Map<String, Object>) objects[2];

            switch (type){
                // Type 1 answers foodordercartbuy and type 6 foodcountOrder. They refresh the goods,
                // fees, discounts, coupons, address and time for the current mode.
                case 6://选优惠券后重新计算
                case 1://点餐订单确定
                    if(params != null && params.size() != 0){
                        JsonBean jsonBean = (JsonBean) params.get("jsonBean");
                        if(jsonBean != null && "0".equals(jsonBean.getCode())){
                            String data = jsonBean.getData();
                            if(!TextUtils.isEmpty(data)){
                                Gson gson = new Gson();
                                // The reply data is parsed with Gson. The code reads getShop()
                                // below without a null check, so the reply must contain a shop.
                                FoodOrderCartBuy cartBuy = gson.fromJson(data, FoodOrderCartBuy.class);

                                String time = "大约" + cartBuy.getService_time() + "送达";
                                self_access_phone = cartBuy.getSelf_access_phone();
                                String self_access_time = cartBuy.getSelf_access_time();
                                String storename = cartBuy.getShop().getStore_name();
                                ArrayList<FoodOrderCartBuy.WareBean> bean = cartBuy.getWare();
                                // When the reply has no ware list, the goods shown earlier stay in
                                // place.
                                if(bean != null){
                                    mAdapter.refresh(bean);
                                }
                                String packingfee = getString(R.string.str_yuan_symbol) + cartBuy.getPackingfee();
                                String transportation_cost = getString(R.string.str_yuan_symbol) + cartBuy.getTransportation_cost();

                                // Each of the three discount rows appears only when its value is
                                // non-empty and not "0". For example, reduce_money "5" shows the
                                // symbol, a minus sign and 5.
                                String reduce_money = cartBuy.getReduce_money();
                                if(!TextUtils.isEmpty(reduce_money) && !"0".equals(reduce_money)){
                                    rlayMJ.setVisibility(View.VISIBLE);
                                    tvMJMoney.setText(getString(R.string.str_yuan_symbol) +"-"+ reduce_money);
                                }else {
                                    rlayMJ.setVisibility(View.GONE);
                                }

                                String shop_new_people_discount = cartBuy.getShop_new_people_discount();
                                if(!TextUtils.isEmpty(shop_new_people_discount) && !"0".equals(shop_new_people_discount)){
                                    rlayMDXR.setVisibility(View.VISIBLE);
                                    tvMDXRMoney.setText(getString(R.string.str_yuan_symbol) +"-"+ shop_new_people_discount);
                                }else {
                                    rlayMDXR.setVisibility(View.GONE);
                                }

                                String platform_new_people_discount = cartBuy.getPlatform_new_people_discount();
                                if(!TextUtils.isEmpty(platform_new_people_discount) && !"0".equals(platform_new_people_discount)){
                                    rlayPTXR.setVisibility(View.VISIBLE);
                                    tvPTXRMoney.setText(getString(R.string.str_yuan_symbol) +"-"+ platform_new_people_discount);
                                }else {
                                    rlayPTXR.setVisibility(View.GONE);
                                }

                                // Replaced on every reply, so a reply without coupons disables the
                                // coupon dialog.
                                couponsList = cartBuy.getCouponsList();
                                String coupon_cost = cartBuy.getCoupon_cost();
                                String coupon_cost2 = "暂无可用";
                                // An empty or "0" coupon cost shows the no-coupon text instead of
                                // an amount.
                                if(!TextUtils.isEmpty(coupon_cost) && !"0".equals(coupon_cost)){//该字段不为空 则代表有优惠券
                                    coupon_cost2 = getString(R.string.str_yuan_symbol)+coupon_cost;
                                }
                                String discount = cartBuy.getTotal_cost();
                                String sumcost = cartBuy.getSumcost();

                                tvStoreName.setText(storename);
                                tvBZFree.setText(packingfee);
                                tvPSFree.setText(transportation_cost);
                                tvYHVal.setText(coupon_cost2);
                                tvJSPrice.setText(sumcost);
                                tvTotalPrice.setText(getString(R.string.str_yuan_symbol)+sumcost);

                                // The total discount is total_cost minus sumcost, and empty values
                                // count as 0. For example, "50" and "42" give a discount of 8.
                                // Text that is not a number makes parseDouble throw.
                                double dis2 = 0;
                                double sum = 0;
                                if(!TextUtils.isEmpty(discount)){
                                    dis2 = Double.parseDouble(discount);
                                }
                                if(!TextUtils.isEmpty(sumcost)){
                                    sum = Double.parseDouble(sumcost);
                                }
                                String total_dis = getString(R.string.str_yuan_symbol) + Arithmetic.sub(dis2,sum);

                                tvYHPrice.setText(total_dis);//优惠
                                tvTotalYH.setText(total_dis);//优惠

                                // A reply without an address keeps the one chosen earlier.
                                if(cartBuy.getAddress() != null){
                                    address = cartBuy.getAddress();
                                }

                                // The mode is read from which row is visible; the tabs switch it
                                // together with self_promotion. In delivery mode the address row
                                // is refilled and service_time becomes the appointed delivery
                                // time.
                                if(rlayAddress.getVisibility() == View.VISIBLE){
                                    setAddress(address);

                                    tvTime.setText(time);
                                    tvTime.setTextColor(Color.parseColor("#C73128"));

                                    appoint_distribution_time = cartBuy.getService_time();
                                }else {
                                    // In pickup mode the shop's address is built from province,
                                    // city, district and position. The phone field is reset to the
                                    // server value on every refresh, so edits typed earlier are
                                    // overwritten.
                                    addressid = "";
                                    String address2 = cartBuy.getShop().getProvince() + cartBuy.getShop().getCity()
                                            + cartBuy.getShop().getDistrict() + cartBuy.getShop().getCompany_position();
                                    tvAddress2.setText(address2);
                                    tvPhone2.setText(self_access_phone);
                                    tvTime.setText(self_access_time);
                                    tvTime.setTextColor(Color.parseColor("#303030"));

                                    appoint_self_access_time = self_access_time;
                                }
                            }
                        }
                    }
                    break;
                // On success the server data is the order reference passed to payment, along with
                // the shown payable amount. Any other code shows the server message in a popup
                // whose callback does nothing.
                case 5://点餐提交订单
                    if(params != null && params.size() != 0){
                        JsonBean jsonBean = (JsonBean) params.get("jsonBean");
                        if(jsonBean != null){
                            if("0".equals(jsonBean.getCode())){
                                String order_url = jsonBean.getData();
                                //去付款
                                PayListActivity.startActivity(this,tvJSPrice.getText().toString(),order_url,false,false,true,shop_url);
                            }else {
                                String msg_0 = jsonBean.getMsg();

                                new HintAppPopup(this, new HintAppPopup.ITextPopCallBack() {
                                    @Override
                                    public void popupCallBack(String value) {
                                    }
                                },"温馨提示",msg_0+"",null,"确认").showPopupWindow();
                            }
                        }
                    }
                    break;
            }
        }
        // Runs for every reply, including failed ones and types not handled above, so the
        // indicator never stays on.
        hideProgressToast();
    }

    /**
     * Request 2 with result 11 brings back the remark text. Request 1 with result 11 brings a
     * chosen address and refetches the order, and request 1 with result 111 only refetches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 2 && resultCode == 11){
            if(data != null){
                String value = data.getStringExtra("value");

                tvBZ.setText(value);
            }
        }else if(requestCode == 1 && resultCode == 11){//选择地址
            if(data != null){
                // This local address shadows the field, and setAddress copies it in. A null extra
                // hides the address fields, and the refetch still runs.
                Address address = (Address) data.getSerializableExtra("address");

                setAddress(address);

                showProgressToast(this);
                foodordercartbuy();
            }
        }else if(requestCode == 1 && resultCode == 111){
            showProgressToast(this);
            foodordercartbuy();
        }

        // The super call comes after the handling above, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
