/*
 * Writes info, error and debug messages to the Android log under one fixed tag. Each entry is the
 * message, then " == ", then the object's string form, and entries are written only when
 * MyConfig.IS_PRINT_LOG is true.
 */
package com.sytavo.mall.utils;

import android.util.Log;

import com.sytavo.mall.config.MyConfig;

public class Logger {

    private static final String TAG = "car_driver";

    public static void i(String msg, Object obj) {
        if (MyConfig.IS_PRINT_LOG) {
            Log.i(TAG, msg + " == " + obj);
        }
    }

    public static void e(String msg, Object obj) {
        if (MyConfig.IS_PRINT_LOG) {
            Log.e(TAG, msg + " == " + obj);
        }
    }

    public static void d(String msg, Object obj) {
        if (MyConfig.IS_PRINT_LOG) {
            Log.d(TAG, msg + " == " + obj);
        }
    }
}
