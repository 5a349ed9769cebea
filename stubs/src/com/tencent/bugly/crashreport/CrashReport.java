package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Tencent Bugly's crash reporting service. The served SDK uploads to Bugly's servers
 * from the moment it starts, which can't be had here (and must not be called), so this plain
 * stand-in keeps the app's one call and reports nothing.
 */
public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
        if (debug) {
            Log.i("CrashReport", "crash reporting stands in for app " + appId);
        }
    }
}
