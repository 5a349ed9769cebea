/*
 * Stands in for com.previewlibrary.GPreviewBuilder of the ZoomPreviewPicture library, which no
 * registry here serves. Only the members the app calls.
 */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picture preview (GPreviewActivity) on the given pictures, at the given one.
 */
public class GPreviewBuilder {

    static final String KEY_DATA = "previewlibrary.data";
    static final String KEY_INDEX = "previewlibrary.index";
    static final String KEY_SINGLE_FLING = "previewlibrary.singleFling";
    static final String KEY_TYPE = "previewlibrary.type";

    private final Activity mActivity;
    private final Intent mIntent;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        mIntent.putParcelableArrayListExtra(KEY_DATA, new ArrayList<>(data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        mIntent.putExtra(KEY_INDEX, index);
        return this;
    }

    /**
     * True: a tap on the picture closes the preview.
     */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mIntent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    /**
     * Pulling a picture down to close the preview; the preview here does not offer it, so false
     * (what the app asks) is how it always is.
     */
    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra(KEY_TYPE, type);
        return this;
    }

    public void start() {
        mActivity.startActivity(mIntent);
    }

    /**
     * How the preview shows which picture of how many is on screen.
     */
    public enum IndicatorType {
        /** A row of dots. */
        Dot,
        /** "2/5". */
        Number
    }
}
