/*
 * Drives a daily sign-in rewards screen: a grid of day-by-day reward cells, a ranked goods list,
 * the user's point total and a button to claim today's reward. onCreate binds the views, builds
 * both adapters and asks SigninImpl for the sign-in status. Every reply arrives in result():
 * request code 1 carries a "signin" object that fills the lists, labels and tags, and code 6
 * carries a "userSignin" object. After a successful code 6 reply the status is requested again and
 * a popup shows the reward. imageRootPath is shared state: the status reply sets it just before
 * the goods list is refreshed, so the rows bound by that refresh build full image paths.
 */
package com.sytavo.mall.activity.signin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.GoodsInfoActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.WebLoadStrPublicActivity;
import com.sytavo.mall.activity.WebPublicActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.impl.SigninImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.Ware;
import com.sytavo.mall.bean.signin.Signin;
import com.sytavo.mall.bean.signin.UserSignin;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.MyGridView;
import com.sytavo.mall.view.SigninGetPopup;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 签到
 */

public class SignInMainActivity extends BaseActivity implements IHttpResult {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.vline)
    TextView vline;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.gvGet)
    MyGridView gvGet;
    @BindView(R.id.tvGet)
    TextView tvGet;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvLucky)
    TextView tvLucky;
    /**
     * Goods list adapter. Its item click reads mList by position, so mList must be the list last
     * passed to refresh.
     */
    BaseRecyclerAdapter<Ware> lvAdapter = null;
    /**
     * Reward cells for the grid. Each status reply replaces the whole list.
     */
    BaseRecyclerAdapter<Signin.SigninItem> gvAdapter = null;
    /**
     * Empty until the first successful status reply. Goods rows bound before then would load bare
     * paths.
     */
    String imageRootPath = "";

    /**
     * 跳转签到有礼页面
     *
     * @param context
     */
    public static final void startActivity(Activity context) {
        // Starts the screen for a result with request code 1, which needs an Activity rather than
        // a plain Context.
        context.startActivityForResult(new Intent(context, SignInMainActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_main);
        // Must run after setContentView so the ids can be found, and before init, which uses the
        // bound fields.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 初始化
     */
    void init() {
//        沉浸式标题栏
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);

        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("签到领金豆");
        tvLucky.getPaint().setAntiAlias(true);
        // ORs the underline flag into the existing paint flags so anti-aliasing and other flags
        // set earlier are kept.
        tvLucky.getPaint().setFlags(tvLucky.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        gvAdapter = new BaseRecyclerAdapter<Signin.SigninItem>(R.layout.item_signin_val) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Signin.SigninItem model, int position) {
                TextView tvSingle = holder.findViewById(R.id.tvSingle);
                TextView tvSingleQuan = holder.findViewById(R.id.tvSingleQuan);
                LinearLayout llaySingle = holder.findViewById(R.id.llaySingle);
                LinearLayout llaySingleQuan = holder.findViewById(R.id.llaySingleQuan);
                TextView tvOtherPoint = holder.findViewById(R.id.tvOtherPoint);
                TextView tvOtherQuan = holder.findViewById(R.id.tvOtherQuan);
                LinearLayout llayOther = holder.findViewById(R.id.llayOther);
                LinearLayout llayLastLucky = holder.findViewById(R.id.llayLastLucky);
                TextView tvDay = holder.findViewById(R.id.tvDay);
                ImageView ivCheck = holder.findViewById(R.id.ivCheck);
                // An is_receive value of 1 swaps the day label for the check mark. Any other value
                // shows the day.
                int is_receive = model.getIs_receive();
                int prize_type = model.getPrize_type();
                String day = model.getDay();
                // Counts are prefixed with "x", so a coupon_num of 3 displays as "x3".
                String strQuan = "x" + model.getCoupon_num();
                String strPoint = "x" + model.getPoint_num();
                if (is_receive == 1) {
                    tvDay.setVisibility(View.GONE);
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    tvDay.setVisibility(View.VISIBLE);
                    ivCheck.setVisibility(View.GONE);
                }
                tvDay.setText(day);
                // Each known prize_type shows exactly one of the four containers and hides the
                // other three. Types 1 and 2 show a single count, 3 shows both counts and 4 shows
                // no count.
                switch (prize_type) {
                    case 1://金豆
                        llaySingle.setVisibility(View.VISIBLE);
                        llaySingleQuan.setVisibility(View.GONE);
                        llayOther.setVisibility(View.GONE);
                        llayLastLucky.setVisibility(View.GONE);
                        tvSingle.setText(strPoint);
                        break;
                    case 2://优惠券

                        llaySingle.setVisibility(View.GONE);
                        llaySingleQuan.setVisibility(View.VISIBLE);
                        llayOther.setVisibility(View.GONE);
                        llayLastLucky.setVisibility(View.GONE);
                        tvSingleQuan.setText(strQuan);
                        break;
                    case 3://其他

                        llaySingle.setVisibility(View.GONE);
                        llaySingleQuan.setVisibility(View.GONE);
                        llayOther.setVisibility(View.VISIBLE);
                        llayLastLucky.setVisibility(View.GONE);
                        tvOtherPoint.setText(strPoint);
                        tvOtherQuan.setText(strQuan);
                        break;
                    case 4://抽奖
                        llaySingle.setVisibility(View.GONE);
                        llaySingleQuan.setVisibility(View.GONE);
                        llayOther.setVisibility(View.GONE);
                        llayLastLucky.setVisibility(View.VISIBLE);
                        break;
                }
            }

        };
        gvGet.setAdapter(gvAdapter);

        //分隔线
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.line_color))
                .sizeResId(R.dimen.half_dpi)
                .build());
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // its parent.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(this));
        lvAdapter = new BaseRecyclerAdapter<Ware>(R.layout.item_signin_goods_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Ware model, int position) {
                ImageView ivGoods = holder.findViewById(R.id.ivGoods);
                TextView tvName = holder.findViewById(R.id.tvName);
                TextView tvMoney = holder.findViewById(R.id.tvMoney);
                TextView tvMoney2 = holder.findViewById(R.id.tvMoney2);
                TextView tvRate = holder.findViewById(R.id.tvRate);
                TextView tvGoodsInfo = holder.findViewById(R.id.tvGoodsInfo);
                TextView tvNo = holder.findViewById(R.id.tvNo);
                // Builds a two-digit rank. Position 0 gives "01" and position 8 gives "09". From
                // position 9 onward the plain number is used, so position 9 gives "10".
                String strNo = "0" + (position + 1);
                if (position > 8) {
                    strNo = (position + 1) + "";
                }
                tvNo.setText(strNo);
                String img = model.getPic();
                // Only a non-empty pic is loaded, using the full path imageRootPath + pic and
                // passing bg_334 to GlideUtils.
                if (!TextUtils.isEmpty(img)) {
                    img = imageRootPath + img;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), img, R.mipmap.bg_334, ivGoods);
                }
                tvName.setText(model.getName());
                tvMoney2.getPaint().setAntiAlias(true);
                // Strikes through the plain price. The line is drawn only when the point price
                // branch below makes it visible.
                tvMoney2.getPaint().setFlags(tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvMoney2.setText(getString(R.string.str_yuan_symbol) + model.getMin_price());
                String point = model.getMin_point();
                String money = "";
                // With no point price (empty or "0"), only min_price is shown and the rate and
                // struck-through price are hidden. Otherwise min_pointprice is shown next to the
                // struck-through min_price. For example, min_point "0" with min_price "99" shows
                // just "99".
                if (TextUtils.isEmpty(point) || "0".equals(point)) {
                    tvRate.setVisibility(View.GONE);
                    tvMoney2.setVisibility(View.GONE);
                    money = model.getMin_price();

                } else {
                    tvRate.setVisibility(View.VISIBLE);
                    tvMoney2.setVisibility(View.VISIBLE);
                    money = model.getMin_pointprice();
                }
                tvMoney.setText(money);
                String str_desc = model.getSubheading();

                if (!TextUtils.isEmpty(str_desc)) {
                    tvGoodsInfo.setVisibility(View.VISIBLE);
                    tvGoodsInfo.setText(str_desc);
                } else {
                    // Uses INVISIBLE rather than GONE, so an empty subheading still keeps its
                    // space in the row.
                    tvGoodsInfo.setVisibility(View.INVISIBLE);
                }
            }
        };
        lvAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String goodId = lvAdapter.mList.get(position).getId();
                GoodsInfoActivity.startActivity(SignInMainActivity.this, goodId, "");
            }
        });

        rv.setAdapter(lvAdapter);
        // The progress indicator shown here is hidden in result() once the status reply arrives.
        showProgressToast(this);
        signin();
    }

    void signin() {
        SigninImpl signinImpl = new SigninImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Sends an empty parameter map and passes this activity as the IHttpResult callback, so
        // the reply lands in result().
        signinImpl.signin(this, params, this);
    }

    void usersignin() {
        SigninImpl signinImpl = new SigninImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Same pattern as signin(). The claim reply is handled under request code 6 in result().
        signinImpl.usersignin(this, params, this);
    }

    @Override
    public void result(Object... results) {
        // Expects results[0] to be a success flag, results[1] the request code and results[2] the
        // response map. A different shape makes these casts throw.
        boolean isOk = (boolean) results[0];
        if (isOk) {
            int requestCode = (int) results[1];
            Map<String, Object> data = (Map<String, Object>) results[2];
            switch (requestCode) {
                case 1:
                    // A null or empty map changes nothing on screen, but the progress indicator is
                    // still hidden below.
                    if (data != null && data.size() != 0) {
                        JsonBean jsonBean = (JsonBean) data.get("jsonBean");
                        // A code of "0" counts as success. Any other code shows the server's msg
                        // as a toast.
                        if ("0".equals(jsonBean.getCode())) {
                            Signin signin = (Signin) data.get("signin");
                            // Set before lvAdapter.refresh so the rows bound by this refresh get
                            // the new image prefix.
                            imageRootPath = signin.getImageRootPath();
                            ArrayList<Ware> warelist = signin.getWarelist();
                            if (warelist != null) {
                                lvAdapter.refresh(warelist);
                            }
                            ArrayList<Signin.SigninItem> listSigninItem = signin.getList();
                            if (listSigninItem != null) {
                                gvAdapter.refresh(listSigninItem);
                            }
                            String text = signin.getText();
                            // Concatenating with "" shows a null text as the word "null" instead
                            // of passing null to setText.
                            tvMsg.setText("" + text);
                            String point = signin.getPoint();
                            tvPoint.setText(point);
                            String signin_rule = signin.getSignin_rule();
                            // The rule text and lucky-draw URL are stored as view tags and read
                            // back in onViewClicked. Until a status reply sets them, the tags are
                            // null and those clicks do nothing.
                            tvRule.setTag(signin_rule);
                            String lucky = signin.getUrl();
                            tvLucky.setTag(lucky);
                            int is_today_signin = signin.getIs_today_signin();
                            // is_today_signin 0 enables the claim button. Any other value disables
                            // it and shows the signed-in style.
                            if (is_today_signin == 0) {
                                tvGet.setText("领今日奖励");
                                tvGet.setEnabled(true);
                                tvGet.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_18dp);
                                tvGet.setTextColor(Color.parseColor("#775823"));
                            } else {
                                tvGet.setText("已签到");
                                tvGet.setEnabled(false);
                                tvGet.setBackgroundResource(R.drawable.shape_btn_cccccc_18dp);
                                tvGet.setTextColor(Color.parseColor("#ffffff"));
                            }
                        } else {
                            String msg = jsonBean.getMsg();
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), msg);
                        }
                    }
                    break;
                case 6:
                    if (data != null && data.size() != 0) {
                        JsonBean jsonBean = (JsonBean) data.get("jsonBean");
                        if ("0".equals(jsonBean.getCode())) {
                            // Requests the status again so the grid check marks, point total and
                            // button state reflect the claim. The popup is shown only when a
                            // userSignin object came back.
                            signin();
                            UserSignin userSignin = (UserSignin) data.get("userSignin");
                            if (userSignin != null) {
                                //签到成功
                                new SigninGetPopup(SignInMainActivity.this, userSignin).showPopupWindow();
                            }
                        } else {
                            String msg = jsonBean.getMsg();
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), msg);
                        }
                    }
                    break;
            }
        }
        // Runs for every callback, including failed ones, so each request started with
        // showProgressToast ends with the indicator hidden.
        hideProgressToast();
    }

    @OnClick({R.id.tvLeft, R.id.tvLucky, R.id.tvRecord, R.id.tvGet, R.id.tvRule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;

            case R.id.tvRule:
                if (view.getTag() != null) {
                    // Passes the rule string itself as content, titled "签到规则".
                    WebLoadStrPublicActivity.startActivity(this, (String) view.getTag(), "签到规则");
                }
                break;
            case R.id.tvRecord:

                GetRecordListActivity.startActivity(this);
                break;
            case R.id.tvGet:
                //立即领取
                showProgressToast(this);
                // Shows progress first, because result() hides it when the code 6 reply comes
                // back.
                usersignin();
                break;
            case R.id.tvLucky:
                if (view.getTag() != null) {
                    String url = (String) view.getTag();
                    // A non-null userInfo counts as logged in and opens the URL with request code
                    // 1. Otherwise the login screen opens instead.
                    if (BaseApplication.getInstance().userInfo != null) {
                        WebPublicActivity.startActivity(SignInMainActivity.this, url, 1);
                    } else {
                        LoginActivity.startActivity(SignInMainActivity.this);
                    }
                }
                break;
        }
    }
}
