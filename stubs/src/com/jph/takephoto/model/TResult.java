// Stand-in for the TakePhoto library's TResult: the pictures handed to takeSuccess/takeFail.
package com.jph.takephoto.model;

import java.util.ArrayList;

/**
 * 拍照、选图结果
 */
public class TResult {
    private ArrayList<TImage> images;

    public static TResult of(ArrayList<TImage> images) {
        TResult result = new TResult();
        result.images = images;
        return result;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }
}
