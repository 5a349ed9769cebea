// Stand-in for the UnionPay payment control's pay screen: no UnionPay host exists here, so it answers at
// once that the payment was cancelled (extra "pay_result" = "cancel") and closes. Nothing is paid.
// Needs <activity android:name="com.unionpay.UPPayActivity" /> in the app's manifest.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 银联支付界面（替身）：直接返回“取消”
 */
public class UPPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
