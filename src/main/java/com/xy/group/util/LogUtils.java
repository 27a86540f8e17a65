/*
 * Writes debug and warning lines to the Android log under one fixed tag.
 */
package com.xy.group.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "xyyx_sdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
