/*
 * Runs the second step of changing the account phone: the user enters a new number, receives an
 * SMS code on it after passing an image-code popup, and submits both to reset the phone. Clicks on
 * tvCode and tvNext validate the inputs and start requests whose replies come back through result,
 * keyed by task id. A successful SMS request starts a one-second countdown that disables tvCode; a
 * successful reset opens SettingActivity via topIntentTo and closes this screen. The count,
 * timerTask and countTimer fields are shared by startCount, its UI-thread ticks and onDestroy.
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
 * 重置手机第二步
 */
public class ResetPhoneTwoActivity extends BaseActivity implements IHttpResult {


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


    /**
     * Launches with request code 1 for the caller's onActivityResult.
     */
    public static final void startActivity(Activity mContext) {
        Intent intent = new Intent(mContext, ResetPhoneTwoActivity.class);
        mContext.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_phone_two);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("重置手机");
    }

    /**
     * tvNext has no field here, yet its click is still routed to this handler by its id.
     */
    @OnClick({R.id.tvLeft, R.id.tvCode, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvCode:
                // Declared final so the same validated value can be passed into showInputPicCode.
                final String phone = etPhone.getText().toString().trim();

                // An empty field shows its hint as the message.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.getToastUtil().showToast(this, etPhone.getHint().toString());
                    return;
                }
                if (!StringUtil.isPhone(phone)) {
                    ToastUtil.getToastUtil().showToast(this, getString(R.string.str_phone_num_error));
                    return;
                }

                showInputPicCode(phone);
                break;
            case R.id.tvNext:
                // The code is not trimmed, so whitespace around it is sent unchanged.
                String code = etCode.getText().toString();
                // The phone field here holds the new number, which is sent as "new_phone".
                String newPhone = etPhone.getText().toString().trim();

                if (TextUtils.isEmpty(newPhone)) {
                    ToastUtil.getToastUtil().showToast(this, etPhone.getHint().toString());
                    return;
                }
                if (!StringUtil.isPhone(newPhone)) {
                    ToastUtil.getToastUtil().showToast(this, getString(R.string.str_phone_num_error));
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.getToastUtil().showToast(this, etCode.getHint().toString());
                    return;
                }

                // Closed again in result, on success or failure.
                showProgressToast(this, "正在重置..");

                mresetphone(newPhone, code);

                break;
        }
    }

    /**
     * 显示输入图片验证码
     */
    void showInputPicCode(final String phone) {
        // The callback sends the captured phone together with the image code typed in the popup.
        InputImgCodePopup inputImgCodePopup = new InputImgCodePopup(ResetPhoneTwoActivity.this, new InputImgCodePopup.ITextPopCallBack() {
            @Override
            public void popupCallBack(String inputCode) {
                showProgressToast(ResetPhoneTwoActivity.this, "正在发送...");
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
        // "verifyCode" carries the image code; the SMS itself goes to the number being entered.
        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
        postParams.put("phone", phone);
        postParams.put("verifyCode", code);
        iUser.msmscode(ResetPhoneTwoActivity.this, postParams, ResetPhoneTwoActivity.this);
    }

    /**
     * 重置手机
     *
     * @param newPhone 新手机号
     * @param code     验证码
     */
    private void mresetphone(String newPhone, String code) {
        IUser iUser = new UserImpl();
        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
        // The reset sends the new number and the SMS code; the reply arrives in result under task
        // id 2.
        postParams.put("new_phone", newPhone);
        postParams.put("smscode", code);
        iUser.mresetphone(ResetPhoneTwoActivity.this, postParams, ResetPhoneTwoActivity.this);
    }


    /**
     * Seconds remaining before tvCode can be tapped again.
     */
    int count;    //验证码获取时间
    TimerTask timerTask;
    Timer countTimer;

    /**
     * 获取短信验证码计时
     */
    private void startCount() {

        count = MyConfig.GET_VERCODE_TIME;
        // A countdown left from an earlier request is cancelled so only one timer updates tvCode.
        if (countTimer != null) {
            countTimer.cancel();
        }
        // The local final copy lets the task cancel the exact timer it was scheduled on, even if
        // countTimer is later replaced.
        final Timer timer = new Timer();
        countTimer = timer;

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run off the UI thread, so all view updates are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a start value of 3, ticks at 0, 1 and 2 seconds show 3, 2 and 1;
                        // the tick at 3 seconds finds 0 and restores the button.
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
                            // Both the task and its timer are cancelled, so no further ticks are
                            // scheduled.
                            timerTask.cancel();
                            timer.cancel();
                        }
                        count--;
                    }
                });
            }
        };
        // No delay and a 1000 ms period, so the first number shows immediately.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // countTimer is null until a successful SMS request; cancelling stops ticks after the
        // views are gone.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void result(Object... params) {
        // Index 0 is the success flag, 1 the task id, 2 a map holding the parsed "jsonBean".
        boolean success = (boolean) params[0];
        int taskId = (int) params[1];
        if (success) {
            switch (taskId) {
                case 1:    //获取短信验证码
                    Map<String, Object> paramsMap1 = (Map<String, Object>) params[2];
                    // A missing or empty map skips handling but the progress toast is still hidden
                    // below.
                    if (paramsMap1 != null && paramsMap1.size() != 0) {
                        JsonBean jsonBean1 = (JsonBean) paramsMap1.get("jsonBean");
                        int code1 = Integer.parseInt(jsonBean1.getCode());
                        String msg1 = jsonBean1.getMsg();
                        // The code must parse as an integer; 0 starts the countdown, and the
                        // server message is shown either way.
                        if (code1 == 0) {
                            startCount();
                        }
                        ToastUtil.getToastUtil().showToast(this, "" + msg1);
                    }
                    break;
                case 2:    //重置手机
                    Map<String, Object> paramsMap2 = (Map<String, Object>) params[2];
                    JsonBean jsonBean2 = (JsonBean) paramsMap2.get("jsonBean");
                    int code2 = Integer.parseInt(jsonBean2.getCode());
                    String msg2 = jsonBean2.getMsg();
                    // On code 0 the app goes to SettingActivity and this screen finishes; other
                    // codes only show the message.
                    if (code2 == 0) {
                        topIntentTo(this, SettingActivity.class);
                        finish();
                    } else {
                        ToastUtil.getToastUtil().showToast(this, "" + msg2);
                    }
                    break;
            }
        }
        hideProgressToast();
    }
}
