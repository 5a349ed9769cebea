/*
 * Final sign-up screen: it takes the phone number passed in by startActivity, collects a password,
 * its confirmation and an optional code from etTJCode, and sends all three through
 * UserImpl.mregister. Clicks arrive in onViewClicked, which validates the input locally and only
 * then shows a progress toast and fires the request. The server reply comes back through result,
 * which hides the progress toast and, when the code is 0, jumps to LoginActivity. The phone field
 * is filled once in init and read again when the request is built.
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
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ClearEditText;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegInputPwdActivity extends BaseActivity implements IHttpResult{
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPwd)
    ClearEditText etPwd;
    @BindView(R.id.etPwdComfire)
    ClearEditText etPwdComfire;
    @BindView(R.id.etTJCode)
    ClearEditText etTJCode;
    @BindView(R.id.tvComplete)
    TextView tvComplete;

    /**
     * Overwritten in init by the "phone" extra, which is null rather than "" if the launcher did
     * not supply it.
     */
    String phone = "";

    /**
     * Uses request code 1, so the caller sees this screen's outcome in onActivityResult; the phone
     * travels under the "phone" key that init reads back.
     */
    public static final void startActivity(Activity activity, String phone) {
        Intent intent = new Intent(activity, RegInputPwdActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_input_pwd);
        // Binding must come before init, because init writes to tvTitle and tvLeft, which are null
        // until bound.
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        phone = getIntent().getStringExtra("phone");
        // Keeps the bar handle in the inherited mImmersionBar field, using the title-bar colour.
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.title_bar_color, true, true);
        tvTitle.setText("用户注册");
        tvLeft.setVisibility(View.VISIBLE);
    }

    /**
     * tvComplete checks three things in order: empty password, empty confirmation, then mismatch.
     * Each failure shows a toast and returns, so no request is sent and no progress toast is left
     * showing.
     */
    @OnClick({R.id.tvComplete, R.id.tvLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvComplete:
                String pwd = etPwd.getText().toString();
                String pwdConfirm = etPwdComfire.getText().toString();
                String shareCode = etTJCode.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    // The field's own hint text is reused as the error message.
                    ToastUtil.getToastUtil().showToast(this, etPwd.getHint().toString());
                    return;
                }

                if (TextUtils.isEmpty(pwdConfirm)) {
                    ToastUtil.getToastUtil().showToast(this, etPwdComfire.getHint().toString());
                    return;
                }

                if (!pwd.equals(pwdConfirm)){
                    ToastUtil.getToastUtil().showToast(this,"两次输入的密码不一致，请重新输入");
                    // Only the confirmation is cleared on a mismatch; the first password stays for
                    // a retry.
                    etPwdComfire.setText("");
                    return;
                }
                // The keyboard is hidden and the progress toast shown only after validation
                // passes; result is what dismisses it.
                hideSoftInput(view);
                showProgressToast(this,"正在注册..");
                mregister(phone,pwd,shareCode);
                break;
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    /**
     * Sends keys phone, pass and sharecode in insertion order; sharecode is an empty string when
     * the code field is left blank.
     */
    private void mregister(String phone,String pass,String shareCode){
        IUser normalCart = new UserImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        params.put("pass", pass);
        params.put("sharecode", shareCode);
        normalCart.mregister(this,params, this);

    }

    /**
     * Reads results as [0] success flag, [1] task id and [2] a map holding "jsonBean". Only task
     * id 3 is acted on, and the progress toast is hidden on every path, failures included.
     */
    @Override
    public void result(Object... results) {
        boolean success = (boolean) results[0];
        int taskId = (int) results[1];
        if (success) {
            Map<String, Object> resultObj = (Map<String, Object>) results[2];
            if (taskId == 3) {
                if (resultObj != null && resultObj.size() != 0) {
                    JsonBean jsonBean = (JsonBean) resultObj.get("jsonBean");
                    // The reply code is a string parsed to int; 0 means the registration
                    // succeeded.
                    int code = Integer.parseInt(jsonBean.getCode());
                    String msg = jsonBean.getMsg();
                    if (code == 0) {
                        // On success the login screen is opened and this screen finishes, but the
                        // server message toast below still shows, so both outcomes display msg.
                        topIntentTo(this, LoginActivity.class);
                        finish();
                    }
                    ToastUtil.getToastUtil().showToast(this, "" + msg);
                }
            }
        }
        hideProgressToast();
    }
}
