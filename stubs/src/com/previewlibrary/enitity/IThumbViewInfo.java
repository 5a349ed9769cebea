/*
 * Stands in for com.previewlibrary.enitity.IThumbViewInfo of the ZoomPreviewPicture library, which
 * no registry here serves. Written from the app's use (zoom_preview_image.PreviewImage and the
 * screens that fill it).
 */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One picture for GPreviewBuilder: its address, where its thumbnail sits on screen, and the
 * address of a video when the picture is a video's cover. Parcelable, as it travels in an Intent.
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    /** The video's address, or null/empty for a plain picture. */
    String getVideoUrl();
}
