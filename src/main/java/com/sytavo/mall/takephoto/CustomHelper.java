package com.sytavo.mall.takephoto;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

/**
 * 拍照、选图的统一设置：压缩（结果取 getCompressPath）、可选的 1:1 裁剪，然后调起 TakePhoto
 */
public class CustomHelper {
    /** Compressed pictures are at most this many bytes ... */
    private static final int MAX_SIZE = 102400;
    /** ... and this many pixels on the longer side. */
    private static final int MAX_PIXEL = 800;

    public static CustomHelper of() {
        return new CustomHelper();
    }

    private CustomHelper() {
    }

    /**
     * Takes a photo with the camera into a new file under temp/ on the SD card.
     */
    public void takePhoto(TakePhoto takePhoto, boolean compress, boolean crop) {
        Uri imageUri = tempUri();
        configure(takePhoto, compress);
        if (crop) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
        } else {
            takePhoto.onPickFromCapture(imageUri);
        }
    }

    /**
     * Picks up to limit pictures from the gallery (one when limit is 1 or less).
     */
    public void getAlbum(TakePhoto takePhoto, boolean compress, boolean crop, int limit) {
        configure(takePhoto, compress);
        if (limit > 1) {
            if (crop) {
                takePhoto.onPickMultipleWithCrop(limit, getCropOptions());
            } else {
                takePhoto.onPickMultiple(limit);
            }
        } else if (crop) {
            takePhoto.onPickFromGalleryWithCrop(tempUri(), getCropOptions());
        } else {
            takePhoto.onPickFromGallery();
        }
    }

    private void configure(TakePhoto takePhoto, boolean compress) {
        if (compress) {
            CompressConfig config = new CompressConfig.Builder().setMaxSize(MAX_SIZE).setMaxPixel(MAX_PIXEL)
                    .enableReserveRaw(true).create();
            takePhoto.onEnableCompress(config, false);
        } else {
            takePhoto.onEnableCompress(null, false);
        }
        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder().setWithOwnGallery(true)
                .setCorrectImage(true).create());
    }

    /** A new picture file under temp/ on the SD card. */
    private Uri tempUri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    /** Square crop. */
    private CropOptions getCropOptions() {
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }
}
