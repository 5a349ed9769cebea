/*
 * Pairs one image root path with a list of LuckySDRecord entries, both readable through getters
 * only with no setters.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class SuntanRecord  implements Serializable {

    String imageRootPath;// 图片根路径

    ArrayList<LuckySDRecord>  suntan_record;

    public ArrayList<LuckySDRecord> getSuntan_record() {
        return suntan_record;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }
}
