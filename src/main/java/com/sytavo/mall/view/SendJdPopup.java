/*
 * Collects a "jd" amount and a phone number in a popup and passes both to ITextPopCallBack on
 * submit. The view fields are filled by field initializers, which Java runs right after
 * super(context) and before the constructor body. Submit checks both fields, showing a toast for
 * an empty one and keeping the popup open. An input watcher trims the amount to two decimal
 * places.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.utils.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

public class SendJdPopup extends BasePopupWindow implements View.OnClickListener {

   /**
    * This initializer, like the ones below, runs after super(context) returns, so these lookups
    * depend on the content view the superclass sets up.
    */
   TextView tvTitle = findViewById(R.id.tvTitle);
    EditText etJd = findViewById(R.id.etJd);
    EditText etPhone = findViewById(R.id.etPhone);
    TextView tvSubmit = findViewById(R.id.tvSubmit);
    TextView tvCancel = findViewById(R.id.tvCancel);
    View line = findViewById(R.id.line);

    public SendJdPopup(Activity context, final ITextPopCallBack api) {
        super(context);

        // The cancel button and its divider are made visible, so the layout can show both buttons.
        line.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);

        setAllowDismissWhenTouchOutside(true);


        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null api, submit skips validation and only dismisses.
                if (api != null) {
                    String jd = etJd.getText().toString();
                    String phone = etPhone.getText().toString();
                    if(TextUtils.isEmpty(jd)){
                        ToastUtil.getToastUtil().showToast(context,"请输入金豆");
                        return;
                    }
                    if(TextUtils.isEmpty(phone)){
                        ToastUtil.getToastUtil().showToast(context,"请输入手机号");
                        return;
                    }
                    api.popupCallBack(jd,phone);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { dismiss(); }
        });
        etJd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Keeps at most two digits after the decimal point
            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher trims the amount to two decimals. For "1.234", dotIndex is 1 and
                // 5-1-1 = 3 > 2, so delete(4,5) removes the "4" and leaves "1.23". Each delete
                // fires this watcher again, so a longer pasted tail is cut one character per pass.
                // A leading "." gives dotIndex 0 and is not limited.
                String string = etJd.getText().toString();
                if (!TextUtils.isEmpty(string)) {
                    int dotIndex = string.indexOf(".");
                    if (dotIndex > 0) {
                        if ((string.length() - dotIndex - 1) > 2) {
                            editable.delete(dotIndex + 3, dotIndex + 4);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Only the default alpha fade plays on show, and dismissal has no animation.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_sent_jd);
    }


    @Override
    public void onClick(View view) {

    }

    public interface ITextPopCallBack {
        void popupCallBack(String jd,String phone);
    }


}
