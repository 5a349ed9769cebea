/*
 * Runs the first step of changing the account phone: the user confirms the current number with an
 * SMS code before the second step opens. Tapping tvCode validates the phone, asks for an image
 * code in a popup, then requests the SMS; tapping tvNext validates phone and SMS code and sends
 * them for checking. Both requests report back through result, which dispatches on the task id,
 * hides the progress toast, and either starts the resend countdown or opens ResetPhoneTwoActivity.
 * The count, timerTask and timer fields are shared between startCount, its UI-thread ticks and
 * onDestroy.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ClearEditText;
import com.sytavo.mall.view.InputImgCodePopup;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 重置手机
 */
public class ResetPhoneActivity extends BaseActivity implements IHttpResult {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    @BindView(R.id.etCode)
    ClearEditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvNext)
    TextView tvNext;


    /**
     * Launches with request code 1, so the calling activity's onActivityResult sees this screen
     * under that code.
     */
    public static final void startActivity(Activity mContext) {
        Intent intent = new Intent(mContext, ResetPhoneActivity.class);
        mContext.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_phone);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("重置手机");
    }

    /**
     * Cancelling here stops further ticks from touching views after the activity is gone; timer
     * stays null until the first successful SMS request, hence the check.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * One handler serves all three bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.tvLeft, R.id.tvCode, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvCode:
                String phone = etPhone.getText().toString().trim();

                // An empty field shows the field's own hint as the message, so the hint text
                // doubles as the prompt.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.getToastUtil().showToast(this, etPhone.getHint().toString());
                    return;
                }
                if (!StringUtil.isPhone(phone)) {
                    ToastUtil.getToastUtil().showToast(this, getString(R.string.str_phone_num_error));
                    return;
                }

                // The SMS request is not sent directly; it waits until the image-code popup
                // returns the typed code.
                showInputPicCode(phone);
                break;
            case R.id.tvNext:
                // Unlike the phone, the code is not trimmed, so a code made only of spaces passes
                // the empty check and is sent as typed.
                String code = etCode.getText().toString();
                phone = etPhone.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.getToastUtil().showToast(this, etPhone.getHint().toString());
                    return;
                }
                if (!StringUtil.isPhone(phone)) {
                    ToastUtil.getToastUtil().showToast(this, getString(R.string.str_phone_num_error));
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.getToastUtil().showToast(this, etCode.getHint().toString());
                    return;
                }

                // The progress toast opened here is closed in result, whatever the outcome.
                showProgressToast(this, "正在校验..");
                mchecksmscode(phone, code);
                break;
        }
    }

    /**
     * 显示输入图片验证码
     */
    void showInputPicCode(final String phone) {
        // The popup callback captures the validated phone and sends it with the image code the
        // user typed.
        InputImgCodePopup inputImgCodePopup = new InputImgCodePopup(ResetPhoneActivity.this, new InputImgCodePopup.ITextPopCallBack() {
            @Override
            public void popupCallBack(String inputCode) {
                showProgressToast(ResetPhoneActivity.this, "正在发送...");
                msmscode(phone, inputCode);
            }
        });
        inputImgCodePopup.showPopupWindow();
    }

    /**
     * 获取短信验证码
     *
     * @param phone 手机号
     */
    private void msmscode(String phone, String code) {
        IUser iUser = new UserImpl();
        // Only the two form fields are sent; "verifyCode" carries the image code, not the SMS
        // code.
        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
        postParams.put("phone", phone);
        postParams.put("verifyCode", code);
        // The activity is both the context and the IHttpResult callback, so the reply lands in
        // result.
        iUser.msmscode(ResetPhoneActivity.this, postParams, ResetPhoneActivity.this);
    }

    /**
     * 验证旧手机验证码
     */
    private void mchecksmscode(String phone, String code) {
        IUser iUser = new UserImpl();
        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
        postParams.put("phone", phone);
        postParams.put("smscode", code);
        iUser.mchecksmscode(ResetPhoneActivity.this, postParams, ResetPhoneActivity.this);
    }

    /**
     * Seconds left before the code button can be tapped again; set by startCount and lowered once
     * per tick.
     */
    int count;    //验证码获取时间
    TimerTask timerTask;
    Timer timer;

    /**
     * 获取短信验证码计时
     */
    private void startCount() {

        count = MyConfig.GET_VERCODE_TIME;
        // A timer still running from an earlier request is cancelled first so two countdowns never
        // update tvCode at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so view changes are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a start value of 3: ticks at 0, 1 and 2 seconds show "3  s", "2
                        // s", "1  s" with the button disabled; the tick at 3 seconds finds 0,
                        // restores the button and cancels the timer.
                        if (count > 0) {
                            tvCode.setText(count + "  s");
                            tvCode.setClickable(false);
                            tvCode.setTextColor(getResources().getColor(R.color.color_666666));
                            tvCode.setBackgroundResource(R.drawable.shape_color_666666_13dp_enpty);
                        } else {
                            tvCode.setText("获取验证码");
                            tvCode.setClickable(true);
                            tvCode.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                            tvCode.setBackgroundResource(R.drawable.shape_color_eb5d2a_13dp_enpty);
                            timer.cancel();
                        }
                        count--;
                    }
                });
            }
        };
        // No initial delay and a 1000 ms period, so the first number appears at once.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void result(Object... params) {
        // params holds the success flag at index 0, the task id at 1 and a map with a "jsonBean"
        // entry at 2.
        boolean success = (boolean) params[0];
        int taskId = (int) params[1];
        if (success) {
            switch (taskId) {
                case 1:    //获取短信验证码
                    Map<String, Object> paramsMap1 = (Map<String, Object>) params[2];
                    // A null or empty map skips handling but still falls through to hide the
                    // progress toast.
                    if (paramsMap1 != null && paramsMap1.size() != 0) {
                        JsonBean jsonBean1 = (JsonBean) paramsMap1.get("jsonBean");
                        int code1 = Integer.parseInt(jsonBean1.getCode());
                        String msg1 = jsonBean1.getMsg();
                        // The server code must parse as an integer; 0 starts the countdown, and
                        // the server message is toasted in either case.
                        if (code1 == 0) {
                            startCount();
                        }
                        ToastUtil.getToastUtil().showToast(this, "" + msg1);
                    }
                    break;
                case 2:    //验证手机验证码
                    Map<String, Object> paramsMap2 = (Map<String, Object>) params[2];
                    JsonBean jsonBean2 = (JsonBean) paramsMap2.get("jsonBean");
                    int code2 = Integer.parseInt(jsonBean2.getCode());
                    String msg2 = jsonBean2.getMsg();
                    // On code 0 the second step opens and this screen stays underneath; any other
                    // code shows the server message.
                    if (code2 == 0) {
                        ResetPhoneTwoActivity.startActivity(this);
                    } else {
                        ToastUtil.getToastUtil().showToast(this, "" + msg2);
                    }
                    break;
            }
        }
        // Runs on failure too, so the progress toast never stays on screen after a reply.
        hideProgressToast();
    }
}
