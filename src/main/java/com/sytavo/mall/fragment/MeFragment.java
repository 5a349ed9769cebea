/*
 * Drives the "Me" tab of the main screen, showing the signed-in user's profile, points, gold,
 * partner earnings and order badges, and sending taps on its rows to other screens or to popups.
 * The view is built lazily, and each time the tab gains focus it draws the cached
 * `BaseApplication` user at once and then asks the server for fresh data. Every network call
 * passes this fragment as the callback, so all replies come back through `result`, which reads a
 * numeric type code, redraws or shows the server's message, and always ends the refresh spinner
 * and the progress toast. Pull-to-refresh and EventBus events of type 5 both run the same user
 * refresh. Sign-in is judged in two ways: some branches check the stored token, others check the
 * cached user object.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.ContactUsActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.MsgManagerActivity;
import com.sytavo.mall.activity.MyAddressActivity;
import com.sytavo.mall.activity.MyCollectNewActivity;
import com.sytavo.mall.activity.MyCommentActivity;
import com.sytavo.mall.activity.PointRecordNewActivity;
import com.sytavo.mall.activity.SettingActivity;
import com.sytavo.mall.activity.TJStoreActivity;
import com.sytavo.mall.activity.TXRecordActivity;
import com.sytavo.mall.activity.UserInfoActivity;
import com.sytavo.mall.activity.WebLoadStrPublicActivity;
import com.sytavo.mall.activity.WenTiActivity;
import com.sytavo.mall.activity.qjsh.MyQuanListActivity;
import com.sytavo.mall.activity.signin.SignInMainActivity;
import com.sytavo.mall.activity.takeout.GoldRecordNewActivity;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOther;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MUser;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.bean.UserInfo;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.HintAppPopup;
import com.sytavo.mall.view.InputFeedBackPopup;
import com.sytavo.mall.view.InputJDPopup;
import com.sytavo.mall.view.SendJdPopup;
import com.sytavo.mall.view.ShareFriendDialog;
import com.sytavo.mall.view.UserCodeAppPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.fragment.LazyFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements `IHttpResult` so it can receive replies from the user, store and other API helpers,
 * and implements the feedback popup's callback so the text typed there comes back through
 * `backData`. The host must be a `MainActivity`, because several handlers cast `mActivity` and
 * `context` to that type.
 */
public class MeFragment extends LazyFragment implements IHttpResult, InputFeedBackPopup.IFeedBackClickBack {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ivKf)
    ImageView ivKf;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.llayKF)
    LinearLayout llayKF;
    @BindView(R.id.llayJY)
    LinearLayout llayJY;
    @BindView(R.id.llay)
    LinearLayout llay;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.ivArrowUser)
    ImageView ivArrowUser;
    @BindView(R.id.rllayHead)
    RelativeLayout rllayHead;
    @BindView(R.id.tvConnect)
    TextView tvConnect;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.ivTj)
    ImageView ivTj;
    @BindView(R.id.llayTj)
    LinearLayout llayTj;
    @BindView(R.id.tvTj)
    TextView tvTj;
    @BindView(R.id.tvSHY)
    TextView tvSHY;
    @BindView(R.id.ivSHY)
    ImageView ivSHY;
    @BindView(R.id.tvOrderMore)
    TextView tvOrderMore;
    @BindView(R.id.ivStatus1)
    ImageView ivStatus1;
    @BindView(R.id.tvStatus1)
    TextView tvStatus1;
    @BindView(R.id.llayStatus1)
    LinearLayout llayStatus1;
    @BindView(R.id.ivStatus2)
    ImageView ivStatus2;
    @BindView(R.id.tvStatus2)
    TextView tvStatus2;
    @BindView(R.id.llayStatus2)
    LinearLayout llayStatus2;
    @BindView(R.id.ivStatus3)
    ImageView ivStatus3;
    @BindView(R.id.tvStatus3)
    TextView tvStatus3;
    @BindView(R.id.llayStatus3)
    LinearLayout llayStatus3;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.llayCollect)
    LinearLayout llayCollect;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.llayComment)
    LinearLayout llayComment;
    @BindView(R.id.llay3)
    LinearLayout llay3;

    @BindView(R.id.tvWenTi)
    TextView tvWenTi;
    @BindView(R.id.ivAddress)
    ImageView ivAddress;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llayAddress)
    LinearLayout llayAddress;

    @BindView(R.id.tvCodeVal)
    TextView tvCodeVal;
    @BindView(R.id.rlayCode)
    RelativeLayout rlayCode;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvNearChange)
    TextView tvNearChange;
    @BindView(R.id.tvMoney22)
    TextView tvMoney22;
    @BindView(R.id.tvNearChange22)
    TextView tvNearChange22;
    @BindView(R.id.tvYQCode)
    TextView tvYQCode;

    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.llayScan)
    LinearLayout llayScan;
    @BindView(R.id.tv123)
    TextView tv123;


    /**
     * Kept from the `Activity` overload of `onAttach`; used as the host for every screen launch,
     * popup and API call.
     */
    private Activity mActivity;
    /**
     * Kept from the `Context` overload of `onAttach`; used to inflate the layout, build the badges
     * and load images.
     */
    private Context context;

    @BindView(R.id.rlayNormalPoint)
    RelativeLayout rlayNormalPoint;
    @BindView(R.id.rlayHeHuo)
    RelativeLayout rlayHeHuo;
    @BindView(R.id.tvHeHuoPoint)
    TextView tvHeHuoPoint;
    @BindView(R.id.tvHeHuoRZMoney)
    TextView tvHeHuoRZMoney;
    @BindView(R.id.tvHeHuoTXMoney)
    TextView tvHeHuoTXMoney;
    @BindView(R.id.tvHeHuoVal)
    TextView tvHeHuoVal;

    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;

    @BindView(R.id.llayOtherVal)
    LinearLayout llayOtherVal;

    @BindView(R.id.llayHeHuo)
    LinearLayout llayHeHuo;
    @BindView(R.id.llayHeHuoVal)
    LinearLayout llayHeHuoVal;

    @BindView(R.id.llaySign)
    LinearLayout llaySign;

    /**
     * Badges over the order-status and comment rows. They are created on the first `setUserInfo`
     * after a view exists and are cleared in `onDestroyView`, so a rebuilt view gets new badges
     * bound to its new target views.
     */
    QBadgeView qBadgeViewStatus1 = null;
    QBadgeView qBadgeViewStatus2 = null;
    QBadgeView qBadgeViewStatus3 = null;
    QBadgeView qBadgeViewComment = null;

    @BindView(R.id.llayQD)
    LinearLayout llayQD;

    @BindView(R.id.llayQuan)
    LinearLayout llayQuan;

    @BindView(R.id.llaySendJD)
    LinearLayout llaySendJD;
    @BindView(R.id.llayTjStore)
    LinearLayout llayTjStore;

    /**
     * Takes no arguments; the fragment reads all its state from the application and preferences
     * instead of a Bundle.
     */
    public static MeFragment newInstance() {
        MeFragment contentFragment = new MeFragment();
        return contentFragment;
    }

    /**
     * This overload and the `Context` one each save a reference; the handlers assume both have
     * been filled before any click or reply comes in.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The layout is inflated only when the lazy fragment first needs it. `ButterKnife.bind` must
     * run before `initView`, because `initView` touches `refreshLayout` and `tvCode`.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        View mView = View.inflate(context, R.layout.fragment_me, null);
        setContentView(mView);
        ButterKnife.bind(this, mView);
        initView(mView);
    }

    /**
     * Runs each time the tab gains focus, so the screen reflects any sign-in or sign-out that
     * happened elsewhere.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        //懒加载当前页面获取焦点以后执行此方法
        Log.d("cccc", "MeFragment 显示 " + MeFragment.this);


        // The cast assumes the host is `MainActivity`; the argument 0 is passed unchanged to its
        // status-bar setup.
        if (mActivity != null)
            ((MainActivity) mActivity).setImmersionBar(0);

        // With no stored token the screen is drawn in its signed-out state. With a token but no
        // cached user object, nothing is redrawn and no request is sent.
        if (TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
            setUserInfo(null);
        } else {
            // The cached user is drawn first so the screen fills in at once; `muser()` then
            // fetches fresh data, and the reply is handled in `result`.
            if (BaseApplication.getInstance().userInfo != null) {
                MUser musers = BaseApplication.getInstance().userInfo;
                setUserInfo(musers);
                muser();
            }
        }
    }

    /**
     * Only logs; no request is cancelled when the tab loses focus.
     */
    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        //懒加载当前页面失去焦点以后执行此方法
        Log.d("cccc", "MeFragment 掩藏 " + MeFragment.this);
    }

    /**
     * Unregisters the subscriber that `initView` registered, so register and unregister stay
     * paired for each created view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Dropping the badges here makes the next `setUserInfo` build new ones for the new view
        // instead of reusing badges bound to the destroyed views.
        qBadgeViewStatus1 = null;
        qBadgeViewStatus2 = null;
        qBadgeViewStatus3 = null;
        qBadgeViewComment = null;
    }

    /**
     * One-time setup for each inflated view: EventBus subscription, refresh behaviour and the
     * default invite-code flag.
     */
    private void initView(View view) {
        // Registers `messageEventBus`; calling this twice without `onDestroyView` in between would
        // make EventBus reject the second registration.
        EventBus.getDefault().register(this);

        // Only pull-down refresh is used; the profile page has nothing to page through.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // Signed-out users still see the spinner, which is closed after 1000 ms because no
                // request will arrive to close it.
                if (TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //刷新结束
                            refreshlayout.finishRefresh();
                        }
                    }, 1000);
                } else {
                    // Signed in: the spinner stays open until `result` calls `finishRefresh`,
                    // which it does on both success and failure.
                    muser();
                }
            }
        });


        // The flag on `tvCode` records whether an invite code is already linked: "0" means not
        // linked, "1" means linked. `setUserInfo` overwrites it and the `rlayCode` click reads it.
        // "0" is the default until user data arrives.
        tvCode.setTag("0");

    }

    /**
     * Sends an empty parameter map; the server is expected to identify the user from the session.
     * The reply comes to `result`.
     */
    private void muser() {
        IUser iUser = new UserImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        iUser.muser(mActivity, params, this);
    }

    /**
     * Sends the feedback text under the key "remark"; the server's message is shown in `result`.
     */
    private void feedbackcommit(String remark) {
        IOther iOther = new OtherImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("remark", remark);
        iOther.feedbackcommit(mActivity, params, this);
    }

    /**
     * Sends the amount and the recipient's phone number as strings, exactly as the popup collected
     * them.
     */
    private void givePoint(String point, String userPhone) {
        IUser iUser = new UserImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("point", point);
        params.put("user_phone", userPhone);
        iUser.givePoint(mActivity, params, this);
    }

    /**
     * Sends the code typed into `UserCodeAppPopup` so the server can link the account.
     */
    private void bindshopid(String shopsharecode) {
        IStore iStore = new StoreImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shopsharecode", shopsharecode);
        iStore.bindshopid(mActivity, params, this);
    }


    /**
     * Draws the whole profile area from one `MUser`; null means signed out. Locals start at
     * signed-out defaults (login prompt, no avatar, zero counts), and only a non-null user
     * overrides them. The name, avatar and badges are then applied after the branch for both
     * states.
     */
    private void setUserInfo(MUser musers) {

        // Placeholder text shown as the name when no user is present.
        String loginName = "注册/登录";
        String head_pic = "";
        int myWaitPayOrderNum = 0;
        int myWaitSendOrderNum = 0;
        int myWaitShipOrderNum = 0;
        int myWaitReceiveOrderNum = 0;
        int myWaitEvaluateOrderNum = 0;


        // The signed-in branch runs only when both the wrapper and its nested `UserInfo` are
        // present.
        if (musers != null && musers.getUser() != null && musers.getUser() != null) {

            UserInfo mUserInfo = musers.getUser();
            if (mUserInfo != null) {
                // The nickname is preferred; an empty nickname falls back to the phone number.
                loginName = mUserInfo.getNickname();
                if (TextUtils.isEmpty(loginName)) {
                    loginName = musers.getUser().getPhone();
                }
                String str_point = musers.getUser().getPoint();
                head_pic = mUserInfo.getHeadimgurl();
                // Each order count arrives as a string. Empty or null becomes 0 and anything else
                // is parsed as a decimal int; for example, `getOrder1()` returning "3" gives a
                // badge of 3 on the unpaid row.
                myWaitPayOrderNum = TextUtils.isEmpty(musers.getOrder1()) ? 0 : Integer.parseInt(musers.getOrder1());
                myWaitSendOrderNum = TextUtils.isEmpty(musers.getOrder2()) ? 0 : Integer.parseInt(musers.getOrder2());
                myWaitShipOrderNum = TextUtils.isEmpty(musers.getOrder3()) ? 0 : Integer.parseInt(musers.getOrder3());
                myWaitReceiveOrderNum = TextUtils.isEmpty(musers.getOrder4()) ? 0 : Integer.parseInt(musers.getOrder4());
                myWaitEvaluateOrderNum = TextUtils.isEmpty(musers.getOrder5()) ? 0 : Integer.parseInt(musers.getOrder5());


                // Concatenating with "" turns any value into text, so a null point value would
                // display as "null" rather than throwing.
                tvMoney.setText("" + str_point);

                // Label text followed by the latest points earned; the signed-out branch writes
                // the same label with "0".
                String longxia = "最近一笔赚取   " + musers.getLatestpoint();
                tvNearChange.setText(longxia);

                //金币
                String str_gold = musers.getUser().getGold();
                tvMoney22.setText("" + str_gold);

                String longxia22 = "最近一笔赚取   " + musers.getUser().getLatestgold();
                tvNearChange22.setText(longxia22);


                // The account counts as linked when either a base shop id is set or a pid is
                // present. For example, `shopid_base` 0 with pid "" gives "not filled", while
                // `shopid_base` 0 with any non-empty pid gives "linked".
                int shopid_base = musers.getUser().getShopid_base();
                String pid = musers.getUser().getPid();
                // The arrow drawable on the right is shown only while the code can still be
                // entered; the linked state clears all compound drawables.
                if (shopid_base == 0 && TextUtils.isEmpty(pid)) {
                    //未关联，未绑定
                    tvCode.setTag("0");
                    tvCodeVal.setText("未填写");
                    tvCodeVal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sy_yjt, 0);
                } else {
                    // A tag of "1" makes the `rlayCode` click show an informational popup instead
                    // of the code-entry popup.
                    tvCode.setTag("1");
                    tvCodeVal.setText("已关联");
                    tvCodeVal.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // The level label is shown for any signed-in user and hidden in the signed-out
                // branch.
                tvLevel.setVisibility(View.VISIBLE);
                tvYQCode.setText("邀请ID：" + musers.getUser().getSharecode());
                // The invite-ID row and its copy button are shown together, only when the share
                // code is non-empty.
                if (!TextUtils.isEmpty(musers.getUser().getSharecode())) {
                    tvYQCode.setVisibility(View.VISIBLE);
                    tvCopy.setVisibility(View.VISIBLE);
                } else {
                    tvYQCode.setVisibility(View.GONE);
                    tvCopy.setVisibility(View.GONE);

                }

                //0普通会员，1合伙人


                if (musers.getUser().getIs_commission_model() == 1) {
                    //合伙人
                    tvLevel.setText("合伙人");
                    tvLevel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wd_hhr, 0, 0, 0);

                    //普通积分
                    rlayNormalPoint.setVisibility(View.GONE);

                    // Partners see the earnings panel in place of the ordinary points panel; the
                    // two panels are switched as a pair in every branch, so exactly one is
                    // visible.
                    rlayHeHuo.setVisibility(View.VISIBLE);

                    tvHeHuoPoint.setText("" + str_point);//钱包

                    tvHeHuoRZMoney.setText("" + musers.getUser().getStay_bonus());//待入账金额
                    tvHeHuoTXMoney.setText("" + musers.getUser().getBonus());//可提现金额

                    //累计收入
                    tvHeHuoVal.setText("" + musers.getUser().getTotal_bonus());

                    //金币
                    tvGoldNum.setText("" + str_gold);

                } else {
                    tvLevel.setText("普通会员");
                    tvLevel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.hu_pthy, 0, 0, 0);

                    //普通积分
                    rlayNormalPoint.setVisibility(View.VISIBLE);

                    rlayHeHuo.setVisibility(View.GONE);


                }


            }
        } else {
            // Signed-out state: the ordinary panel is shown with zero values, and the level and
            // invite-ID row are hidden.
            rlayNormalPoint.setVisibility(View.VISIBLE);

            rlayHeHuo.setVisibility(View.GONE);

            tvLevel.setVisibility(View.GONE);
            tvYQCode.setVisibility(View.GONE);

            tvCopy.setVisibility(View.GONE);
            tvMoney.setText("0");
            String longxia = "最近一笔赚取   " + "0";
            tvNearChange.setText(longxia);

            tvMoney22.setText("0");
            String longxia22 = "最近一笔赚取   " + "0";
            tvNearChange22.setText(longxia22);
        }
        // Applied in both states, so signing out resets the name to the login prompt.
        tvLogin.setText(loginName);
        // An empty URL loads the bundled default avatar directly. The application context is used
        // for the image loads.
        if (!TextUtils.isEmpty(head_pic)) {
            GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), head_pic, R.mipmap.touxinag_wo, ivHead);
        } else {
            GlideUtils.getGlideUtils().loadGlide(context.getApplicationContext(), R.mipmap.touxinag_wo, ivHead);
        }
        // Each badge is created and bound to its target only once per view. Later calls just
        // update the number, so repeat draws never stack extra badges on the same view.
        if (qBadgeViewStatus1 == null) {
            qBadgeViewStatus1 = new QBadgeView(context);
            qBadgeViewStatus1
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .bindTarget(llayStatus1)
                    .setBadgeTextSize(8, true)
                    .setGravityOffset(20, 6, true)
                    .setShowShadow(false);
        }

        if (qBadgeViewStatus2 == null) {
            qBadgeViewStatus2 = new QBadgeView(context);
            qBadgeViewStatus2
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .bindTarget(llayStatus2)
                    .setGravityOffset(20, 6, true)
                    .setBadgeTextSize(8, true)
                    .setShowShadow(false);
        }

        if (qBadgeViewStatus3 == null) {
            qBadgeViewStatus3 = new QBadgeView(context);
            qBadgeViewStatus3
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .bindTarget(llayStatus3)
                    .setBadgeTextSize(8, true)
                    .setGravityOffset(20, 6, true)
                    .setShowShadow(false);
        }
        if (qBadgeViewComment == null) {
            qBadgeViewComment = new QBadgeView(context);
            qBadgeViewComment
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .bindTarget(llayComment)
                    .setBadgeTextSize(8, true)
                    .setGravityOffset(20, 6, true)
                    .setShowShadow(false);
        }


        // Badges are refreshed on every call, including sign-out, where all counts are 0. In
        // QBadgeView a number of 0 hides the badge. The fourth count is not shown on any badge.
        qBadgeViewStatus1.setBadgeNumber(myWaitPayOrderNum);
        qBadgeViewStatus2.setBadgeNumber(myWaitSendOrderNum);
        qBadgeViewStatus3.setBadgeNumber(myWaitShipOrderNum);
        qBadgeViewComment.setBadgeNumber(myWaitEvaluateOrderNum);
    }


    /**
     * Binds this handler to the listed view ids; each id reaches the matching `case` through
     * `v.getId()`.
     */
    @OnClick({2131296919, 2131297775, 2131297792, 2131297777, 2131297793, 2131296883, 2131296936, 2131296684,
            2131296855, 2131296870, 2131296671, 2131297762, 2131297800, 2131296927, 2131296928, 2131296929, 2131296871,
            2131297960, 2131297649, 2131297875, 2131296897, 2131296939, 2131296915, 2131296922, 2131296921, 2131297306,
            2131296916, 2131296891, 2131296649, 2131297652, 2131296884, 2131296885, 2131296882, 2131296886, 2131296705,
            2131296880})
    public void onViewClicked(View v) {
        // Branches fall into two groups. Some require the cached user object, others only the
        // stored token. Either way, a failed check opens the login screen, except for `llayHeHuo`,
        // which then does nothing.
        int id = v.getId();
        switch (id) {
            case R.id.ivArrowUser:
            case R.id.ivHead:
            case R.id.tvLogin:
                // The avatar, the arrow and the name all lead to the profile editor once signed
                // in.
                if (BaseApplication.getInstance().userInfo != null) {
                    //USerInfo
                    UserInfoActivity.startActivity(mActivity);
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.ivKf:
                if (BaseApplication.getInstance().userInfo != null) {
                    MsgManagerActivity.startActivity(mActivity);
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }

                break;
            case R.id.ivSetting:
            case R.id.tvSetting:
                // Receives the fragment as well as the context, unlike the other launches, which
                // take only the activity.
                SettingActivity.startActivity(MeFragment.this, context);
                break;
            case R.id.llayCollect:
                // This row checks the stored token rather than the cached user, so it works right
                // after sign-in even before user data has loaded.
                if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    MyCollectNewActivity.startActivity(mActivity);
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }

                break;
            case R.id.llayComment:
                if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    MyCommentActivity.startActivity(mActivity);
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.rlayCode:
                if (BaseApplication.getInstance().userInfo != null) {
                    // Requires a signed-in user with the tag set; a null tag does nothing.
                    if (tvCode.getTag() != null) {
                        // Tag "0" (not linked) opens the code-entry popup. Any other tag shows a
                        // popup with a notice text and a single button whose callback does
                        // nothing.
                        if ("0".equals((String) tvCode.getTag())) {
                            new UserCodeAppPopup(mActivity, new UserCodeAppPopup.ITextPopCallBack() {
                                @Override
                                public void popupCallBack(String shopsharecode) {
                                    ((MainActivity) context).showProgressToast(context);
                                    // The progress toast shown just before this call is hidden in
                                    // `result`, whatever the outcome.
                                    bindshopid(shopsharecode);

                                }
                            }, "取消", "确认").showPopupWindow();
                        } else {
                            // Informational only: the callback is empty and the dialog just
                            // closes.
                            new HintAppPopup(mActivity, new HintAppPopup.ITextPopCallBack() {
                                @Override
                                public void popupCallBack(String shopsharecode) {

                                }
                            }, "提示", "您的邀请码已填写 ，如需修改请联系示例平台", null, "知道了").showPopupWindow();
                        }
                    }
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }

                break;
            case R.id.tvConnect:
                ContactUsActivity.startActivity(mActivity);
                break;
            case R.id.llayAddress:
                if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    MyAddressActivity.startActivity(mActivity, false);
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.tvWenTi:
                WenTiActivity.startActivity(mActivity);
                break;
            case R.id.tvCopy:
                // Copies the label's full text, so the copied string includes the "邀请ID：" prefix
                // along with the code; an empty label copies nothing.
                String copystr = tvYQCode.getText().toString();
                if (!TextUtils.isEmpty(copystr))
                    StringUtil.copy(mActivity, copystr);
                break;
            case R.id.llayKF:
                // Customer-service chat is started through the host cast to `BaseActivity`, with
                // the fixed title "客服".
                if (BaseApplication.getInstance().userInfo != null) {
                    ((BaseActivity) mActivity).sendKeFu(context, "客服");
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }

                break;
            case R.id.llayJY:
                if (BaseApplication.getInstance().userInfo != null) {
                    // Touching outside cannot dismiss the popup. Submitted text comes back through
                    // `backData`.
                    InputFeedBackPopup inputFeedBackPopup = new InputFeedBackPopup(mActivity, MeFragment.this);
                    inputFeedBackPopup.setAllowDismissWhenTouchOutside(false);
                    inputFeedBackPopup.showPopupWindow();
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.llayHeHuoVal:
                //累计收入
                if (BaseApplication.getInstance().userInfo != null) {
                    // One screen serves several records, picked by the string argument: "1" from
                    // the total-income row, "2" from the pending row and "4" from the withdrawable
                    // row.
                    TXRecordActivity.startActivity(mActivity, "1");
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            // The points value and the "latest earned" line both open the points history.
            case R.id.llayHeHuoPoint:
            case R.id.tvMoney:
            case R.id.tvNearChange:
                if (BaseApplication.getInstance().userInfo != null) {
                    PointRecordNewActivity.startActivity(mActivity);
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.llayHeHuoRZMoney:
                if (BaseApplication.getInstance().userInfo != null) {
                    // Pending-income record, chosen by the argument "2".
                    TXRecordActivity.startActivity(mActivity, "2");
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.llayHeHuoTXMoney:

                if (BaseApplication.getInstance().userInfo != null) {
                    // Withdrawable-balance record, chosen by the argument "4".
                    TXRecordActivity.startActivity(mActivity, "4");
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.llayHeHuo:

                // There is no login redirect here; when signed out, or when the explanation text
                // is empty, the tap does nothing.
                if (BaseApplication.getInstance().userInfo != null) {
                    // The explanation string from the cached user is passed to a web screen,
                    // titled "说明", which renders it.
                    String userinfostr = BaseApplication.getInstance().userInfo.getUser().getExplain();
                    if (!TextUtils.isEmpty(userinfostr))
                        WebLoadStrPublicActivity.startActivity(mActivity, userinfostr, "说明");
                }

                break;
            case R.id.llayGoldNum:
            case R.id.tvMoney22:
            case R.id.tvNearChange22:

                if (BaseApplication.getInstance().userInfo != null) {
                    GoldRecordNewActivity.startActivity(mActivity);
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }

                break;


            case R.id.llayQD:
                if (BaseApplication.getInstance().userInfo != null) {
                    SignInMainActivity.startActivity(mActivity);
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            // Only shows a hint toast from string resources; no screen is opened.
            case R.id.llaySign:
                ToastUtil.getToastUtil().showToast(mActivity, getString(R.string.str_friend_hint));
                break;
            case R.id.llayQuan:
                if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    MyQuanListActivity.startActivity(mActivity);
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.llayScan:
                if (BaseApplication.getInstance().userInfo != null) {
                    // Touching outside cannot dismiss this popup. It receives no callback, so
                    // whatever it submits is handled inside the popup itself.
                    InputJDPopup inputJDPopup = new InputJDPopup(mActivity);
                    inputJDPopup.setAllowDismissWhenTouchOutside(false);
                    inputJDPopup.showPopupWindow();
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.llaySendJD:
                if (BaseApplication.getInstance().userInfo != null) {
                    // The popup returns the amount and the phone number; the progress toast shown
                    // first is closed by `result`.
                    new SendJdPopup(mActivity, new SendJdPopup.ITextPopCallBack() {
                        @Override
                        public void popupCallBack(String point, String userPhone) {
                            ((MainActivity) mActivity).showProgressToast(mActivity);
                            // Sends the gift request; the reply arrives in `result`.
                            givePoint(point, userPhone);
                        }
                    }).showPopupWindow();
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }
                break;
            case R.id.llayTj:
                if (BaseApplication.getInstance().userInfo != null) {
                    // The dialog is built with the share code of the cached user.
                    ShareFriendDialog shareFriendDialog = new ShareFriendDialog(mActivity, BaseApplication.getInstance().userInfo.getUser().getSharecode());
                    shareFriendDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    shareFriendDialog.setCanceledOnTouchOutside(true);
                    shareFriendDialog.setCancelable(true);
                    shareFriendDialog.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations);
                    shareFriendDialog.show();

                    // The width is set after `show()` so the dialog spans the full window width
                    // reported by `MainActivity`.
                    WindowManager.LayoutParams p = shareFriendDialog.getWindow().getAttributes();
                    p.width = ((MainActivity) mActivity).getWindowWidth();
                    shareFriendDialog.getWindow().setAttributes(p);
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }

                break;

            case R.id.llayTjStore:
                if (BaseApplication.getInstance().userInfo != null) {
                    TJStoreActivity.startActivity(mActivity);
                } else {
                    //Login
                    LoginActivity.startActivity(mActivity);
                }

                break;
        }
    }


    /**
     * Shared reply handler for every request. `objects[0]` is the success flag, `objects[1]` the
     * type code and, where used, `objects[2]` a map that holds a `JsonBean` under "jsonBean".
     * Failed replies skip the switch but still reach the cleanup at the end.
     */
    @Override
    public void result(Object... objects) {
        // These casts assume every caller passes at least a Boolean and an Integer in the first
        // two slots.
        boolean isSuccess = (boolean) objects[0];
        int type = (int) objects[1];
        if (isSuccess) {
            Map map;
            Map<String, JsonBean> listMap;
            JsonBean mJsonBean;
            // Type codes come from the API helpers: 4 redraws from the cached user, 1 and 9
            // refresh on a code of "0", and 10 only shows the message. Any other type falls
            // through to cleanup.
            switch (type) {
                case 1:
                    // An empty or missing map is skipped, so no toast appears.
                    map = (Map) objects[2];
                    if (map != null && map.size() != 0) {
                        listMap = (Map<String, JsonBean>) map;
                        mJsonBean = listMap.get("jsonBean");
                        String code = mJsonBean.getCode();
                        String msg = mJsonBean.getMsg();
                        // Code "0" is the success value here; `autoRefresh` triggers the refresh
                        // listener and so reloads the profile. For any code the server's message
                        // is still shown as a toast.
                        if ("0".equals(code)) {
                            refreshLayout.autoRefresh();
                        }
                        ToastUtil.getToastUtil().showToast(mActivity, "" + msg);
                    }
                    break;
                // No payload is read; the cached user on `BaseApplication` is drawn directly, so
                // it must have been updated before this callback.
                case 4:
                    setUserInfo(BaseApplication.getInstance().userInfo);
                    break;

                case 9:
                    map = (Map) objects[2];
                    if (map != null && map.size() != 0) {
                        listMap = (Map<String, JsonBean>) map;
                        mJsonBean = listMap.get("jsonBean");
                        String code = mJsonBean.getCode();
                        String msg = mJsonBean.getMsg();
                        if ("0".equals(code)) {
                            refreshLayout.autoRefresh();
                        }
                        ToastUtil.getToastUtil().showToast(mActivity, "" + msg);
                    }
                    break;
                // Shows only the server's message, with no reload.
                case 10:
                    map = (Map) objects[2];
                    if (map != null && map.size() != 0) {
                        listMap = (Map<String, JsonBean>) map;
                        mJsonBean = listMap.get("jsonBean");
                        String msg = mJsonBean.getMsg();
                        ToastUtil.getToastUtil().showToast(mActivity, "" + msg);
                    }
                    break;


            }
        }

        // Runs for every reply, success or failure, so neither the pull-to-refresh spinner nor the
        // progress toast is left open.
        refreshLayout.finishRefresh();
        ((MainActivity) mActivity).hideProgressToast();
    }


    /**
     * Called by the feedback popup with the entered text.
     */
    @Override
    public void backData(String remark) {
        ((MainActivity) mActivity).showProgressToast(mActivity, "正在提交..");
        // The "正在提交.." toast shown first is closed when `result` handles the reply.
        feedbackcommit(remark);
    }

    /**
     * Delivered on the main thread, since it touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        int mtype = event.getType();
        // Only event type 5 is acted on; it reloads the profile through the same path as a
        // pull-down.
        if (mtype == 5) {
            refreshLayout.autoRefresh();
        }
    }

}
