/*
 * A Parcelable that holds a picture address, an optional video address and the thumbnail's
 * on-screen Rect, passed to the preview library through IThumbViewInfo. writeToParcel and the
 * Parcel constructor must use the same field order: url, bounds, videoUrl. Reordering either side
 * would read values back into the wrong fields.
 */
package com.sytavo.mall.zoom_preview_image;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture (or a video's cover) for the full-screen preview: its address and where its
 * thumbnail sits on screen.
 */
public class PreviewImage implements IThumbViewInfo {
    private String url;
    private Rect mBounds;
    /**
     * Stays null when the two-argument constructor is used.
     */
    private String videoUrl;

    public PreviewImage(String url, Rect bounds) {
        this.url = url;
        this.mBounds = bounds;
    }

    public PreviewImage(String videoUrl, String url, Rect bounds) {
        this.videoUrl = videoUrl;
        this.url = url;
        this.mBounds = bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // writeParcelable records the Rect's class as well, and a null Rect is written and read
        // back as null.
        dest.writeParcelable(mBounds, flags);
        dest.writeString(videoUrl);
    }

    protected PreviewImage(Parcel in) {
        url = in.readString();
        // The Rect class loader lets the parcel find the Rect type when reading it back.
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        videoUrl = in.readString();
    }

    /**
     * CREATOR is what Android uses to rebuild single instances and arrays from a Parcel, for
     * example when the list is passed in an Intent.
     */
    public static final Parcelable.Creator<PreviewImage> CREATOR = new Parcelable.Creator<PreviewImage>() {
        @Override
        public PreviewImage createFromParcel(Parcel source) {
            return new PreviewImage(source);
        }

        @Override
        public PreviewImage[] newArray(int size) {
            return new PreviewImage[size];
        }
    };
}
