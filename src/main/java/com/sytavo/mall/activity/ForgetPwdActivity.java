/*
 * Password recovery screen: the user enters a phone number, asks for an SMS code after typing a
 * picture code in a popup, then submits the SMS code with a new password. onViewClicked checks the
 * input and the network, then msmscode or mforget sends the request through UserImpl with this
 * activity as callback. result receives the reply: task code 1 with server code 0 starts a
 * one-second countdown on tvGetVerCode, and task code 2 with server code 0 closes the screen. The
 * countdown Timer lives in fields shared with onDestroy, which cancels it.
 */
package com.sytavo.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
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

public class ForgetPwdActivity extends BaseActivity implements IHttpResult {

  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.cbEye) CheckBox cbEye;
  @BindView(R.id.tvLeft) TextView tvLeft;
  /**
   * Trimmed phone from the latest click; both click branches reread it from etAccount before using
   * it.
   */
  private String accountString;
  @BindView(R.id.etAccount) ClearEditText etAccount;
  @BindView(R.id.etCode) ClearEditText etCode;
  @BindView(R.id.tvGetVerCode) TextView tvGetVerCode;
  @BindView(R.id.ceNewPassWord) ClearEditText ceNewPassWord;

  /**
   * Sends a plain intent with no extras, so every launch starts with empty fields.
   */
  public static final void startActivity(Context context) {
    Intent intent = new Intent(context, ForgetPwdActivity.class);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgetpwd);
    mImmersionBar = ImmersionBarUtil.getInstance()
            .initImmersionBar(this, R.color.title_bar_color, true, true);
    // Binding has to follow setContentView because the views are looked up in the already inflated
    // layout; tvTitle and tvLeft are used right after.
    ButterKnife.bind(this);
    tvTitle.setText("找回密码");
    tvLeft.setVisibility(View.VISIBLE);
    initView();
  }

  /**
   * 初始化控件
   */
  private void initView() {
    // Checked shows the new password as plain text, unchecked masks it again; the box state alone
    // decides, with no other stored flag.
    cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //设置EditText的显示和隐藏
        if (isChecked) {
          //显示密码
          ceNewPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          //隐藏密码
          ceNewPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
      }
    });
  }

  /**
   * phone is final so the popup callback sends the number that passed validation when the button
   * was tapped, even if etAccount is edited while the popup is open.
   */
  void showInputPicCode(final String phone) {
    InputImgCodePopup imgCodePopup = new InputImgCodePopup(this, new InputImgCodePopup.ITextPopCallBack() {
      @Override public void popupCallBack(String s) {
        showProgressToast(ForgetPwdActivity.this, "正在发送...");
        msmscode(phone, s);
      }
    });
    imgCodePopup.showPopupWindow();
  }

  /**
   * 请求忘记密码获取验证码
   *
   * @param phone 手机号
   * @param verifyCode 验证码
   */
  private void msmscode(String phone, String verifyCode) {
    IUser user = new UserImpl();
    // A LinkedHashMap keeps the parameters in insertion order, phone then verifyCode.
    LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
    linkedHashMap.put("phone", phone);
    linkedHashMap.put("verifyCode", verifyCode);
    // The activity is both context and IHttpResult, so the reply comes back through result.
    user.msmscode(this, linkedHashMap, this);
  }

  /**
   * 请求修改密码
   *
   * @param phone 手机号
   * @param pass 密码
   * @param smsCode 验证码
   */
  private void mforget(String phone, String pass, String smsCode) {
    IUser user = new UserImpl();
    LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
    linkedHashMap.put("phone", phone);
    linkedHashMap.put("pass", pass);
    linkedHashMap.put("smscode", smsCode);
    user.mforget(this, linkedHashMap, this);
  }

  @OnClick({ R.id.tvGetVerCode, R.id.tvLeft, R.id.tvSure }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvLeft:
        finish();
        break;
      case R.id.tvGetVerCode:
        // An empty or blank entry shows the field's own hint as the message instead of a fixed
        // text.
        accountString = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(accountString)) {
          ToastUtil.getToastUtil().showToast(getApplicationContext(), etAccount.getHint().toString());
          return;
        }
        if (!StringUtil.isPhone(accountString)) {
          ToastUtil.getToastUtil().showToast(getApplicationContext(), getString(R.string.str_phone_num_error));
          return;
        }
        if (!BaseApplication.getInstance().isNetworkAvailable()) {
          ToastUtil.getToastUtil().showToast(getApplicationContext(), getString(R.string.str_network_error));
          return;
        }
        String phone = accountString;
        // checkPhoneNum must also pass before the picture code popup opens; otherwise the click
        // does nothing more.
        if (checkPhoneNum(phone, this)) {
          showInputPicCode(phone);
        }
        break;
      case R.id.tvSure:
        accountString = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(accountString)) {
          ToastUtil.getToastUtil().showToast(this, etAccount.getHint().toString());
          return;
        }
        if (!StringUtil.isPhone(accountString)) {
          ToastUtil.getToastUtil().showToast(this, getString(R.string.str_phone_num_error));
          return;
        }
        // Unlike phone and password, the code is not trimmed, so spaces count as input.
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
          ToastUtil.getToastUtil().showToast(this, etCode.getHint().toString());
          return;
        }
        String password = ceNewPassWord.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
          ToastUtil.getToastUtil().showToast(this, ceNewPassWord.getHint().toString());
          return;
        }
        if (!BaseApplication.getInstance().isNetworkAvailable()) {
          ToastUtil.getToastUtil().showToast(getApplicationContext(), getString(R.string.str_network_error));
          return;
        }
        // This progress toast is removed in result, which calls hideProgressToast on every path.
        showProgressToast(this);
        mforget(accountString, password, code);
        break;
    }
  }

  @Override public void result(Object... objects) {
    // Expected layout: index 0 the success flag, 1 the task code, 2 a result map that is read only
    // on success.
    boolean success = (boolean) objects[0];
    int taskCode = (int) objects[1];
    if (success) {
      Map<String, Object> resultMap = (Map<String, Object>) objects[2];
      switch (taskCode) {
        case 1:
          if (resultMap != null && resultMap.size() != 0) {
            JsonBean jsonBean = (JsonBean) resultMap.get("jsonBean");
            // The server code string must parse as an int; 0 means the request succeeded.
            int code = Integer.parseInt(jsonBean.getCode());
            String msg = jsonBean.getMsg();
            if (code == 0) {
              // The countdown starts only on code 0, while the server message is shown either way.
              startCount();
            }
            ToastUtil.getToastUtil().showToast(this, "" + msg);
          }
          break;
        case 2:
          if (resultMap != null && resultMap.size() != 0) {
            JsonBean jsonBean = (JsonBean) resultMap.get("jsonBean");
            int code = Integer.parseInt(jsonBean.getCode());
            String msg = jsonBean.getMsg();
            ToastUtil.getToastUtil().showToast(this, "" + msg);
            if (code == 0) {
              // Only a successful change closes the screen; after a failure the user can correct
              // the input and retry.
              finish();
            }
          }
          break;
      }
    }
    // Runs for failures, empty maps and unknown task codes too, so the progress toast never stays
    // up.
    hideProgressToast();
  }

  /**
   * Shared between startCount's task and onDestroy; count is read and changed only on the UI
   * thread.
   */
  TimerTask timerTask;
  Timer timer;
  int count;

  public void startCount() {
    // If the setting were 60, the ticks show "60  s" down to "1  s", then the tick at count 0
    // restores the label and cancels: 61 ticks in all.
    count = MyConfig.GET_VERCODE_TIME;//倒计时时间
    // The local final copy lets the runnable cancel this exact timer; the field is what onDestroy
    // cancels, and a second call leaves it pointing only at the newer timer.
    final Timer timer = new Timer();
    this.timer = timer;
    timerTask = new TimerTask() {
      @Override public void run() {
        // TimerTask runs on the timer's own thread, so the view updates are posted to the UI
        // thread.
        ForgetPwdActivity.this.runOnUiThread(new Runnable() {
          @Override public void run() {
            if (count > 0) {
              tvGetVerCode.setText(count + "  s");
              // Blocking clicks while counting keeps a new SMS request from being sent before the
              // countdown ends.
              tvGetVerCode.setClickable(false);
              tvGetVerCode.setTextColor(getResources().getColor(R.color.color_eb5d2a));
            } else {
              tvGetVerCode.setText("获取验证码");
              tvGetVerCode.setClickable(true);
              tvGetVerCode.setTextColor(getResources().getColor(R.color.color_eb5d2a));
              timerTask.cancel();
              timer.cancel();
            }
            // Decrementing after the check lets the final tick see exactly 0 and restore the
            // button.
            count--;
          }
        });
      }
    };
    // No initial delay, so the first number appears at once, then one tick every 1000 ms.
    timer.schedule(timerTask, 0, 1000);
  }

  @Override protected void onDestroy() {
    if (timer != null) {
      // Cancelling stops further ticks from touching views after the activity is gone.
      timer.cancel();
    }
    super.onDestroy();
  }
}
