/*
 * Stands in for com.previewlibrary.loader.IZoomMediaLoader of the ZoomPreviewPicture library, which
 * no registry here serves. Implemented by the app's zoom_preview_image.ZoomPreviewImageLoader.
 */
package com.previewlibrary.loader;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

/**
 * Loads the pictures of the preview screen (the app hands on to its image library).
 */
public interface IZoomMediaLoader {

    /**
     * Loads path into imageView for the page fragment context, then tells simpleTarget.
     */
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    /** The page fragment stops: loads for it may stop. */
    void onStop(Fragment context);

    /** The preview closes: cached pictures may be let go. */
    void clearMemory(Context c);
}
