// Stand-in for the JPush push SDK's JPushInterface. The served jar (jpush-android 4.8.1 with jcore 3.3.2,
// from the npm packages) needs the jcore native library and the JPush push service, which can't be had
// here: init and setDebugMode only keep their settings, and setAlias keeps the alias (an empty alias
// clears it), as the push service would after registering it. No push message ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * 推送入口
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init（替身）：无推送服务");
        }
    }

    /** 设置别名；sequence 为调用方的请求序号 */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias == null || newAlias.isEmpty() ? null : newAlias;
    }
}
