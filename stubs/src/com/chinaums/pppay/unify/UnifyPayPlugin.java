// Stand-in for the chinaums unify pay SDK's UnifyPayPlugin (billing). No WeChat or Alipay host exists
// here, so nothing is paid: every request answers unpaid, as a payment the user cancelled, through the
// listener's onResult("1000", "支付取消") on the main thread. Without a listener nothing is called.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 统一支付入口
 */
public class UnifyPayPlugin {
    /** 用户取消支付 */
    public static final String CODE_CANCEL = "1000";

    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onResult(CODE_CANCEL, "支付取消");
            }
        });
    }
}
