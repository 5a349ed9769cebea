// Stand-in for the Qiyu customer service SDK's StatusBarNotificationConfig (no service messages arrive here).
package com.qiyukf.unicorn.api;

/**
 * 客服消息的通知栏配置
 */
public class StatusBarNotificationConfig {
}
