/*
 * Stands in for com.previewlibrary.loader.MySimpleTarget of the ZoomPreviewPicture library, which
 * no registry here serves.
 */
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/**
 * Told by an IZoomMediaLoader how loading a picture ended.
 */
public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
