/*
 * Application-level setup that passes the Application and params first to XYSDK.initApp, then to
 * MsaSDK.initApp.
 */
package com.xy.sdk.platform;

import android.app.Application;
import android.util.Log;

import com.xy.group.xysdk.model.init.InitParams;
import com.xy.sdk.oaid.MsaSDK;
import com.xy.sdk.qdsdk.XYSDK;

public class XYApp {
	
	private static final String TAG = "XYApp";

	public static void initApp(Application app, InitParams params) {
		Log.d(TAG, "XYApp ---> initApp");
		XYSDK.getInstance().initApp(app, params);
		MsaSDK.initApp(app);
	}

}
