/*
 * Screen for changing the account password. It checks the three entered passwords locally, sends
 * the old and new one to the user API, and closes when the server reports success. The back and
 * complete views both reach onViewClicked. The keyboard's done action on the confirmation field is
 * turned into a click on complete, so both paths run the same checks. The server answer comes back
 * through result, which also hides the progress toast shown before the request.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

public class EditPwdActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etOldPwd)
    ClearEditText etOldPwd;
    @BindView(R.id.etNewPwd)
    ClearEditText etNewPwd;
    @BindView(R.id.etNewPwdComfire)
    ClearEditText etNewPwdComfire;
    @BindView(R.id.tvComplete)
    TextView tvComplete;

    /**
     * startActivityForResult -- 修改密码，requestCode 为 1
     *
     * @param mcontext
     */
    public static final void startActivity(Activity mcontext) {
        Intent intent = new Intent(mcontext, EditPwdActivity.class);
        // Request code 1 lets the calling activity recognise this screen in its onActivityResult.
        mcontext.startActivityForResult(intent, 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pwd);

        // Binding must follow setContentView because the views are looked up in the content just
        // set, and init then uses the bound fields.
        ButterKnife.bind(this);

        init();

    }


    private void init() {
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("修改密码");

        // Returning true consumes the done action, so the default editor handling does not run;
        // other actions are left unhandled.
        etNewPwdComfire.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    tvComplete.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tvComplete, R.id.tvLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvComplete:
                String oldPwd = etOldPwd.getText().toString();
                String newPwd = etNewPwd.getText().toString();
                String newPwdComfire = etNewPwdComfire.getText().toString();


                // Checks run in field order and stop at the first failure, and an empty field
                // shows that field's hint as the message. For example, an old password of "abc"
                // and a new one of "12345" stop at the length check, because 5 is below 6, before
                // the confirmation is looked at.
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), etOldPwd.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), etNewPwd.getHint().toString());
                    return;
                }
                if (newPwd.length() < 6) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "密码不低于6位");
                    return;
                }
                if (TextUtils.isEmpty(newPwdComfire)) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), etNewPwdComfire.getHint().toString());
                    return;
                }
                if (!newPwd.equals(newPwdComfire)) {
                    ToastUtil.getToastUtil().showToast(getApplicationContext(), "两次输入的密码不一致，请重新输入");
                    // On a mismatch only the confirmation is cleared and refocused, so the typed
                    // new password is kept.
                    etNewPwdComfire.setText("");
                    etNewPwdComfire.requestFocus();
                    return;
                }


                // The progress toast stays up until result calls hideProgressToast.
                showProgressToast(this);
                mupdatepass(oldPwd, newPwd);

                break;
        }
    }

    //修改密码
    private void mupdatepass(String oldPwd, String newPwd) {
        IUser iu = new UserImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("pass", oldPwd);
        params.put("new_pass", newPwd);

        iu.mupdatepass(this, params, this);
    }

    @Override
    public void result(Object... data) {
        // data holds a success flag, a request id and, on success, a map with the parsed JsonBean
        // under the key jsonBean; id 1 is the only request handled here.
        boolean isSuccess = (boolean) data[0];
        int what = (int) data[1];

        if (isSuccess) {
            Map<String, Object> map = (Map<String, Object>) data[2];

            switch (what) {
                case 1:

                    if (map != null && map.size() != 0) {

                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");

                        int code = Integer.parseInt(jsonBean.getCode());
                        String msg = jsonBean.getMsg();

                        // A code of 0 closes the screen, and the server message is shown in every
                        // case, so a rejected change reaches the user as text.
                        if (code == 0) {
                            finish();
                        }

                        ToastUtil.getToastUtil().showToast(this, msg + "");


                    }

                    break;
            }
        }
        hideProgressToast();
    }
}
