/*
 * Opens a CallPhonePop dialog for a number and, once the dialog returns a value through its
 * listener, dials that value with an ACTION_CALL intent. The screen width is measured before
 * showing, and after show() the dialog's window is set to that full width, with no title and
 * cancelable by touch outside.
 */
package com.sytavo.mall.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.sytavo.mall.R;
import com.sytavo.mall.view.CallPhonePop;

public class CommonUtil {

    @SuppressLint("MissingPermission")
    public static void callPhone(final Context context, String phoneNumber) {
        // 获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        CallPhonePop pop = new CallPhonePop(context, phoneNumber, new CallPhonePop.IChoiceListItem() {
            @Override
            public void backValue(String result) {
                // ACTION_CALL dials immediately and needs the CALL_PHONE permission at runtime;
                // the SuppressLint annotation only silences the lint check.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + result);
                // NEW_TASK lets the call start even when the context passed in is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(data);
                context.startActivity(intent);
            }
        });
        pop.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pop.setCanceledOnTouchOutside(true);
        pop.setCancelable(true);
        pop.getWindow().setWindowAnimations(R.style.umeng_socialize_dialog_animations); // 添加动画
        pop.show();
        // The window attributes are read after show(), and only the width is replaced with the
        // screen width measured above.
        WindowManager.LayoutParams params = pop.getWindow().getAttributes();
        params.width = (int) (dm.widthPixels);
        pop.getWindow().setAttributes(params);
    }
}
