/*
 * Verification-code step of sign-up. It receives phone, source and source_key as extras, shows the
 * phone in the hint, and starts a countdown at once that keeps tvGet locked. To resend, tvGet
 * opens an image-code popup, whose callback calls msmscode, and a successful reply (task 1)
 * restarts the countdown. To submit, tvComplete is enabled only for a 4-character code and calls
 * mchecksmscode. The reply (task 2) either moves on to RegInputPwdActivity, or stores the returned
 * token and goes to LoginActivity. count, timer and timerTask are shared by startCount, the
 * timer's UI-thread runnable and onDestroy.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.UserInfo;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ClearEditText;
import com.sytavo.mall.view.InputImgCodePopup;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RegInputVCodeActivity extends BaseActivity implements IHttpResult {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.etVcode)
    ClearEditText etVcode;
    @BindView(R.id.tvGet)
    TextView tvGet;
    @BindView(R.id.tvComplete)
    TextView tvComplete;

    /**
     * Seconds left on the resend lock; set by startCount and decremented once per tick on the UI
     * thread.
     */
    int count;

    String phone = "";
    /**
     * Forwarded to the code check only when both this and source_key are non-empty.
     */
    String source;
    String source_key;

    /**
     * Replaced on each startCount; the tick code reads these fields, so it cancels whichever pair
     * is current.
     */
    TimerTask timerTask;
    Timer timer;

    /**
     * Launches with request code 1 and passes the three values under the keys init reads back.
     */
    public static final void startActivity(Activity activity, String phone, String source, String source_key) {
        Intent intent = new Intent(activity, RegInputVCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("source", source);
        intent.putExtra("source_key", source_key);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_input_vcode);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        source = getIntent().getStringExtra("source");
        source_key = getIntent().getStringExtra("source_key");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.title_bar_color, true, true);
        tvTitle.setText("提交验证码");
        tvLeft.setVisibility(View.VISIBLE);

        // Keeps the complete button in step with the input. "123" or "12345" leave it grey and
        // disabled, and exactly four characters enable it with the highlighted style. Before the
        // first edit, the button keeps whatever state the layout gives it.
        etVcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (TextUtils.isEmpty(charSequence) || charSequence.length() != 4) {
                    tvComplete.setTextColor(getResources().getColor(R.color.white));
                    tvComplete.setBackgroundResource(R.drawable.shape_btn_999999_22dp);
                    tvComplete.setEnabled(false);
                } else {
                    tvComplete.setTextColor(getResources().getColor(R.color.color_775823));
                    tvComplete.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_22dp);
                    tvComplete.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            // The phone is appended to the hint text already set in the layout.
            String hint = tvHint.getText().toString();
            hint += phone;
            tvHint.setText(hint);
        }
        // The countdown starts as soon as the screen opens, so tvGet is locked from the first
        // tick.
        startCount();

    }

    /**
     * Submitting does no checks of its own; the text watcher's enable gate is the only length
     * check on the code.
     */
    @OnClick({R.id.tvComplete, R.id.tvGet, R.id.tvLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvComplete:
                String vcode = etVcode.getText().toString();
                showProgressToast(this, "正在校验..");
                mchecksmscode(phone,vcode);
                break;
            case R.id.tvGet:
                // Network state is checked before the popup, so an offline user gets the error
                // toast instead of the image-code prompt.
                if (!BaseApplication.getInstance().isNetworkAvailable()) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), getString(R.string.str_network_error));
                    return;
                }
                showInputPicCode(phone);
                break;
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    /**
     * The SMS request is sent only from the popup callback, once the user has entered the image
     * code it asks for.
     */
    void showInputPicCode(final String phone) {
        //弹出图片验证码popup
        InputImgCodePopup popup = new InputImgCodePopup(this, new InputImgCodePopup.ITextPopCallBack() {
            @Override
            public void popupCallBack(String content) {
                showProgressToast(RegInputVCodeActivity.this, "正在发送...");
                msmscode(phone, content);
            }
        });
        popup.showPopupWindow();
    }

    /**
     * This request names the number "mobile" and the image code "verifyCode", unlike the "phone"
     * key used by the check call.
     */
    private void msmscode(String phone, String verifyCode) {
        IUser uv = new UserImpl();
        LinkedHashMap<String, String> mPrams = new LinkedHashMap<String, String>();
        mPrams.put("mobile", phone);
        mPrams.put("verifyCode", verifyCode);
        uv.msmscode(this, mPrams, this);
    }

    private void mchecksmscode(String phone,String smscode){
        IUser mobileVerify = new UserImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("phone", phone);
        params.put("smscode", smscode);
        // Both values are required; if either is empty, neither is sent.
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(source_key)) {
            // source 和 source_key 都不为空时才传
            params.put("source", source);
            params.put("source_key", source_key);
        }
        mobileVerify.mchecksmscode(this, params, this);

    }

    /**
     * Countdown sketch with the start value N = 3. The ticks at 0 s, 1 s and 2 s show "3  s", "2
     * s" and "1  s" with tvGet unclickable. The tick at 3 s sees count 0, restores "获取验证码", makes
     * tvGet clickable and cancels the timer. Each tick then decrements count, leaving it at -1.
     */
    private void startCount() {
        count = MyConfig.GET_VERCODE_TIME;
        // The old timer is cancelled before a new one is made, so a resend never leaves two timers
        // decrementing the same count.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                // Timer callbacks run on a background thread, so the view updates are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {

                    public void run() {
                        if (count > 0) {
                            tvGet.setText(count + "  s");
                            tvGet.setClickable(false);
                            tvGet.setTextColor(getResources().getColor(R.color.color_eb5d2a));
                        } else {
                            tvGet.setText("获取验证码");
                            tvGet.setClickable(true);
                            tvGet.setTextColor(getResources().getColor(R.color.color_666666));
                            timerTask.cancel();
                            timer.cancel();
                        }

                        count--;
                    }
                });
            }
        };

        // Zero delay and a 1000 ms period: the first label update happens immediately, then once
        // per second.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no further ticks post view updates after the activity is torn down.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Results follow the same layout as elsewhere: success, task id, then a map with "jsonBean".
     * Case 1 handles the SMS-send reply and case 2 the code-check reply, and the progress toast is
     * hidden whatever happens.
     */
    @Override
    public void result(Object... results) {
        boolean success = (boolean) results[0];
        int taskId = (int) results[1];

        if (success) {
            Map<String, Object> resultObj = (Map<String, Object>) results[2];
            switch (taskId) {
                case 1:
                    if (resultObj != null && resultObj.size() != 0) {
                        JsonBean jsonBean = (JsonBean) resultObj.get("jsonBean");
                        int code = Integer.parseInt(jsonBean.getCode());
                        String msg = jsonBean.getMsg();
                        if (code == 0) {
                            // The countdown restarts only when the send succeeds; the server
                            // message is shown either way.
                            startCount();
                        }
                        ToastUtil.getToastUtil().showToast(this, "" + msg);
                    }
                    break;
                case 2: {
                    JsonBean jsonBean = (JsonBean) resultObj.get("jsonBean");
                    int code = Integer.parseInt(jsonBean.getCode());
                    String msg = jsonBean.getMsg();
                    if (code == 0) {
                        // The data field carries the user as a JSON string; an empty value means
                        // no account data came back.
                        String userJson = jsonBean.getData();
                        //未返回用户信息，继续设置密码
                        if (TextUtils.isEmpty(userJson)) {
                            // This screen is not finished here, so it remains under the password
                            // screen.
                            RegInputPwdActivity.startActivity(this, phone);
                        }
                        //已返回用户信息
                        else {
                            UserInfo userInfo = new Gson().fromJson(userJson,UserInfo.class);
                            String token = userInfo.getToken();
                            // The token is stored under KEY_TOKEN before being used as the push
                            // alias.
                            SystemPreferences.save(MyConfig.KEY_TOKEN, token);
                            //以 token 设置推送别名
                            JPushInterface.setAlias(this, 0, token);
                            topIntentTo(this,LoginActivity.class);
                            finish();
                        }
                    } else {
                        // A failed check only shows the server message; the code stays in the
                        // field for editing.
                        ToastUtil.getToastUtil().showToast(this, "" + msg);
                    }
                }
                break;
            }
        }
        hideProgressToast();
    }
}
