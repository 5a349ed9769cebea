// Stand-in for the Qiyu customer service SDK's OnMessageItemClickListener (a link tapped in a service message).
package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * 客服消息中链接的点击回调
 */
public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
