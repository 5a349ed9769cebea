/*
 * Shows a popup where the user types an eight-character share code into a code-entry view and
 * passes it to a callback supplied by the caller. The entry view's listener keeps the latest text
 * in content, and the submit button checks that text before calling back, hiding the keyboard and
 * dismissing. A cancel button, shown only when a label is given, just hides the keyboard and
 * dismisses. The host activity must be a MainActivity, because it is cast to both BaseActivity and
 * MainActivity.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.jyn.vcview.VerificationCodeView;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.utils.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * App推荐码
 */
public class UserShareCodeAppPopup extends BasePopupWindow implements View.OnClickListener {

    public interface ITextPopCallBack {
        void popupCallBack(String text);
    }

    String content = "";
    /**
     * Field initializers run right after super(context) returns, so these lookups depend on the
     * content view built by the base class constructor.
     */
    VerificationCodeView verificationcodeview = findViewById(R.id.verificationcodeview);
    TextView tvTitle = findViewById(R.id.tvTitle);
    TextView tvSubmit = findViewById(R.id.tvSubmit);
    TextView tvCancel = findViewById(R.id.tvCancel);
    View line = findViewById(R.id.line);

    public UserShareCodeAppPopup(Activity context, final ITextPopCallBack api, String hintdefault, String bc) {
        super(context);

        int width = ((BaseActivity) context).getWindowWidth();
        // Each code cell gets a tenth of the window width; for example, 1080 px gives 108 px
        // cells.
        verificationcodeview.setmEtWidth(width / 10);
        line.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        setAllowDismissWhenTouchOutside(true);

        // An empty cancel label hides both the cancel button and its divider line.
        if (TextUtils.isEmpty(hintdefault)) {
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        tvCancel.setText(hintdefault);
        tvSubmit.setText(bc);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, submit skips all checks and only dismisses.
                if (api != null) {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.getToastUtil().showToast(context, "请输入分享码");
                        return;
                    }

                    // The length must be exactly 8; a 7-character code shows a toast and keeps the
                    // popup open.
                    if (content.length() != 8) {
                        ToastUtil.getToastUtil().showToast(context, "请输入8位邀请码");
                        return;
                    }

                    api.popupCallBack(content);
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
        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // This is updated on every keystroke, so submit also sees partial input, not just
                // completed codes.
                UserShareCodeAppPopup.this.content = content;
            }

            @Override
            public void onComplete(View view, String content) {
                UserShareCodeAppPopup.this.content = content;
                ((MainActivity) context).hideSoftInput(tvSubmit);
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        Animation defaultAlphaAnimation = getDefaultAlphaAnimation();
        set.addAnimation(defaultAlphaAnimation);
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Returning null means the popup has no dismiss animation and disappears at once.
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_usershare_code);
    }

    @Override
    public void onClick(View view) {

    }
}
