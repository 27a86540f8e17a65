/*
 * Static getters and setters that keep SDK and device identifiers in a store named "xygame_prefs",
 * through the string and long helpers inherited from SharePrefController. Each get/put pair names
 * the same key literal, so a value written by a put method is read back by its matching get, and
 * changing the key on only one side breaks that round trip. Nothing here caches or checks values:
 * callers pass a Context on every call and get back what the store holds or the fallback given
 * here.
 */
package com.xy.group.xysdk.model.init;

import android.content.Context;

import com.xy.group.util.SharePrefController;

/**
 * Extends SharePrefController only to call its static helpers unqualified; every member is static
 * and no instance state is kept.
 */
public class SDKDataConfig extends SharePrefController {

    public static String getDeviceID(Context context) {
        // Like most string getters here, passes "" as the fallback, so callers should test for an
        // empty string rather than null.
        return getStringData("xygame_prefs", context, "dev", "");
    }

    public static void putDeviceID(Context context, String str) {
        putStringData("xygame_prefs", context, "dev", str);
    }

    public static String getCCHID(Context context) {
        return getStringData("xygame_prefs", context, "cchid", "");
    }

    public static void putCCHID(Context context, String str) {
        putStringData("xygame_prefs", context, "cchid", str);
    }

    public static String getAppID(Context context) {
        return getStringData("xygame_prefs", context, "appid", "");
    }

    /**
     * Writes the same "appid" key that getAppID reads, although the method names are capitalised
     * differently.
     */
    public static void putAppId(Context context, String str) {
        putStringData("xygame_prefs", context, "appid", str);
    }

    public static String getAppKey(Context context) {
        return getStringData("xygame_prefs", context, "appkey", "");
    }

    public static String getAndroidId(Context context) {
        return getStringData("xygame_prefs", context, "android_id", "");
    }
    public static void putAppKey(Context context, String str) {
        putStringData("xygame_prefs", context, "appkey", str);
    }

    public static void putAndroidId(Context context, String str) {
        putStringData("xygame_prefs", context, "android_id", str);
    }

    public static String getDeviceIMEI(Context context) {
        return getStringData("xygame_prefs", context, "device_imei", "");
    }

    public static void putDeviceIMEI(Context context, String str) {
        putStringData("xygame_prefs", context, "device_imei", str);
    }

    public static String getDeviceMac(Context context) {
        return getStringData("xygame_prefs", context, "device_mac", "");
    }

    public static void putDeviceMac(Context context, String str) {
        putStringData("xygame_prefs", context, "device_mac", str);
    }

    /**
     * The simulator flag is kept as a string, not a boolean, so its meaning rests on what callers
     * pass to putIsSimulator.
     */
    public static String getIsSimulator(Context context) {
        return getStringData("xygame_prefs", context, "simulator", "");
    }

    public static void putIsSimulator(Context context, String str) {
        putStringData("xygame_prefs", context, "simulator", str);
    }

    public static String getGoogleAdId(Context context) {
        return getStringData("xygame_prefs", context, "google_id", "");
    }

    public static void putGoogleAdId(Context context, String str) {
        putStringData("xygame_prefs", context, "google_id", str);
    }

    public static String getOIAD(Context context) {
        return getStringData("xygame_prefs", context, "oiad", "");
    }
    public static void putOIAD(Context context, String str) {
        putStringData("xygame_prefs", context, "oiad", str);
    }

    public static String getCdata(Context context) {
        // Unlike the other string getters, falls back to "0" rather than "", so an unset
        // login_cdata reads as "0".
        return getStringData("xygame_prefs", context, "login_cdata", "0");
    }
    public static void setCdata(Context context, String str) {
        putStringData("xygame_prefs", context, "login_cdata", str);
    }

    /**
     * Returns a boxed Long while putPermissionTM takes a primitive; with the 0L fallback, a time
     * that was never written reads as zero.
     */
    public static Long getPermissionTM(Context context) {
        return getLongData("xygame_prefs",context,"permission_tm",0L);
    }
    public static void putPermissionTM(Context context, long time) {
        putLongData("xygame_prefs", context, "permission_tm", time);
    }

    public static String getMDID(Context context) {
        return getStringData("xygame_prefs", context, "mdid", "");
    }
    public static void putMDID(Context context, String str) {
        putStringData("xygame_prefs", context, "mdid", str);
    }

    public static String getOutIp(Context context) {
        return getStringData("xygame_prefs", context, "out_ip", "");
    }
    public static void putOutIp(Context context, String str) {
        putStringData("xygame_prefs", context, "out_ip", str);
    }


}
