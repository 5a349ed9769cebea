// Stand-in for the Qiyu customer service SDK's UnreadCountChangeListener (see the Unicorn stand-in).
package com.qiyukf.unicorn.api;

/**
 * 客服未读数变化回调
 */
public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
