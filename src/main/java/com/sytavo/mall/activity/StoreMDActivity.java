/*
 * Runs a pay-at-store checkout. The user enters a spend total and, optionally, an extra amount;
 * the screen estimates a points deduction from the shop's rate and the user's point balance.
 * Picking coupons sends the amounts to the server, and the server's figures replace the local
 * estimate. Submitting calls userPay, launches a payment SDK with the returned paydata, then polls
 * checkofflineorderpay until success or until retries run out. All four requests report back
 * through result(), which tells them apart by type code. They share state through
 * moneyFlag/money2Flag, the tags on tvQuan and tvSubmit, orderNo and queryNum.
 */
package com.sytavo.mall.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOrder;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.impl.OrderImpl;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.bean.CountCoupon;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.bean.ShopMoneyRate;
import com.sytavo.mall.bean.qjsh.QuanBean;
import com.sytavo.mall.utils.AnimationUtil;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.HintAppPopup;
import com.unionpay.UPPayAssistEx;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IHttpResult so that getShopMoneyRate, userPay, countCoupon and checkofflineorderpay
 * all answer through result(), keyed by types 1, 2, 5 and 10.
 */
public class StoreMDActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.rlay2)
    RelativeLayout rlay2;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etMoney2)
    EditText etMoney2;
    @BindView(R.id.tvNum)
    TextView tvNum;// 金豆数
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tvQuan)
    TextView tvQuan;// 优惠券抵扣
    @BindView(R.id.rlay1)
    RelativeLayout rlay1;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;// 应付额
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.llayQuan)
    LinearLayout llayQuan;
    @BindView(R.id.rvQuan)
    RecyclerView rvQuan;

    /**
     * Read from the launch intent in init; it is sent with every store request.
     */
    String shop_url = "";
    @BindView(R.id.radioWxPay)
    RadioButton radioWxPay;
    @BindView(R.id.radioAlipay)
    RadioButton radioAlipay;
    /**
     * Set on submit from the checked radio button; if none of the three listed buttons matches, it
     * keeps its previous value, starting at 0.
     */
    int payType;

    /**
     * Only payAliPay and payCloudQuickPay set this; onRestart reads it once and clears it, so
     * returning from those apps asks the user about the payment exactly once.
     */
    boolean isShowPayHint = false;
    /**
     * Holds the tapped coupon row between the countCoupon request and its reply; the reply applies
     * the check toggle to that row and resets this to -1.
     */
    int sbIndex = -1;//选中状态改变
    BaseRecyclerAdapter<QuanBean.QuanBeanItem> quanAdapter = null;
    /**
     * Only the handler decrements this and nothing resets it. After the first failed status reply,
     * up to 6 more queries run, 2 s apart, before the screen gives up.
     */
    int queryNum = 6;//剩余查询次数
    /**
     * Compared with == against the newly parsed amount, so re-entrant watcher calls that leave the
     * value unchanged return early without clearing the chosen coupons.
     */
    double moneyFlag = 0;//用于比对消费总额是否改变
    double money2Flag = 0;//用于比对让利额是否改变
    /**
     * Written by countCoupon before the request goes out, so the type 5 reply can copy it into
     * tvQuan's tag, which submit sends.
     */
    String coupon_ids = "";
    /**
     * Filled from the type 2 reply and sent by every status query.
     */
    String orderNo = "";//查询支付状态使用的订单号
    /**
     * Null until the type 1 reply; the price methods treat null as a rate of 0, which means no
     * points deduction.
     */
    ShopMoneyRate shopMoneyRate = null;//店铺费率

    /**
     * Starts the screen for a result with request code 1, passing the shop identifier as the
     * "shop_url" extra.
     */
    public static final void startActivity(Activity activity, String shop_url) {
        Intent intent = new Intent(activity, StoreMDActivity.class);
        intent.putExtra("shop_url", shop_url);
        activity.startActivityForResult(intent, 1);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (queryNum > 0) {
                Logger.i("checkPayResult", queryNum);
                // The query is sent before the decrement. With queryNum at 1, one last query runs
                // and the next failure goes to the else branch.
                checkofflineorderpay();
                queryNum -= 1;
            } else {
                ToastUtil.getToastUtil().showToast(StoreMDActivity.this, "买单失败");
                finish();
                hideProgressToast();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_md);
        // Views must be bound before init, because init uses them straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // Paired with the unregister in onDestroy; messageEventBus gets payment results only while
        // registered.
        EventBus.getDefault().register(this);
        tvTitle.setText("买单");
        tvLeft.setVisibility(View.VISIBLE);
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);

        // Toggling shows or hides the extra-amount row. Unchecking clears etMoney2, and the clear
        // triggers calPrice2 through its watcher. calPrice(null) skips the decimal trim and
        // returns early if the total equals moneyFlag.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rlay2.setVisibility(View.VISIBLE);
                } else {
                    rlay2.setVisibility(View.GONE);
                    etMoney2.setText("");
                }

                calPrice(null);
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit of the total goes through calPrice. A trim done inside calPrice fires
                // this watcher again before the outer call finishes.
                calPrice(editable);
            }
        });

        etMoney2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit of the extra amount goes through calPrice2, which can also re-enter
                // through setText or delete.
                calPrice2(editable);
            }
        });

        rvQuan.setHasFixedSize(true);
        rvQuan.setLayoutManager(new LinearLayoutManager(this));
        // The divider is transparent, so it only adds 10dp of spacing between coupon cards.
        rvQuan.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(android.R.color.transparent))
                .sizeResId(R.dimen.dp_10).build());
        // Binds each coupon card. isOpen controls whether the rule text is expanded, and isCheck
        // controls the check icon. Both flags live on the list items, so any change needs a
        // notifyDataSetChanged to show.
        quanAdapter = new BaseRecyclerAdapter<QuanBean.QuanBeanItem>(R.layout.item_chice_quan) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, QuanBean.QuanBeanItem model, int position) {
                TextView tvMoneyHint = (TextView) holder.findViewById(R.id.tvMoneyHint);//券额度提示
                TextView tvDisHint = (TextView) holder.findViewById(R.id.tvDisHint);//券额抵扣提示
                TextView tvUsePoint = (TextView) holder.findViewById(R.id.tvUsePoint);
                TextView tvUseMoney = (TextView) holder.findViewById(R.id.tvUseMoney);
                TextView tvPrice = (TextView) holder.findViewById(R.id.tvPrice);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                ImageView ivArrow = (ImageView) holder.findViewById(R.id.ivArrow);
                TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
                RelativeLayout rlayHead = (RelativeLayout) holder.findViewById(R.id.rlayHead);
                View lineView = holder.findViewById(R.id.line);
                TextView tvHine = (TextView) holder.findViewById(R.id.tvHine);
                RelativeLayout rlayHint = (RelativeLayout) holder.findViewById(R.id.rlayHint);
                TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                ImageView ivCheck = (ImageView) holder.findViewById(R.id.ivCheck);
                ImageView ivFlag = (ImageView) holder.findViewById(R.id.ivFlag);
                ivCheck.setVisibility(View.VISIBLE);
                ivFlag.setVisibility(View.VISIBLE);

                int flagIcon = 0;
                // get_type picks the corner flag icon; any other value leaves flagIcon at 0.
                switch (model.getGet_type()) {
                    case 1:
                        flagIcon = R.mipmap.yh_mfd;
                        break;
                    case 2://见单抵
                        flagIcon = R.mipmap.yh_jdd;
                        break;
                    case 3://分享得
                        flagIcon = R.mipmap.yh_fxd;
                        break;
                    case 4://购买得
                        flagIcon = R.mipmap.yh_gmd;
                        break;
                }
                ivFlag.setImageResource(flagIcon);

                if (model.isOpen()) {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt);
                    lineView.setVisibility(View.VISIBLE);
                    rlayHint.setVisibility(View.VISIBLE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_top_l_r_bg);
                } else {
                    ivArrow.setImageResource(R.mipmap.jjs_sjt_bottom);
                    lineView.setVisibility(View.GONE);
                    rlayHint.setVisibility(View.GONE);
                    rlayHead.setBackgroundResource(R.drawable.shape_color_white_8dp_bg);
                }


                String price = "";
                String card_type = model.getCard_type();
                String reduce_cost = model.getReduce_cost();
                String discount = model.getDiscount();
                // card_type decides which hint label is shown and whether the displayed amount is
                // reduce_cost or discount. Other types leave price empty and keep the hint
                // visibility the recycled row already had.
                switch (card_type) {
                    case "1"://满减
                        tvMoneyHint.setVisibility(View.VISIBLE);
                        tvDisHint.setVisibility(View.GONE);
                        price = reduce_cost;
                        break;
                    case "3"://抵扣
                        tvMoneyHint.setVisibility(View.GONE);
                        tvDisHint.setVisibility(View.VISIBLE);
                        price = discount;
                        break;
                    case "7"://兑换
                        tvMoneyHint.setVisibility(View.VISIBLE);
                        tvDisHint.setVisibility(View.GONE);
                        price = reduce_cost;
                        break;
                }

                // The type label shows only for items with a non-empty coupon_id.
                if (TextUtils.isEmpty(model.getCoupon_id())) {
                    tvType.setVisibility(View.GONE);
                } else {
                    tvType.setVisibility(View.VISIBLE);
                }

                tvPrice.setText(price);

                // coupon_type 0 hides both cost labels, 1 shows the required golden-bean count,
                // and 2 shows the purchase price with the currency symbol. Other values keep
                // whatever the recycled row showed.
                switch (model.getCoupon_type()) {
                    case 0:
                        tvUsePoint.setVisibility(View.GONE);
                        tvUseMoney.setVisibility(View.GONE);
                        break;
                    case 1://金豆兑换
                        tvUsePoint.setVisibility(View.VISIBLE);
                        tvUseMoney.setVisibility(View.GONE);
                        tvUsePoint.setText(model.getGolden_beans_num() + "");
                        break;
                    case 2://购买
                        tvUsePoint.setVisibility(View.GONE);
                        tvUseMoney.setVisibility(View.VISIBLE);
                        tvUseMoney.setText(getString(R.string.str_yuan_symbol) + model.getPrice());
                        break;
                }

                if (model.isCheck()) {
                    ivCheck.setImageResource(R.mipmap.xuanzhong_sc);
                } else {
                    ivCheck.setImageResource(R.mipmap.edit_hui);
                }

                // The rule description is rendered as HTML markup.
                tvHine.setText(Html.fromHtml(model.getRule_description() + ""));
                tvName.setText(model.getTitle() + "");
                tvTime.setText("有效期至：" + model.getEndtime());
                // The text is always set, but the row shows it only when an end time exists.
                if (!TextUtils.isEmpty(model.getEndtime())) {
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }

                // The position is kept in the tag so the listener can find its item. Tapping the
                // arrow flips isOpen on that item and redraws the whole list.
                ivArrow.setTag(position);
                ivArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getTag() == null) {
                            return;
                        }

                        int mPos = (int) view.getTag();
                        boolean isOpen = quanAdapter.mList.get(mPos).isOpen();
                        quanAdapter.mList.get(mPos).setOpen(!isOpen);
                        quanAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rvQuan.setAdapter(quanAdapter);


        // A Gson round-trip copies the list, so the tapped item's check is flipped only on the
        // copy. The visible list changes only after the server accepts the selection in the type 5
        // reply. The ids of all checked items in the copy are sent, including the tapped one.
        quanAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                sbIndex = position;
                Gson gson = new Gson();
                String json = gson.toJson(quanAdapter.mList);
                ArrayList<QuanBean.QuanBeanItem> list = gson.fromJson(json, new TypeToken<ArrayList<QuanBean.QuanBeanItem>>() {
                }.getType());
                StringBuffer idBuff = new StringBuffer();
                boolean check_ = list.get(position).isCheck();
                list.get(position).setCheck(!check_);
                // Example: ids 3 and 7 checked in the copy gives "3,7,", which the next step trims
                // to "3,7"; with nothing checked, ids stays empty.
                for (QuanBean.QuanBeanItem quanBeanItem : list) {
                    if (quanBeanItem.isCheck()) {
                        idBuff.append(quanBeanItem.getId());
                        idBuff.append(",");
                    }
                }

                String ids = idBuff.toString();
                if (!TextUtils.isEmpty(ids) && ids.contains(",")) {
                    ids = ids.substring(0, ids.length() - 1);
                }

                // Empty amount fields are sent as "0", so the server always receives a number.
                String etMoneyTemp = etMoney.getText().toString();
                if (TextUtils.isEmpty(etMoneyTemp)) {
                    etMoneyTemp = "0";
                }

                String etMoney2Temp = etMoney2.getText().toString();
                if (TextUtils.isEmpty(etMoney2Temp)) {
                    etMoney2Temp = "0";
                }

                showProgressToast(StoreMDActivity.this);
                countCoupon(etMoneyTemp, etMoney2Temp, ids);
            }
        });

        // The shop rate and coupon list are fetched once at startup; the progress toast is hidden
        // by the type 1 branch of result or by its failure path.
        shop_url = getIntent().getStringExtra("shop_url");
        showProgressToast(this);
        getShopMoneyRate();
    }

    @Override
    protected void onRestart() {
        // Runs when the user comes back from an external payment app launched by payAliPay or
        // payCloudQuickPay. The popup's callback shows progress and starts a status query, and a
        // failed reply then falls into handler polling. The flag is cleared at once so later
        // restarts show no popup.
        if (isShowPayHint) {
            new HintAppPopup(this, new HintAppPopup.ITextPopCallBack() {
                @Override
                public void popupCallBack(String data) {
                    showProgressToast(StoreMDActivity.this, "获取支付状态..");
                    checkofflineorderpay();
                }
            }, "订单支付", "订单支付成功？", "取消", "确定").showPopupWindow();
            isShowPayHint = false;
        }
        super.onRestart();
    }

    /**
     * 根据消费总额计算金豆抵扣和应付金额
     */
    private void calPrice(Editable editable) {
        // An empty, ".", or non-positive total disables submit, zeroes the shown figures and
        // resets moneyFlag, so the next valid entry is always recalculated.
        String etMoneyTemp = etMoney.getText().toString();
        if (TextUtils.isEmpty(etMoneyTemp) || ".".equals(etMoneyTemp)
                || Double.parseDouble(etMoneyTemp) <= 0) {

            tvSubmit.setBackgroundResource(R.drawable.shape_color_969a90_27dp);
            tvSubmit.setEnabled(false);
            tvSubmit.setTextColor(getResources().getColor(R.color.white));

            tvNum.setText("0");
            tvPayMoney.setText("0");
            moneyFlag = 0;
            return;
        }

        // Cuts input to two decimals by removing one character after the second decimal place. For
        // "12.345", index is 2 and 6-2-1=3>2, so the "5" is deleted. The delete re-enters this
        // method through the watcher with "12.34", so a pasted "12.3456" is cut one step at a
        // time. Without an Editable (from the checkbox) no trim happens.
        int index = etMoneyTemp.indexOf(".");
        if (index > 0 && etMoneyTemp.length() - index - 1 > 2 && editable != null) {
            editable.delete(index + 3, index + 4);
        }

        // The text is parsed again because the trim, or the nested call it set off, may have
        // changed it; after a nested call, moneyFlag already matches and the outer call returns.
        double money = Double.parseDouble(etMoney.getText().toString());
        if (moneyFlag == money) {
            return;
        }

        // A changed total clears any chosen coupon, including tvQuan's tag, which holds the ids
        // submit sends. The toast asks the user to pick coupons again.
        if (!TextUtils.isEmpty(tvQuan.getText().toString())) {
            ToastUtil.getToastUtil().showToast(getApplicationContext(), "消费金额发生变化，请重新选择优惠券");
            tvQuan.setText("");
            tvQuan.setTag(null);
            if (quanAdapter.mList != null) {
                for (QuanBean.QuanBeanItem quanBeanItem : quanAdapter.mList) {
                    quanBeanItem.setCheck(false);
                }
                quanAdapter.notifyDataSetChanged();
            }
        }
        moneyFlag = money;//赋于消费总额副本

        double money2 = 0;
        String etMoney2Temp = etMoney2.getText().toString();
        // The extra amount counts only while the checkbox is ticked, and it is capped at the
        // total. The capping setText also fires calPrice2.
        if (!TextUtils.isEmpty(etMoney2Temp) && !".".equals(etMoney2Temp) && checkBox.isChecked()) {
            money2 = Double.parseDouble(etMoney2Temp);
            if (money2 > money) {
                etMoney2.setText(money + "");
                money2 = money;
            }
        }

        // The deduction is min(points, (total - extra) * rate / 100). The extra amount is then
        // added back, so it is never reduced by points. Example: total 100, extra 20, rate 10:
        // base 80, cap 8; with 5 points the deduction is 5 and the payable is 80 - 5 + 20 = 95.
        money = Arithmetic.sub(money, money2);
        int money_rate = shopMoneyRate != null ? shopMoneyRate.getMoney_rate() : 0;
        double tem = Arithmetic.div(money_rate * 1.0, 100);
        double mulMoney = Arithmetic.mul(money, tem, 2);

        // The point balance comes as a string from the app-level user info; an empty value or "0"
        // counts as no points.
        String num = BaseApplication.getInstance().userInfo.getUser().getPoint();
        double number = 0;
        if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
            number = Double.parseDouble(num);
        }

        if (number < mulMoney) {
            mulMoney = number;
        }
        number = mulMoney;

        double money0 = Arithmetic.sub(money, number);

        tvNum.setText(number + "");
        money0 = Arithmetic.add(money0, money2);
        tvPayMoney.setText(money0 + "");
        // The payable amount is kept as a Double in the tag; a type 5 reply replaces it with the
        // server's pay_cost string.
        tvSubmit.setTag(money0);


        tvSubmit.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_25dp);
        tvSubmit.setTextColor(getResources().getColor(R.color.color_775823));
        tvSubmit.setEnabled(true);
    }

    /**
     * Same pricing as calPrice, driven by the extra amount. Unlike calPrice, it neither enables
     * nor disables submit and ignores the checkbox state.
     */
    private void calPrice2(Editable editable) {
        String etMoney2Temp = etMoney2.getText().toString();

        // Treats an empty, ".", or non-positive extra amount as 0 and still recalculates, so
        // clearing the field restores the price without the extra amount.
        if (TextUtils.isEmpty(etMoney2Temp) || ".".equals(etMoney2Temp)
                || Double.parseDouble(etMoney2Temp) <= 0) {


            etMoney2Temp = etMoney2.getText().toString();
            double money2 = Double.parseDouble(TextUtils.isEmpty(etMoney2Temp) || ".".equals(etMoney2Temp) ? "0" : etMoney2Temp);

            String money1Temp = etMoney.getText().toString();
            double money1 = 0;
            if (!TextUtils.isEmpty(money1Temp) && !".".equals(money1Temp)) {
                money1 = Double.parseDouble(money1Temp);
            }

            // Example: total 50 with 80 typed sets the field to "50.0", which re-enters this
            // method through the watcher with the capped value.
            if (money2 > money1) {
                etMoney2.setText(money1 + "");
                money2 = money1;
            }

            // Returns early when the extra amount is unchanged, so coupons are not cleared and the
            // toast does not show again.
            if (money2Flag == money2) {
                return;
            }

            if (!TextUtils.isEmpty(tvQuan.getText().toString())) {
                ToastUtil.getToastUtil().showToast(getApplicationContext(), "消费金额发生变化，请重新选择优惠券");
                tvQuan.setText("");
                tvQuan.setTag(null);
                if (quanAdapter.mList != null) {
                    for (QuanBean.QuanBeanItem quanBeanItem : quanAdapter.mList) {
                        quanBeanItem.setCheck(false);
                    }
                    quanAdapter.notifyDataSetChanged();
                }
            }
            money2Flag = money2;//赋于让利额副本

            double money = 0;
            money = Arithmetic.sub(money1, money2);
            int money_rate = shopMoneyRate != null ? shopMoneyRate.getMoney_rate() : 0;
            double tem = Arithmetic.div(money_rate * 1.0, 100);
            double mulMoney = Arithmetic.mul(money, tem, 2);

            String num = BaseApplication.getInstance().userInfo.getUser().getPoint();
            double number = 0;
            if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
                number = Double.parseDouble(num);
            }

            if (number < mulMoney) {
                mulMoney = number;
            }
            number = mulMoney;

            double money0 = Arithmetic.sub(money, number);

            tvNum.setText(number + "");
            money0 = Arithmetic.add(money0, money2);
            tvPayMoney.setText(money0 + "");
            tvSubmit.setTag(money0);

            return;
        }

        int index = etMoney2Temp.indexOf(".");
        // Same two-decimal trim as calPrice, using the Editable passed in by the watcher.
        if (index > 0 && etMoney2Temp.length() - index - 1 > 2) {
            editable.delete(index + 3, index + 4);
        }

        double money2 = Double.parseDouble(etMoney2.getText().toString());

        String money1Temp = etMoney.getText().toString();
        double money1 = 0;
        if (!TextUtils.isEmpty(money1Temp) && !".".equals(money1Temp)) {
            money1 = Double.parseDouble(money1Temp);
        }

        // The extra amount can never exceed the total; an empty total counts as 0 and forces the
        // extra amount to 0.
        if (money2 > money1) {
            etMoney2.setText(money1 + "");
            money2 = money1;
        }

        if (money2Flag == money2) {
            return;
        }

        if (!TextUtils.isEmpty(tvQuan.getText().toString())) {
            ToastUtil.getToastUtil().showToast(getApplicationContext(), "消费金额发生变化，请重新选择优惠券");
            tvQuan.setText("");
            tvQuan.setTag(null);
            if (quanAdapter.mList != null) {
                for (QuanBean.QuanBeanItem quanBeanItem : quanAdapter.mList) {
                    quanBeanItem.setCheck(false);
                }
                quanAdapter.notifyDataSetChanged();
            }
        }
        money2Flag = money2;//赋于让利额副本

        double money = Arithmetic.sub(money1, money2);
        int money_rate = shopMoneyRate != null ? shopMoneyRate.getMoney_rate() : 0;
        double tem = Arithmetic.div(money_rate * 1.0, 100);

        double mulMoney = Arithmetic.mul(money, tem, 2);

        String num = BaseApplication.getInstance().userInfo.getUser().getPoint();
        double number = 0;
        if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
            number = Double.parseDouble(num);
        }

        if (number < mulMoney) {
            mulMoney = number;
        }
        number = mulMoney;

        double money0 = Arithmetic.sub(money, number);
        tvNum.setText(number + "");
        money0 = Arithmetic.add(money0, money2);
        tvPayMoney.setText(money0 + "");
        tvSubmit.setTag(money0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending poll messages so no status query or finish() runs after the screen is
        // destroyed.
        if (handler != null) {
            handler.removeMessages(1);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取店铺费率
     */
    public void getShopMoneyRate() {
        // The reply comes back as type 1 and fills the shop name, rate label and coupon list.
        IStore store = new StoreImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        store.getShopMoneyRate(this, params, this);
    }

    /**
     * The reply comes back as type 2. cost and additional are sent as the raw field text, and
     * coupon_ids as accepted by the last successful countCoupon.
     */
    public void userPay(String cost, String paymethod, String additional, String coupon_ids) {
        IStore store = new StoreImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        params.put("cost", cost);
        params.put("paymethod", paymethod);
        params.put("additional", additional);
        params.put("coupon_ids", coupon_ids);
        store.userPay(this, params, this);
    }

    /**
     * 计算优惠
     */
    public void countCoupon(String cost, String additional, String coupon_ids) {
        // Saved before the request because the type 5 reply copies it into tvQuan's tag only if
        // the server accepts the selection.
        this.coupon_ids = coupon_ids;
        IStore store = new StoreImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shop_url", shop_url);
        params.put("cost", cost);
        params.put("additional", additional);
        params.put("coupon_ids", coupon_ids);
        store.countCoupon(this, params, this);
    }

    /**
     * 查看订单支付接口
     */
    private void checkofflineorderpay() {
        // Queries the order saved by the type 2 reply; the answer comes back as type 10.
        IOrder order = new OrderImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("orderno", orderNo);
        order.checkofflineorderpay(StoreMDActivity.this, params, this);
    }

    /**
     * Tapping the llayQuan overlay closes the coupon layer. Tapping the coupon row opens it only
     * if a total was entered and coupons were loaded.
     */
    @OnClick({R.id.llayQuan, R.id.tvLeft, R.id.tvSubmit, R.id.tvQuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llayQuan:
                showAnimLay(false);
                break;
            case R.id.tvQuan:
            case R.id.tv66:
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "请输入消费总额");
                    return;
                }

                if (quanAdapter.mList == null || quanAdapter.mList.size() == 0) {
                    return;
                }

                showAnimLay(true);
                break;
            case R.id.tvLeft:
                onBackPressed();
                break;
            case R.id.tvSubmit:
                // Each known radio button gets its payment method code; the server's reply code,
                // not this value, picks which SDK path runs.
                int checkedID = radioGroup.getCheckedRadioButtonId();
                switch (checkedID) {
                    case R.id.radioWxPay:
                        payType = 12;
                        break;
                    case R.id.radioAlipay:
                        payType = 9;
                        break;
                    case R.id.radioCloudQuickPay:
                        payType = 11;
                        break;
                }

                String cost = etMoney.getText().toString();
                String additional = "0";
                // Sends "0" as the extra amount unless the checkbox is ticked.
                if (checkBox.isChecked()) {
                    additional = etMoney2.getText().toString();
                }
                showProgressToast(this);

                String tagIds = "";
                // The tag holds only ids confirmed by a successful type 5 reply; any amount change
                // clears it, so stale selections are never submitted.
                if (tvQuan.getTag() != null) {
                    tagIds = (String) tvQuan.getTag();
                }

                userPay(cost, String.valueOf(payType), additional, tagIds);
                break;
        }
    }

    /**
     * The visibility checks make repeat calls no-ops. Opening the coupon layer relabels the submit
     * button and hides tv; closing undoes both.
     */
    private void showAnimLay(boolean isShow) {
        if (isShow) {
            if (llayQuan.getVisibility() == View.VISIBLE) {
                return;
            }

            AnimationUtil.fadeIn(llayQuan);
            llayQuan.setVisibility(View.VISIBLE);
            tvSubmit.setText("完成");
            tv.setVisibility(View.GONE);
        } else {
            if (llayQuan.getVisibility() == View.GONE) {
                return;
            }

            llayQuan.setVisibility(View.GONE);
            AnimationUtil.fadeOut(llayQuan);
            tvSubmit.setText("结算");
            tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // With the coupon layer open, the first back press only closes it.
        if (llayQuan.getVisibility() == View.VISIBLE) {
            showAnimLay(false);
        } else {
            finish();
        }
    }

    @Override
    public void result(Object... objects) {
        boolean isSuccess = (boolean) objects[0];
        int resultType = (int) objects[1];
        if (isSuccess) {
            Map<String, ?> map = (Map<String, ?>) objects[2];
            JsonBean jsonBean = null;
            switch (resultType) {
                /*获取店铺费率*/
                case 1:
                    if (map == null || map.size() == 0) {
                        hideProgressToast();
                        break;
                    }

                    // With no rate object, the screen keeps a null rate, and the price methods
                    // then deduct no points.
                    shopMoneyRate = (ShopMoneyRate) map.get("shopMoneyRate");
                    if (shopMoneyRate == null) {
                        hideProgressToast();
                        break;
                    }
                    String num = "金豆抵扣" + shopMoneyRate.getMoney_rate() + "%";
                    String shop_name = shopMoneyRate.getStore_name();
                    tvStoreName.setText(shop_name);
                    tv2.setText(num);
                    // The hint says whether coupons exist; with no coupons, tapping tvQuan never
                    // opens the layer because the adapter list stays empty.
                    ArrayList<QuanBean.QuanBeanItem> coupon_list = shopMoneyRate.getCoupon_list();
                    if (coupon_list == null || coupon_list.size() == 0) {
                        tvQuan.setHint("暂无优惠券");
                        hideProgressToast();
                        break;
                    }
                    quanAdapter.refresh(coupon_list);
                    tvQuan.setHint("选择优惠券");
                    hideProgressToast();
                    break;
                /*买单*/
                case 2:
                    if (map == null || map.size() == 0) {
                        hideProgressToast();
                        break;
                    }
                    jsonBean = (JsonBean) map.get("jsonBean");
                    String payType = jsonBean.getCode();
                    // data is a JSON string carrying paydata and orderno. An empty data field
                    // means no payment can start, so the server's message is shown instead.
                    String markToInt = jsonBean.getData();
                    if (TextUtils.isEmpty(markToInt)) {
                        ToastUtil.getToastUtil().showToast(getApplicationContext(), jsonBean.getMsg());
                        hideProgressToast();
                        break;
                    }

                    String paydata = "";
                    try {
                        JSONObject object = new JSONObject(markToInt);
                        if (!object.isNull("paydata")) {
                            paydata = object.getString("paydata");
                        }
                        if (!object.isNull("orderno")) {
                            orderNo = object.getString("orderno");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The reply code picks the SDK call, and empty paydata skips the launch. Code
                    // "2" does nothing more, and unknown codes show the server message.
                    switch (payType == null ? "" : payType) {
                        case "9"://支付宝
                            if (!TextUtils.isEmpty(paydata)) {
                                payAliPay(paydata);
                            }
                            break;
                        case "10"://微信
                            if (!TextUtils.isEmpty(paydata)) {
                                payWX(paydata);
                            }
                            break;
                        case "11"://银联支付
                            if (!TextUtils.isEmpty(paydata)) {
                                payCloudQuickPay(paydata);
                            }
                            break;
                        case "12"://银联微信支付
                            if (!TextUtils.isEmpty(paydata)) {
                                payWX(paydata);
                            }
                            break;
                        case "2"://银联一码付

                            break;
                        default:
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), jsonBean.getMsg());
                            break;
                    }

                    hideProgressToast();
                    break;
                /*计算优惠*/
                case 5:
                    if (map == null || map.size() == 0) {
                        hideProgressToast();
                        break;
                    }
                    jsonBean = (JsonBean) map.get("jsonBean");
                    // Code "0" means the server accepted the selection: its points, payable and
                    // coupon amount replace the local estimate, and tvQuan's tag now holds the
                    // submitted ids.
                    if ("0".equals(jsonBean.getCode())) {
                        CountCoupon countCoupon = (CountCoupon) map.get("countCoupon");
                        tvNum.setText("" + countCoupon.getPoint());
                        String pay_cost = countCoupon.getPay_cost();
                        tvPayMoney.setText(pay_cost);
                        tvSubmit.setTag(pay_cost);

                        String coupon_cost = countCoupon.getCoupon_cost();
                        tvQuan.setText("" + coupon_cost);
                        tvQuan.setTag(coupon_ids);

                        // Now the tapped row's check is flipped in the visible list, matching the
                        // copy the ids were built from. On an error reply the list stays as it
                        // was.
                        if (sbIndex != -1) {
                            boolean isChange = quanAdapter.mList.get(sbIndex).isCheck();
                            quanAdapter.mList.get(sbIndex).setCheck(!isChange);
                            quanAdapter.notifyDataSetChanged();
                            sbIndex = -1;
                        }
                    } else {
                        String msg = jsonBean.getMsg();
                        ToastUtil.getToastUtil().showToast(StoreMDActivity.this, "" + msg);
                    }
                    hideProgressToast();
                    break;
                //查询支付状态
                case 10:
                    if (map == null || map.size() == 0)
                        break;
                    JsonBean jsonBean1 = (JsonBean) map.get("jsonBean");

                    // Code "0" ends the flow on MainActivity. Any other code schedules a retry in
                    // 2000 ms, and the handler decides whether to query again or give up. An empty
                    // map just breaks, without hiding progress or retrying.
                    if ("0".equals(jsonBean1.getCode())) {
                        hideProgressToast();
                        ToastUtil.getToastUtil().showToast(StoreMDActivity.this, "买单成功");
                        topIntentTo(StoreMDActivity.this, MainActivity.class, "3", "1");
                        finish();
                    } else {
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }
                    break;
            }
        } else {
            hideProgressToast();
        }
    }

    /**
     * 微信支付
     */
    private void payWX(String orderInfo) {
        // isShowPayHint is not set here, so onRestart shows no prompt. The status check for this
        // path starts from messageEventBus when a code "0" event arrives.
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = orderInfo;
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
    }

    /**
     * 支付宝支付
     */
    private void payAliPay(String orderInfo) {
        // Must be set before launching, so that onRestart sees it when the user comes back from
        // the payment app.
        isShowPayHint = true;//显示手动支付提示

        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "02";
        payRequest.payData = orderInfo;
        UnifyPayPlugin.getInstance(StoreMDActivity.this).sendPayRequest(payRequest);
    }

    /**
     * 银联云闪付
     */
    private void payCloudQuickPay(String markToInt) {
        // 拿到tn
        String tn = "";
        try {
            JSONObject tnJson = new JSONObject(markToInt);
            tn = tnJson.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        isShowPayHint = true;//显示手动支付提示

        UPPayAssistEx.startPay(StoreMDActivity.this, null, null, tn, "00");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        int type = messageEvent.getType();
        switch (type) {
            case 1:
                Logger.i("messageEventBus", "微信支付");
                String code = messageEvent.getValue();
                // 判断支付返回码, 获取订单状态
                if (!StoreMDActivity.this.isFinishing()) {
                    if ("0".equals(code)) {
                        //检查订单支付状态
                        showProgressToast(StoreMDActivity.this, "获取支付状态..");
                        checkofflineorderpay();
                    } else {
                        ToastUtil.getToastUtil().showToast(StoreMDActivity.this, "支付失败");
                    }
                }
                break;
            case 4:
                // Before checking the code, type 4 calls topIntentTo with this activity's class.
                topIntentTo(StoreMDActivity.this, StoreMDActivity.class);
                Logger.i("messageEventBus", "微信小程序支付");
                String code1 = messageEvent.getValue();
                // 判断支付返回码, 获取订单状态
                if (!StoreMDActivity.this.isFinishing()) {
                    if ("0".equals(code1)) {
                        //检查订单支付状态
                        showProgressToast(StoreMDActivity.this, "获取支付状态..");
                        checkofflineorderpay();
                    } else {
                        ToastUtil.getToastUtil().showToast(StoreMDActivity.this, "支付失败");
                    }
                }
                break;
        }
    }
}
