/*
 * Each call opens the named preferences file in private mode and reads or writes one value;
 * nothing is cached here. Writes use apply, so the value is in memory at once and reaches disk
 * later without blocking.
 */
package com.xy.group.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static reads and writes on the named SharedPreferences file.
 */
public class SharePrefController {

    public SharePrefController() {
    }

    private static SharedPreferences prefs(String file, Context context) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getStringData(String file, Context context, String key, String defValue) {
        return prefs(file, context).getString(key, defValue);
    }

    public static void putStringData(String file, Context context, String key, String value) {
        prefs(file, context).edit().putString(key, value).apply();
    }

    /**
     * A key that holds another type makes getLong throw ClassCastException.
     */
    public static Long getLongData(String file, Context context, String key, long defValue) {
        return prefs(file, context).getLong(key, defValue);
    }

    public static void putLongData(String file, Context context, String key, long value) {
        prefs(file, context).edit().putLong(key, value).apply();
    }
}
