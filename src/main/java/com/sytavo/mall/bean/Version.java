/*
 * Describes an available update: the build number, the display version, release notes and a
 * download address, plus two int flags that control the prompt.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

/**
 * 版本更新信息. isShowTip 1 shows the update popup, isMustUpdate 1 forces the update.
 */
public class Version implements Serializable {
    int versionCode;
    String version;
    String updateContent;
    String downloadUrl;
    int isShowTip;
    int isMustUpdate;

    /**
     * versionCode is an int, so releases order numerically: 10 is greater than 9. Comparing the
     * version text instead would place "1.10" before "1.9".
     */
    public int getVersionCode() {
        return versionCode;
    }

    public String getVersion() {
        return version;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getIsShowTip() {
        return isShowTip;
    }

    public int getIsMustUpdate() {
        return isMustUpdate;
    }
}
