// Stand-in for the Qiyu customer service SDK's ImageLoaderListener (see UnicornImageLoader).
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * 图片加载结果回调
 */
public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
