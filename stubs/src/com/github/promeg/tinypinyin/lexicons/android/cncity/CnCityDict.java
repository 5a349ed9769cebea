/*
 * Stands in for the Android build of TinyPinyin's Chinese city dictionary
 * (com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict), which no registry here serves.
 * It hands on to the served jar's com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict.
 */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.Map;

/**
 * Pinyin of Chinese city names, for Pinyin.newConfig().with(...). The served dictionary reads its
 * words from the class path, so the context is not needed.
 */
public final class CnCityDict extends PinyinMapDict {

    private static CnCityDict sInstance;

    private CnCityDict() {
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CnCityDict();
        }
        return sInstance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict.getInstance().mapping();
    }
}
