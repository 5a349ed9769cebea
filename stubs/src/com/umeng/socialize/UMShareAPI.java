// Stand-in for the umeng share SDK's UMShareAPI (WeChat/QQ sign-in). No WeChat or QQ host exists here.
// isInstall answers whether the platform's app package (com.tencent.mm for WeChat, com.tencent.mobileqq
// for QQ) is installed on the device, so false unless a test installs one. doOauthVerify signs in a
// stand-in account: onStart, then onComplete with "openid"/"uid" and "access_token" derived from the
// app's package and the platform (UUIDs made from those names; no real account data).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 第三方授权入口
 */
public class UMShareAPI {
    /** onComplete 的 action：授权 */
    public static final int ACTION_AUTH = 0;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** 平台的客户端是否已安装 */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isAppInstalled(activity, platform);
    }

    static boolean isAppInstalled(Context context, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE
                ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 授权：以替身账号完成，openid 和 access_token 由应用包名和平台生成 */
    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String key = activity.getPackageName() + ":" + platform.name();
        final Map<String, String> data = new HashMap<>();
        data.put("openid", UUID.nameUUIDFromBytes(key.getBytes()).toString());
        data.put("uid", data.get("openid"));
        data.put("access_token", UUID.nameUUIDFromBytes((key + ":token").getBytes()).toString());
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_AUTH, data);
            }
        });
    }

    /** 授权、分享都不经过其他界面，无结果可转交 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
