/*
 * A confirm dialog whose title, description and optional submit label come from the caller. Submit
 * reports a fixed confirmation string to ITextPopCallBack and closes, while cancel closes without
 * a callback. The views are field initializers, set after super(activity) and before the
 * constructor body.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.sytavo.mall.R;

import razerdp.basepopup.BasePopupWindow;

public class LogoutPopup extends BasePopupWindow
        implements View.OnClickListener {


    public LogoutPopup(Activity activity, ITextPopCallBack api, String title, String des, String submit) {
        super(activity);

        tvTitle.setText(title);
        tvDes.setText(des);
        // A null or empty submit keeps the label from the layout.
        if (!TextUtils.isEmpty(submit)) {
            tvSubmit.setText(submit);
        }
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (api != null) {
                    // The string is always the same, so callers learn only that confirm was
                    // pressed.
                    api.popupCallBack("确定");
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_logout);
    }

    TextView tvTitle = findViewById(R.id.tvTitle);
    TextView tvDes = findViewById(R.id.tvDes);
    TextView tvSubmit = findViewById(R.id.tvSubmit);
    TextView tvCancel = findViewById(R.id.tvCancel);

    @Override
    public void onClick(View view) {

    }

    public interface ITextPopCallBack {
        void popupCallBack(String data);
    }


}
