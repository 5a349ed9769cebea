// Stand-in for the Qiyu customer service SDK's YSFOptions (kept by the Unicorn stand-in only).
package com.qiyukf.unicorn.api;

/**
 * 客服配置
 */
public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UICustomization uiCustomization;
    public OnMessageItemClickListener onMessageItemClickListener;
}
