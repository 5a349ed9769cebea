/*
 * Takes a free-text suggestion and delivers it through an IFeedBackClickBack. The constructor
 * stores the callback, binds the views and wires close and submit. Half a second later it focuses
 * the text field and raises the soft keyboard. The context must be a BaseActivity, because both
 * the close button and the delayed focus cast it to reach the keyboard helpers.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.utils.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

public class InputFeedBackPopup extends BasePopupWindow
        implements View.OnClickListener {

    /**
     * Replaces the callback. Submit reads the api field at click time, so a later call changes
     * where the feedback goes.
     */
    public void choicClick(IFeedBackClickBack api) {
        this.api = api;
    }

    IFeedBackClickBack api;

    public InputFeedBackPopup(Activity context, IFeedBackClickBack api) {
        super(context);
        choicClick(api);

        ivClose = findViewById(R.id.ivClose);
        tvSubmit = findViewById(R.id.tvSubmit);
        et = findViewById(R.id.et);

        // Hides the keyboard for et before dismissing, so closing through this button also lowers
        // the keyboard.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity)context).hideSoftInput(et);
                dismiss();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String et1 = et.getText().toString();
                // Empty text shows a toast and keeps the popup open. Whitespace-only text passes,
                // since TextUtils.isEmpty checks only for null or zero length.
                if (TextUtils.isEmpty(et1)) {
                    ToastUtil
                            .getToastUtil()
                            .showToast(context, "请输入您的建议");
                    return;
                }
                if (InputFeedBackPopup.this.api != null) {
                    InputFeedBackPopup.this.api.backData(et1);
                }
                dismiss();
            }
        });
        // The Handler binds to the constructing thread's Looper, so the popup must be built on a
        // Looper thread such as the main thread. The 500 ms delay moves the focus request and
        // keyboard call out of construction.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                et.setFocusable(true);
                et.requestFocus();
                ((BaseActivity) context).showSoftInput(et);
            }
        }, 500);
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
        View layout = createPopupById(R.layout.popup_feedback_input);

        return layout;
    }

    @Override
    public void onClick(View view) {

    }

    EditText et;
    TextView tvSubmit;
    ImageView ivClose;

    public interface IFeedBackClickBack {
        void backData(String data);
    }

}
