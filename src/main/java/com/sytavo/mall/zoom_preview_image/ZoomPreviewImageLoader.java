/*
 * Connects Glide to the preview library's loader interface. displayImage decodes the path as a
 * bitmap into the given view and reports success or failure to the library's target. onStop and
 * clearMemory pass on to Glide's pausing of requests and clearing of its memory cache.
 */
package com.sytavo.mall.zoom_preview_image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * Loads the preview screen's pictures with Glide.
 */
public class ZoomPreviewImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
        // Glide.with(fragment) ties the request to that fragment's lifecycle.
        // DiskCacheStrategy.SOURCE keeps the original downloaded data on disk rather than resized
        // copies.
        Glide.with(context).load(path).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // No drawable is passed on failure; the target only learns that loading
                        // failed.
                        simpleTarget.onLoadFailed(null);
                        // Returning false in both callbacks lets Glide go on with its default
                        // handling, so the bitmap is still set into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the requests Glide tracks for this fragment, without clearing what it has cached.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Frees Glide's memory cache only; cached files on disk stay.
        Glide.get(c).clearMemory();
    }
}
