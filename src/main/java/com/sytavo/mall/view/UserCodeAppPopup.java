/*
 * Asks for a code in an EditText and passes it to the caller on submit. The button labels come
 * from the caller, and an empty cancel label hides the cancel button and its divider. Submitting
 * with an empty field shows a toast and keeps the popup open. Both buttons hide the soft keyboard
 * through MainActivity, so the popup must be created from a MainActivity.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.utils.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

public class UserCodeAppPopup extends BasePopupWindow implements View.OnClickListener {
    EditText verificationcodeview;
    TextView tvTitle;
    TextView tvSubmit;
    TextView tvCancel;
    View line;

    public interface ITextPopCallBack {
        void popupCallBack(String value);
    }

    /**
     * Cancel and line are made visible first and hidden again only when cancel is empty, so the
     * same layout serves both the one-button and the two-button form.
     */
    public UserCodeAppPopup(final Activity context, final ITextPopCallBack api, String cancel, String submit) {
        super(context);
        verificationcodeview = (EditText) findViewById(R.id.verificationcodeview);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        line = findViewById(R.id.line);

        line.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        setAllowDismissWhenTouchOutside(true);

        if (TextUtils.isEmpty(cancel)) {
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // Set even when cancel is empty; in that case the view is already gone.
        tvCancel.setText(cancel);
        tvSubmit.setText(submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is checked only when api is non-null; with a null api the click just
                // dismisses without reading the field.
                if (api != null) {
                    String value = verificationcodeview.getText().toString();
                    if(TextUtils.isEmpty(value)){
                        ToastUtil.getToastUtil().showToast(context, "请输入邀请码");
                        return;
                    }
                    // The callback gets the raw text without trimming, so " 12 " is passed as
                    // typed, and a field holding only spaces counts as non-empty. The keyboard is
                    // then hidden through the MainActivity cast.
                    api.popupCallBack(value);
                    ((MainActivity) context).hideSoftInput(tvSubmit);
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).hideSoftInput(v);
                dismiss();
            }
        });
    }


    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_user_code);
    }

    /**
     * No dismiss animation is supplied; showing uses the default alpha animation.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }


}
