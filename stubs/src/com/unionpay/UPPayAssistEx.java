// Stand-in for the UnionPay (云闪付) payment control's UPPayAssistEx (billing). No UnionPay host exists
// here, so nothing is paid: startPay opens UPPayActivity, which answers unpaid as a payment the user
// cancelled (result extra "pay_result" = "cancel") and closes, so the caller gets onActivityResult and
// comes back through onRestart, as from the payment app.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 银联支付控件入口
 */
public class UPPayAssistEx {
    /** startActivityForResult 的请求码 */
    public static final int REQUEST_CODE = 10;

    /**
     * 发起支付；mode "00" 为正式环境
     *
     * @return 0：已启动支付界面
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(context, UPPayActivity.class);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return 0;
    }
}
