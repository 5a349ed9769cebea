// Stand-in for the chinaums unify pay SDK's UnifyPayListener (see UnifyPayPlugin).
package com.chinaums.pppay.unify;

/**
 * 支付结果回调
 */
public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
