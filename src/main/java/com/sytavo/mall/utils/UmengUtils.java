/*
 * Checks through UMShareAPI whether the app behind a share platform is installed, showing a toast
 * and returning false when it is not.
 */
package com.sytavo.mall.utils;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UmengUtils {


    /**
     * 判断是否支持分享，未安装qq或者微信提示用户安装
     *
     * @param platform
     * @return
     */
    public static boolean isInstall(Activity mContext, SHARE_MEDIA platform, boolean isShowShare) {
        UMShareAPI umShare = UMShareAPI.get(mContext.getApplicationContext());
        Logger.i("友盟工具", umShare.isInstall(mContext, platform) + "___" + platform);

        boolean isInstall = false;
        // QZONE and QQ both depend on the QQ app being installed, and WEIXIN and WEIXIN_CIRCLE
        // both depend on the WEIXIN app. The isShowShare flag only picks the toast wording. Any
        // other platform skips the check and returns true.
        if (SHARE_MEDIA.QZONE.equals(platform) || SHARE_MEDIA.QQ.equals(platform)) {
            if (!umShare.isInstall(mContext, SHARE_MEDIA.QQ)) {
                String message = isShowShare ? "没有安装QQ，不能分享" : "没有安装QQ~";
                ToastUtil.getToastUtil().showToast(mContext, message);
                return isInstall;
            }
        } else if (SHARE_MEDIA.WEIXIN.equals(platform) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {
            if (!umShare.isInstall(mContext, SHARE_MEDIA.WEIXIN)) {
                String message = isShowShare ? "没有安装微信，不能分享" : "没有安装微信~";
                ToastUtil.getToastUtil().showToast(mContext, message);
                return isInstall;
            }
        }
        return true;
    }

}
