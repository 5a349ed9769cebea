/*
 * Runs the login screen, which offers password login, SMS-code login and QQ or WeChat sign-in
 * through the Umeng share SDK. Each route builds a parameter map and hands it to a UserImpl call
 * with this activity as the IHttpResult callback, so every reply comes back through result(),
 * which switches on the integer tag. A successful login in any route calls muser(), and the tag 4
 * reply to that closes the screen with result code 11. The login button picks a route from rlay3's
 * visibility, which changeLogin() toggles, and the get-code button stays locked while the
 * TimeCount countdown runs.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.AndroidBug5497Workaround;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.InputImgCodePopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 登录    Activity
 */
public class LoginActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.ivHeadBg)
    ImageView ivHeadBg;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.layoutTitleBar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.tvPwdTitle)
    TextView tvPwdTitle;
    @BindView(R.id.tvCodeTitle)
    TextView tvCodeTitle;
    @BindView(R.id.llay)
    LinearLayout llay;
    @BindView(R.id.etAccount)
    EditText etAccount;

    @BindView(R.id.rlay1)
    RelativeLayout rlay1;
    @BindView(R.id.yanzmid)
    EditText yanzmid;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.rlay2)
    RelativeLayout rlay2;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tvForget)
    TextView tvForget;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ivAli)
    ImageView ivAli;
    @BindView(R.id.ivWx)
    ImageView ivWx;
    @BindView(R.id.ivQq)
    ImageView ivQq;
    @BindView(R.id.rlay3)
    RelativeLayout rlay3;
    @BindView(R.id.tv)
    TextView tv;

    private int yzm;    //验证码
    /**
     * Countdown that locks tvGetCode after a code was sent; created in onCreate and cancelled in
     * onDestroy.
     */
    private TimeCount timeCount;

    //友盟登录获取open_id
    String source = "";
    /**
     * source_key holds the open id from the last third-party attempt; together with source it is
     * forwarded to RegInputPhoneActivity when a tag 10 reply carries code -3.
     */
    String source_key = "";
    /**
     * Set only by onNewIntent; when true, the tag 4 reply also jumps to MainActivity and posts
     * MessageEvent(3) before finishing.
     */
    boolean isReg = false;


    /**
     * Uses request code 1, so the caller's onActivityResult receives result code 11 once the tag 4
     * reply arrives, whether that reply is good or not.
     */
    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    /* 友盟 start ------------------------------------*/
    ProgressDialog progressDialog = null;
    /**
     * Set in onViewClicked right before each OAuth request, then sent as the source parameter when
     * authListener completes.
     */
    String loginPlatform = "";  //登录平台：微信登录(im_wx)，qq登录(im_qq)
    //授权监听
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(progressDialog);
        }

        // Reads the openid and access_token keys from the platform's auth data and logs in on the
        // server with loginPlatform as the source; the Umeng dialog is closed before the server
        // call starts.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(progressDialog);
            String unionId = data.get("access_token");
            String openId = data.get("openid");
            thirdpartyLogin(loginPlatform, openId, unionId);
            Logger.i("onComplete", openId);
        }

        // Failure and cancel both close the dialog and only show a toast, leaving the screen open
        // for another attempt.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(progressDialog);
            Toast.makeText(BaseActivity.mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(progressDialog);
            Toast.makeText(BaseActivity.mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Counts down the SMS resend wait: onTick keeps tvGetCode disabled and shows whole seconds
     * left, and onFinish restores the label and clickability.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDown) {
            super(millisInFuture, countDown);
        }

        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }

        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division truncates, e.g. 59500 ms left shows 59.
            tvGetCode.setText(millisUntilFinished / 1000 + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);

        AndroidBug5497Workaround.assistActivity(this);    //让页面跟着软键盘一起是弹出

        mImmersionBar = ImmersionBarUtil.getInstance()
                .initImmersionBar(this, R.color.color_eb5d2a, true, false);

        // Must come before performClick and any use of the view fields, since the fields and click
        // listeners are attached here.
        ButterKnife.bind(this);

        // GET_VERCODE_TIME is multiplied by 1000 to get milliseconds, with one tick per second.
        timeCount = new TimeCount(MyConfig.GET_VERCODE_TIME * 1000, 1000);
        progressDialog = new ProgressDialog(this);
        // The simulated click runs onViewClicked and changeLogin, so the screen opens in SMS-code
        // mode with rlay2 shown and rlay3 hidden.
        tvCodeTitle.performClick();

    }

    /**
     * 显示图像验证码
     */
    void showInputPicCode(String phone) {
        // The picture-code popup gates the SMS request: msmscode runs only after the user enters
        // that code, which is sent as verifyCode.
        InputImgCodePopup imgCodePopup = new InputImgCodePopup(this,
                new InputImgCodePopup.ITextPopCallBack() {
                    @Override
                    public void popupCallBack(String code) {
                        //发送验证码
                        showProgressToast(LoginActivity.this, "正在发送...");
                        msmscode(phone, code);

                    }
                });
        imgCodePopup.showPopupWindow();
    }


    /**
     * 发送验证码
     */
    private void msmscode(String phone, String verifyCode) {
        // Passing this twice makes the activity both the context and the IHttpResult receiver of
        // the reply.
        IUser user = new UserImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        user.msmscode(this, map, this);
    }

    /**
     * 密码登录
     */
    private void mlogin(String phone, String pass) {
        IUser user = new UserImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("pass", pass);
        user.mlogin(this, map, this);
    }

    /**
     * 第三方登录(通过open_id登录平台)
     */
    private void thirdpartyLogin(final String source, String source_key, String access_token) {
        // Stored so registration can reuse them if the server reports that no account is linked.
        this.source = source;//登录平台
        this.source_key = source_key;//open_id
        IUser user = new UserImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("source", source);
        map.put("source_key", source_key);
        map.put("access_token", access_token);
        user.thirdpartyLogin(this, map, this);
    }

    /**
     * 验证码登录(口令登录)
     */
    private void msmslogin(String phone, String smscode) {
        IUser user = new UserImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("smscode", smscode);
        user.msmslogin(this, map, this);
    }

    /**
     * 获取用户信息
     */
    private void muser() {
        // Sends an empty parameter map; every successful login route ends here, and its reply
        // closes the screen.
        IUser user = new UserImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        user.muser(this, map, this);
    }

    /**
     * Finishes without setting a result, so the caller gets Android's default canceled result
     * unless a tag 4 reply already set 11.
     */
    public void onBackPressed() {
        finish();
    }

    @Override
    public void result(Object... objects) {
        boolean isGoodData = (boolean) objects[0];
        int Tag = (int) objects[1];
        if (isGoodData) {
            // 正确消息
            Map<String, Object> allData = (Map<String, Object>) objects[2];
            switch (Tag) {
                case 1://发送验证码
                    if (allData != null && allData.size() != 0) {
                        JsonBean jb = (JsonBean) allData.get("jsonBean");
                        int code = Integer.parseInt(jb.getCode());
                        String msg = jb.getMsg();
                        if (code == 0) {
                            // Math.random() * 10000 truncates to 0..9999, and adding 1000 below
                            // 1000 lifts 0..999 into 1000..1999, so yzm always has four digits.
                            yzm = (int) (Math.random() * 10000);
                            if (yzm < 1000) {
                                yzm += 1000;
                            }
                            // Locked at once rather than on the first tick, so a second tap cannot
                            // start another request in between.
                            tvGetCode.setClickable(false);
                            timeCount.start();
                        }
                        hideProgressToast();
                        ToastUtil.getToastUtil().showToast(this, msg + "");
                    }
                    break;
                case 2://APP登录
                    if (allData != null && allData.size() != 0) {
                        JsonBean jb = (JsonBean) allData.get("jsonBean");
                        int code = Integer.parseInt(jb.getCode());
                        String msg = jb.getMsg();
                        if (code == 0) {//成功
                            muser();
                        } else {
                            ToastUtil.getToastUtil().showToast(this, msg + "");
                            hideProgressToast();
                        }
                    }
                    break;
                case 10: //友盟登录
                    if (allData != null && allData.size() != 0) {
                        JsonBean jb = (JsonBean) allData.get("jsonBean");
                        int code = Integer.parseInt(jb.getCode());
                        // Unlike the password and SMS routes, this branch shows its own progress
                        // toast, because the third-party route reaches the server without one.
                        if (code == 0) { //登录成功
                            showProgressToast(LoginActivity.this);
                            muser();
                        } else if (code == -3) {//第三方登录帐号不存在
                            //跳转到注册
                            RegInputPhoneActivity.startActivity(LoginActivity.this, source, source_key);
                            hideProgressToast();
                        } else {
                            String msg = jb.getMsg();
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), msg + "");
                            hideProgressToast();
                        }
                    }
                    break;
                case 8://短信口令登录
                    if (allData != null && allData.size() != 0) {
                        JsonBean jb = (JsonBean) allData.get("jsonBean");
                        int code = Integer.parseInt(jb.getCode());
                        String msg = jb.getMsg();
                        if (code == 0) {//成功
                            muser();
                        } else if (code == -1) { // 转到设置密码界面
                            // Code -1 sends the user to set a password for the entered phone
                            // number instead of finishing the login.
                            RegInputPwdActivity.startActivity(LoginActivity.this, etAccount.getText().toString());
                            hideProgressToast();
                        } else {
                            ToastUtil.getToastUtil().showToast(this, msg + "");
                            hideProgressToast();
                        }


                    }
                    break;
                case 4://获取用户信息
                    // The profile reply ends every login route: the toast is hidden and the screen
                    // finishes with result code 11.
                    hideProgressToast();

                    // isReg is only set by onNewIntent, so this jump happens only when the screen
                    // was brought back with a new intent.
                    if (isReg) {
                        //跳
                        topIntentTo(this, MainActivity.class);
                        EventBus.getDefault().post(new MessageEvent(3));
                    }
                    setResult(11);
                    finish();
                    break;
            }
        } else {
            //错误消息

            if (Tag == 4) {//获取用户信息
                // A failed profile request still finishes with code 11, so the caller treats the
                // login as done; failures with other tags only hide the progress toast and keep
                // the screen open.
                setResult(11);
                finish();
            }
            hideProgressToast();
        }
    }


    /**
     * All nine clickable views route here; the listeners are attached when ButterKnife.bind runs
     * in onCreate.
     */
    @OnClick({R.id.tvLeft, R.id.tvPwdTitle, R.id.tvCodeTitle, R.id.tvGetCode, R.id.tvForget, R.id.tvLogin, R.id.ivAli, R.id.ivWx, R.id.ivQq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAli:    //支付宝登录

                ToastUtil.getToastUtil().showToast(this, getString(R.string.str_friend_hint));
                break;
            case R.id.ivQq: //qq 登录
                loginPlatform = "im_qq";
                // The OAuth flow leaves the app, so onActivityResult must forward results to
                // UMShareAPI for authListener to be called.
                UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.ivWx: //微信登录
                loginPlatform = "im_wx";
                UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tvForget: //忘记密码
                ForgetPwdActivity.startActivity(this);
                break;

            case R.id.tvLeft: //返回
                onBackPressed();
                break;
            case R.id.tvGetCode: //获取验证码
                String mobile = etAccount.getText().toString();
                if (checkPhoneNum(mobile, this)) {
                    showInputPicCode(mobile);
                }
                break;
            case R.id.tvLogin: //登录
                String mobile_pwd = etAccount.getText().toString();

                // A visible rlay3 means password mode; changeLogin always shows exactly one of
                // rlay2 and rlay3.
                if (rlay3.getVisibility() == View.VISIBLE) {  //账号密码登录
                    String pwd = etPwd.getText().toString();
                    // An empty field shows that field's hint as the prompt, which changeLogin set
                    // to match the current mode.
                    if (TextUtils.isEmpty(mobile_pwd)) {
                        ToastUtil.getToastUtil().showToast(this, "" + etAccount.getHint().toString());
                    } else if (TextUtils.isEmpty(pwd)) {
                        ToastUtil.getToastUtil().showToast(this, "" + etPwd.getHint().toString());
                    } else {
                        showProgressToast(LoginActivity.this, "正在登录...");
                        mlogin(mobile_pwd, pwd);
                    }
                } else {    //验证码登录
                    String s = yanzmid.getText().toString();
                    // SMS mode checks the phone number with checkPhoneNum first, then requires a
                    // non-empty code.
                    if (checkPhoneNum(mobile_pwd, this)) {
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.getToastUtil().showToast(this, "请输入手机验证码");
                        } else {
                            showProgressToast(LoginActivity.this, "正在登录...");
                            msmslogin(mobile_pwd, s);
                        }
                    }
                }

                break;
            case R.id.tvPwdTitle: //密码登录
            case R.id.tvCodeTitle: //短信登录
                changeLogin(view);
                break;
        }
    }


    /**
     * Swaps the account hint, the visible input row and the tab colours; the login button handler
     * later reads the resulting rlay3 visibility.
     */
    private void changeLogin(View view) {
        switch (view.getId()) {
            case R.id.tvPwdTitle:   //密码
                etAccount.setHint("请输入账号");
                rlay3.setVisibility(View.VISIBLE);
                rlay2.setVisibility(View.GONE);
                tvPwdTitle.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                tvCodeTitle.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case R.id.tvCodeTitle: //短信登录
                etAccount.setHint("请输入手机号");
                rlay3.setVisibility(View.GONE);
                rlay2.setVisibility(View.VISIBLE);
                tvPwdTitle.setTextColor(getResources().getColor(R.color.color_666666));
                tvCodeTitle.setTextColor(getResources().getColor(R.color.color_eb5d2a));

                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getBooleanExtra defaults to true, so any non-null intent that does not carry
        // isClose=false sets isReg and fetches the profile.
        if (intent != null && intent.getBooleanExtra("isClose", true)) {
            isReg = true;
            showProgressToast(this);
            muser();

        }
        super.onNewIntent(intent);
    }

    /* 友盟 end ------------------------------------*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needed for the QQ and WeChat auth result to reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to tvGetCode after the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
