/*
 * Shows a consent popup about the service terms and privacy policy, with two clickable spans in
 * its description that open the agreement and policy screens. Agreeing passes a fixed string to
 * the callback and dismisses. Cancelling dismisses and also finishes the host activity. Every key
 * event is reported as handled, so the popup cannot be closed from the keyboard.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.HYXieYiActivity;
import com.sytavo.mall.activity.YSZhengCeActivity;

import razerdp.basepopup.BasePopupWindow;

public class XieYiPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * The activity is kept so the span click handlers and the cancel button can use it after
     * construction.
     */
    Activity context;

    public interface ITextPopCallBack {
        void popupCallBack(String text);
    }

    TextView tvTitle;
    TextView tvDes;
    TextView tvSubmit;
    TextView tvCancel;
    View line;

    public XieYiPopup(Activity context, final ITextPopCallBack api) {
        super(context);
        this.context = context;

        tvTitle = findViewById(R.id.tvTitle);
        tvDes = findViewById(R.id.tvDes);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvCancel = findViewById(R.id.tvCancel);
        line = findViewById(R.id.line);
        tvTitle.setText("服务协议和隐私政策");
        String des = "    请在使用我们的产品（或服务）前，仔细阅读并了解《服务协议》和《隐私政策》中规定的多有权利和限制。我们一向尊重并会严格保护用户在使用本产品时的合法权益（包括用户隐私、用户数据等）不受到侵犯。点击“同意”即表示您认可并接受本政策（含更新版本）所有内容。";
        tvDes.setText(des);

        // A transparent highlight stops a tinted background from flashing on a tapped link.
        tvDes.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // The span offsets below are character indices in des that count its four leading spaces.
        // 27 to 33 (end exclusive) covers the first bracketed title, and 34 to 40 covers the
        // second. Editing the text before them means updating these numbers.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(des);
        // Make 《服务协议》 and 《隐私政策》 clickable links
        spannableStringBuilder.setSpan(new firstClick(), 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new secondClick(), 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is required for the ClickableSpans to receive taps.
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        // This replaces the plain text set above with the spanned version.
        tvDes.setText(spannableStringBuilder);
        line.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        setAllowDismissWhenTouchOutside(true);

        tvCancel.setText("取消");
        tvSubmit.setText("同意");
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (api != null) {
                    // The callback always receives the same fixed text, so it only signals
                    // agreement.
                    api.popupCallBack("确定");
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Declining closes the host activity as well as the popup.
                context.finish();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Passing false lets each child animation keep its own interpolator.
        AnimationSet set = new AnimationSet(false);
        Animation defaultAlphaAnimation = getDefaultAlphaAnimation();
        set.addAnimation(defaultAlphaAnimation);
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_xieyi);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onDispatchKeyEvent(KeyEvent event) {
        // Returning true marks every key event as handled, including Back.
        return true;
    }

    private class firstClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            HYXieYiActivity.startActivity(context);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Without a call to super, the default link color and underline are not applied; only
            // blue is set.
            ds.setColor(Color.BLUE);
        }
    }

    private class secondClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            YSZhengCeActivity.startActivity(context);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // This uses the same styling as the first link: blue with no underline.
            ds.setColor(Color.BLUE);
        }
    }
}
