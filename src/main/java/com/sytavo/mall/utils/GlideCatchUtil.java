/*
 * Reports and clears Glide's image caches, using the application context so no screen must be
 * alive. getCacheSize walks the default internal disk cache folder and adds up file sizes. The two
 * clear methods hand off to Glide, and disk clearing is kept off the main thread.
 */
package com.sytavo.mall.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.sytavo.mall.BaseApplication;

import java.io.File;
import java.util.Locale;

/**
 * Glide 图片缓存：大小、清除内存缓存、清除磁盘缓存
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    private Context context() {
        return BaseApplication.getInstance();
    }

    /**
     * Size of Glide's disk cache, e.g. "1.25MB".
     */
    public String getCacheSize() {
        File dir = new File(context().getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
        // Bytes become megabytes with two decimals, for example 1310720 bytes gives "1.25MB".
        // Locale.US keeps a point as the decimal separator.
        return String.format(Locale.US, "%.2fMB", folderSize(dir) / 1024.0 / 1024.0);
    }

    /**
     * Recursive sum: a missing path counts 0, a file counts its length and a folder counts the sum
     * of its children.
     */
    private long folderSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the folder can't be read, and that folder then counts as 0.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /** Clears the memory cache; main thread only, as Glide requires. */
    public void clearCacheMemory() {
        Glide.get(context()).clearMemory();
    }

    /** Clears the disk cache, on a worker thread when called from the main thread. */
    public void clearCacheDiskSelf() {
        // Glide refuses to clear the disk cache on the main thread, so such calls run it on a new
        // thread and return before it has finished.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context()).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context()).clearDiskCache();
        }
    }
}
