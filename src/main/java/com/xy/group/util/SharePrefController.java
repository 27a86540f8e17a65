package com.xy.group.util;

import android.content.Context;

/**
 * Static reads and writes on the named SharedPreferences file.
 */
public class SharePrefController {

    public SharePrefController() {
    }

    public static String getStringData(String file, Context context, String key, String defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putStringData(String file, Context context, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static Long getLongData(String file, Context context, String key, long defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static void putLongData(String file, Context context, String key, long value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
