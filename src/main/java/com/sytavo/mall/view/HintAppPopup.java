/*
 * Shows a confirm-style popup on BasePopupWindow with a title, an HTML description, and submit and
 * cancel buttons. The constructor looks up the views in the layout returned by
 * onCreateContentView, fills them and attaches the click handlers. Only submit reports back,
 * through ITextPopCallBack. The popup fades in and has no dismiss animation.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.sytavo.mall.R;

import razerdp.basepopup.BasePopupWindow;

public class HintAppPopup extends BasePopupWindow implements View.OnClickListener {
    TextView tvTitle;
    TextView tvDes;
    TextView tvSubmit;
    TextView tvCancel;
    View line;

    public HintAppPopup(Activity activity, ITextPopCallBack api, String title, String description, String cancelStr,
                        String submitStr) {
        super(activity);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvDes = (TextView) findViewById(R.id.tvDes);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        line = (View) findViewById(R.id.line);

        tvTitle.setText(title);
        // The description is parsed with Html.fromHtml, so markup in it renders as formatting.
        tvDes.setText(Html.fromHtml(description));
        line.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        // Touching outside the popup closes it without calling the callback.
        setAllowDismissWhenTouchOutside(true);
        tvCancel.setText(cancelStr);
        tvSubmit.setText(submitStr);

        // Submit sends the fixed string "确定" rather than the button text, then closes.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (api != null) {
                    api.popupCallBack("确定");
                }
                dismiss();
            }
        });

        // An empty or null cancelStr hides both the cancel button and its divider, leaving submit
        // alone. Both are made visible first, so any other value shows them.
        if (TextUtils.isEmpty(cancelStr)) {
            line.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }


        // Cancel only closes; the callback is not told.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        return createPopupById(R.layout.popup_hint);
    }

    @Override
    public void onClick(View v) {

    }


    public interface ITextPopCallBack {
        void popupCallBack(String title);
    }
}
