// Stand-in for the Qiyu customer service SDK's YSFUserInfo: the signed-in user handed to Unicorn.setUserInfo.
package com.qiyukf.unicorn.api;

/**
 * 客服用户信息
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}
