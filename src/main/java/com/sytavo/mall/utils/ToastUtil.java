package com.sytavo.mall.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 * 单例
 * 避免Toast重复出现
 */

public class ToastUtil {

    private static ToastUtil instance;

    private ToastUtil () {

    }

    public static ToastUtil getToastUtil() {
        if (instance==null) {
            instance=new ToastUtil();
        }
        return instance;
    }

    private Toast mToast;

    /**
     * One Toast is reused, so a new message replaces the one on screen instead of queueing behind
     * it. The Toast keeps the application context from its first call, and later context arguments are not
     * used.
     */
    public void showToast(Context context, String str) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(str);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

}
