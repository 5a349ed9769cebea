/*
 * Asks for a four-character image verification code. The constructor builds the code image URL
 * from the device key and platform, loads it with a timestamp appended, and reloads it whenever
 * the image is touched. Submit validates the entry and passes it to ITextPopCallBack. The context
 * is kept in a field because dismiss needs it to hide the keyboard, and it must be a BaseActivity.
 * The keyboard is raised half a second after construction.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;

import java.util.LinkedHashMap;

import razerdp.basepopup.BasePopupWindow;

public class InputImgCodePopup extends BasePopupWindow
        implements View.OnClickListener {

    /**
     * Assigned right after super(context). dismiss later casts it to BaseActivity to hide the
     * keyboard.
     */
    Activity context = null;

    public InputImgCodePopup(Activity context, ITextPopCallBack api) {
        super(context);
        this.context = context;
        etCode = findViewById(R.id.etPicCode);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvCancel = findViewById(R.id.tvCancel);
        line = findViewById(R.id.line);
        ivPic = findViewById(R.id.ivPic);

        setAllowDismissWhenTouchOutside(true);

        // LinkedHashMap keeps insertion order, so the parameters are handed to appendGetUrl with
        // source_key before source.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("source_key", SystemPreferences.getString(MyConfig.KEY_DEVICES_ID));
        params.put("source", "android");
        String url1 = StringUtil.appendGetUrl(params, MyConfig.VERIFYCODE2);
        final String url = url1;
        // Appending the current time in milliseconds gives each load a different URL, so Glide
        // does not reuse a cached earlier image.
        GlideUtils.getGlideUtils().loadGlide(context, url + "&time=" + System.currentTimeMillis(), R.drawable.shape_default_bg_gray, ivPic);

        // This runs on every touch event, so one tap can trigger more than one reload. Returning
        // false leaves the event unconsumed.
        ivPic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                GlideUtils.getGlideUtils().loadGlide(context, url + "&time=" + System.currentTimeMillis(), R.drawable.shape_default_bg_gray, ivPic, false);
                return false;
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String data = etCode.getText().toString();
                // An empty entry shows the field's hint as the toast text, so the layout must give
                // etPicCode a hint.
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.getToastUtil().showToast(context, etCode.getHint().toString());
                    return;
                }
                // The length must be exactly 4: "123" and "12345" are rejected, and "1234" is
                // passed on.
                if (data.length() != 4) {
                    ToastUtil.getToastUtil().showToast(context, "请输入4位验证码");
                    return;
                }
                // With a null api, a valid code still closes the popup.
                if (api != null) {
                    api.popupCallBack(data);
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

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etCode.setFocusable(true);
                etCode.requestFocus();
                ((BaseActivity) context).showSoftInput(etCode);
            }
        }, 500);
    }

    @Override
    public void dismiss() {
        ((BaseActivity) context).hideSoftInput(etCode);
        super.dismiss();
    }

    @Override
    public boolean onDispatchKeyEvent(KeyEvent event) {
        return super.onDispatchKeyEvent(event);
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
        return createPopupById(R.layout.popup_input_img_pic);
    }


    EditText etCode;
    TextView tvSubmit;
    TextView tvCancel;
    View line;
    ImageView ivPic;

    @Override
    public void onClick(View view) {

    }

    /**
     * A WebViewClient that keeps link navigation inside the same WebView, runs StringUtil.imgReset
     * after each page finishes, and cancels any load that hits an SSL error.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            StringUtil.imgReset(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);//代表当前点击界面不变动，换句话说就是以本次打开这个
            return true;//如果该方法返回true，说明交给我们程序自行处理
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    public interface ITextPopCallBack {
        void popupCallBack(String code);
    }
}
