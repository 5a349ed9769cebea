// Stand-in for the Qiyu customer service SDK's UnicornImageLoader, which the app implements with Glide.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * 客服界面的图片加载
 */
public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
