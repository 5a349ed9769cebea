// Stand-in for the chinaums unify pay SDK's UnifyPayRequest: the channel ("01" WeChat, "02" Alipay) and
// the pay data from the server.
package com.chinaums.pppay.unify;

/**
 * 支付请求
 */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
