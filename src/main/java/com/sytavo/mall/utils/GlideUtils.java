/*
 * Wraps Glide behind one lazily created shared instance, so callers can load a URL or resource
 * into an ImageView in a single call. The main loadGlide overload first turns a relative path into
 * a full one using the image root stored in SystemPreferences. It then sets caching, placeholder,
 * error image and priority before starting the request. The auto-width, auto-height and cut-height
 * loaders fetch the bitmap at its original size into a SimpleTarget. Once it arrives, they size
 * the view or the bitmap from the view's current dimensions, so they depend on the view already
 * being laid out.
 */
package com.sytavo.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;

/**
 * 图片加载单例类
 */
public class GlideUtils {

    /**
     * Created on the first call to getGlideUtils and then returned to every later caller.
     */
    private static GlideUtils instance = null;

    public static GlideUtils getGlideUtils() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    private GlideUtils() {

    }

    /**
     * 图片加载封装
     *
     * @param context
     * @param imagePath
     * @param defaultImg
     * @param imageView
     */
    public void loadGlide(
            Context context,
            String imagePath,
            int defaultImg,
            ImageView imageView) {
        // Delegates with isCache set to true, so this overload always requests the ALL disk cache
        // strategy.
        this.loadGlide(context, imagePath, defaultImg, imageView, true);
    }

    /**
     * 图片加载封装
     *
     * @param context
     * @param imagePath
     * @param defaultImg
     * @param imageView
     */
    public void loadGlide(
            Context context,
            String imagePath,
            int defaultImg,
            ImageView imageView,
            boolean isCache) {
        // A non-empty path that contains no "http" is treated as relative and prefixed with the
        // stored image root. For example, root R and path "a.jpg" become R + "a.jpg". Null or
        // empty paths pass through unchanged.
        if (!TextUtils.isEmpty(imagePath) && !imagePath.contains("http") && !imagePath.contains("https")) {
            imagePath = SystemPreferences.getString(MyConfig.KEY_IMAGEROOTPATH) + imagePath;
        }
        DrawableRequestBuilder builder = Glide
                .with(context)
                .load(imagePath);
        // When isCache is false, no strategy is set and Glide's default disk caching applies.
        if (isCache) {
            builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        builder.dontAnimate();
        // A resource id of 0 means no default image. Otherwise the same drawable is used both as
        // the placeholder while loading and as the error image.
        if (defaultImg != 0) {
            builder.placeholder(defaultImg);
            builder.error(defaultImg);
        }
        builder.priority(Priority.NORMAL);
        builder.into(imageView);
    }

    //===========================strat 图片能自适应宽度=====================================================
    int mWidth = 0;
    /**
     * These hold the last non-zero width and height computed by loadGlideAutoWidth and are shared
     * across calls on this instance. A call that computes zero therefore reuses the size from an
     * earlier call.
     */
    int mHeight = 0;

    public void loadGlideAutoWidth(
            Context mContext,
            String imagePath,
            int defaultImg,
            ImageView imageView) {
        BitmapTypeRequest<String> request = Glide
                .with(mContext)
                .load(imagePath)
                .asBitmap();
        if (defaultImg != 0) {
            request.error(defaultImg);
            request.placeholder(defaultImg);
        }
        // SIZE_ORIGINAL asks Glide for the full decoded bitmap rather than one fitted to a view,
        // so the image's real aspect ratio is available in onResourceReady.
        request.into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                         @Override
                         public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                             int bitmapHeight, bitmapWitdh;
                             bitmapWitdh = bitmap.getWidth();
                             bitmapHeight = bitmap.getHeight();
                             int vw;
                             int vh;
                             vh = imageView.getHeight();
                             // The width is the view's current height scaled by the bitmap's
                             // width-to-height ratio. For example, a 400x200 bitmap in a view 100
                             // high gives 100 * 400 / 200 = 200.
                             vw = vh * bitmapWitdh / bitmapHeight;
                             // A zero result, such as when the view has no measured height yet,
                             // leaves the stored width as it was.
                             if (vw != 0) {
                                 mWidth = vw;
                             }
                             if (imageView.getHeight() != 0) {
                                 mHeight = imageView.getHeight();
                             }
                             // Both values come from the stored fields, so they can still carry
                             // sizes from a previous call if this call computed zero.
                             ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                             layoutParams.width = mWidth;
                             layoutParams.height = mHeight;
                             imageView.setImageBitmap(bitmap);
                         }
                     }
        );

    }

    //===========================end 图片能自适应宽度=====================================================
    //===========================strat 图片自适高度=====================================================

    public void loadGlideAutoHeight(
            Context mContext,
            String imagePath,
            int defaultImg,
            ImageView imageView) {
        BitmapTypeRequest<String> request = Glide
                .with(mContext)
                .load(imagePath)
                .asBitmap();
        if (defaultImg != 0) {
            request.error(defaultImg);
            request.placeholder(defaultImg);
        }

        // This also loads at original size, so the bitmap's true proportions drive the height
        // calculation.
        request.into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                         @Override
                         public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                             int bitmapHeight, bitmapWitdh;
                             bitmapWitdh = bitmap.getWidth();
                             bitmapHeight = bitmap.getHeight();
                             int vw;
                             int vh;
                             vw = imageView.getWidth();
                             // The height is the view's current width scaled by the bitmap's
                             // height-to-width ratio. For example, a 300x600 bitmap in a view 150
                             // wide gives 150 * 600 / 300 = 300.
                             vh = vw * bitmapHeight / bitmapWitdh;
                             ViewGroup.LayoutParams para = imageView.getLayoutParams();
                             para.width = imageView.getWidth();
                             para.height = vh;
                             imageView.setImageBitmap(bitmap);
                         }
                     }
        );

    }


    //===========================end 图片自适高度=====================================================


    //===========================strat 图片裁剪高度=====================================================

    public void loadGlideCutHeight(
            Context mContext,
            String imagePath,
            int defaultImg,
            ImageView imageView) {
        BitmapTypeRequest<String> request = Glide
                .with(mContext)
                .load(imagePath)
                .asBitmap();
        if (defaultImg != 0) {
            request.error(defaultImg);
            request.placeholder(defaultImg);
        }

        request.into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                         @Override
                         public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                             int bitmapHeight, bitmapWitdh;
                             bitmapWitdh = bitmap.getWidth();
                             bitmapHeight = bitmap.getHeight();
                             int vw;
                             int vh;
                             vw = imageView.getWidth();
                             // This is the height the bitmap would need at the view's width,
                             // computed the same way as in loadGlideAutoHeight.
                             vh = vw * bitmapHeight / bitmapWitdh;
                             // Cropping happens only when that height exceeds a view height that
                             // is already measured and non-zero. Otherwise the whole bitmap is
                             // shown.
                             if (vh > imageView.getHeight() && imageView.getHeight() > 0) {
                                 Bitmap cutBitmap = null;
                                 vh = imageView.getHeight();
                                 vw = vh * bitmapWitdh / imageView.getWidth();
                                 if (null != bitmap) {
                                     // The crop starts at the top-left corner and keeps the full
                                     // bitmap width, so only rows at the bottom are dropped.
                                     cutBitmap = Bitmap.createBitmap(bitmap,
                                             0,
                                             0,
                                             bitmapWitdh,
                                             vw
                                     );
                                 }
                                 bitmap = cutBitmap;
                             }
                             imageView.setImageBitmap(bitmap);
                         }
                     }
        );

    }


    //===========================end  图片裁剪高度=====================================================

    public void loadGlide(Context context, int imagePath,
                          ImageView imageView) {
        // Loads a drawable resource id without animation, skipping the path prefixing, placeholder
        // and cache options of the longer overload.
        Glide.with(context).load(imagePath).dontAnimate().into(imageView);
    }

    public void loadGlide(Context context, String imagePath, ImageView imageView) {
        // Uses the path exactly as given, with no image-root prefix and no placeholder.
        Glide.with(context).load(imagePath).dontAnimate().into(imageView);
    }
}
