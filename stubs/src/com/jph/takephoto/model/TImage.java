// Stand-in for the TakePhoto library's TImage: one picked or taken picture.
package com.jph.takephoto.model;

/**
 * 一张图片：原图路径和压缩图路径
 */
public class TImage {
    private String originalPath;
    private String compressPath;

    public static TImage of(String path) {
        TImage image = new TImage();
        image.originalPath = path;
        return image;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
