/*
 * Starts OAID retrieval when the application starts, using the application context; any exception
 * is printed, not thrown.
 */
package com.xy.sdk.oaid;

import android.app.Application;

public class MsaSDK {

    public static void initApp(final Application app) {
        try {
            MiitHelper helper = new MiitHelper(app.getApplicationContext());
            helper.getDeviceIds(app.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
