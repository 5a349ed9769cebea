package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the umeng statistics SDK's UMConfigure (com.umeng.sdk:common). The served jar is
 * built for Android's runtime and fails the desktop JVM's bytecode verifier under Robolectric, so
 * this plain stand-in keeps the settings the app gives and sends nothing.
 */
public class UMConfigure {
    private static boolean logEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "init " + appKey + " channel " + channel);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
