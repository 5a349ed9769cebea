/*
 * Collects a phone number either for registration or, when a source is passed in, for binding a
 * phone to an account, then requests an SMS code for it. The send button is enabled only while the
 * field holds 11 characters. Tapping it checks the number, shows an image-code popup, and sends
 * the phone and image code through msmscode. result opens the code entry screen when the reply
 * code is 0 and shows the server message in every case.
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

import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ClearEditText;
import com.sytavo.mall.view.InputImgCodePopup;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegInputPhoneActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    @BindView(R.id.tvGet)
    TextView tvGet;

    /**
     * Both values are passed on to RegInputVCodeActivity; an empty or absent source selects the
     * registration title instead of the binding one.
     */
    String source;
    String source_key;

    /**
     * Starts this screen with request code 1, carrying source and source_key as extras that init
     * reads back.
     */
    public static final void startActivity(Activity mContext, String source, String source_key) {
        Intent intent = new Intent(mContext, RegInputPhoneActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("source_key", source_key);
        mContext.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_input_phone);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        source = getIntent().getStringExtra("source");
        source_key = getIntent().getStringExtra("source_key");

        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.title_bar_color, true, true);

        if(TextUtils.isEmpty(source)){
            tvTitle.setText("用户注册");
        }else{
            tvTitle.setText("绑定手机");
        }

        tvLeft.setVisibility(View.VISIBLE);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabling depends only on length: any 11 characters enable tvGet. For example,
                // "1234567890a" passes here but is then rejected by StringUtil.isPhone when
                // tapped.
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    tvGet.setTextColor(getResources().getColor(R.color.color_775823));
                    tvGet.setBackgroundResource(R.drawable.shape_btn_fbeba3_to_f9dc9f_22dp);
                    tvGet.setEnabled(true);
                } else {
                    tvGet.setTextColor(getResources().getColor(R.color.white));
                    tvGet.setBackgroundResource(R.drawable.shape_btn_999999_22dp);
                    tvGet.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The popup's callback receives the typed image code. Only then is the progress toast shown
     * and the SMS request sent, using the phone captured when the button was tapped.
     */
    void showInputPicCode(String phone) {
        InputImgCodePopup imgCodePopup = new InputImgCodePopup(this, new InputImgCodePopup.ITextPopCallBack() {
            @Override
            public void popupCallBack(String verifycode) {
                showProgressToast(RegInputPhoneActivity.this, "正在发送...");
                msmscode(phone, verifycode);
            }
        });

        imgCodePopup.showPopupWindow();
    }

    private void msmscode(String phone, String verifyCode) {
        IUser iUser = new UserImpl();
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("verifyCode", verifyCode);
        iUser.msmscode(this, paramMap, this);
    }

    @OnClick({R.id.tvLeft, R.id.tvGet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGet:
                // The number is trimmed before the checks, so surrounding spaces neither count as
                // input nor reach the request.
                String phone = etPhone.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    // An empty field shows the field's own hint text as the toast message.
                    ToastUtil.getToastUtil().showToast(RegInputPhoneActivity.this, etPhone.getHint().toString());
                    return;
                }

                if (!StringUtil.isPhone(phone)) {
                    ToastUtil.getToastUtil().showToast(RegInputPhoneActivity.this, getString(R.string.str_phone_num_error));
                    return;
                }

                showInputPicCode(phone);
                break;
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    @Override
    public void result(Object... args) {
        // type is cast before the flag is tested, so args must carry at least two entries even for
        // a failed reply.
        boolean flag = (boolean) args[0];
        int type = (int) args[1];
        if(flag){
            Map<String, Object> map = (Map<String, Object>) args[2];
            if(type == 1 && map != null && map.size() != 0){
                JsonBean bean = (JsonBean) map.get("jsonBean");
                // getCode returns a string that is parsed as an int. A code of 0 opens
                // RegInputVCodeActivity, with the trimmed phone read again from the field along
                // with both extras.
                if(Integer.parseInt(bean.getCode()) == 0){
                    RegInputVCodeActivity.startActivity(this, etPhone.getText().toString().trim(), source, source_key);
                }

                // The server message is shown for every code, success included; appending "" turns
                // a null message into the text "null".
                String msg = bean.getMsg();
                ToastUtil.getToastUtil().showToast(RegInputPhoneActivity.this, msg+"");
            }
        }

        // Runs on every reply, including failures and other request types, so the toast shown by
        // the popup callback is always closed.
        hideProgressToast();
    }
}
