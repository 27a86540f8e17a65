/*
 * Wraps MiSDKHelper behind a lazily created singleton and turns its account and billing events
 * into XYGameCallback calls. initApp runs at application start, and init registers the game
 * callback. login, pay, submitRoleData and exit simply forward to MiSDKHelper. A login success
 * becomes a JSON object with uid, sessionId and nikename keys. Billing state 0 is reported as
 * success, and any other state as failure.
 */
package com.xy.sdk.qdsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xy.group.xysdk.callback.XYResultListener;
import com.xy.group.xysdk.model.init.InitParams;
import com.xy.misdk.MiResultCallback;
import com.xy.misdk.MiSDKHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class XYSDK {
	private static final String TAG = "";

	private static XYSDK instance;

	/**
	 * The second null check inside the lock stops a thread that waited on the lock from creating a
	 * second instance.
	 */
	public static XYSDK getInstance() {
		if (instance == null) {
			synchronized (XYSDK.class) {

				if (instance == null) {
					instance = new XYSDK();
				}
			}

		}

		return instance;
	}


	/**
	 * Replaced on each init call; each event handler below reads this field, so events go to the
	 * callback set last.
	 */
	public XYGameCallback mCallback;

	public void initApp(Application app, InitParams params) {
		MiSDKHelper.getInstance().initApp(app, params);
	}
    public void init(Activity activity, Context ctx, XYGameCallback callback) {
		mCallback = callback;
		MiSDKHelper.getInstance().init(activity, ctx, new MiResultCallback() {
			@Override
			public void onLoginSuccess(MiAccountInfo miAccountInfo) {
				JSONObject data = null;
				try {
					data = new JSONObject();
					data.put("uid", miAccountInfo.getUid());
					data.put("sessionId", miAccountInfo.getSessionId());
					data.put("nikename", miAccountInfo.getNikename());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// the session id stays out of the log
				Log.d(TAG, data.optString("uid"));

				if (data != null) {
					// The machine code is passed as an empty string and the status as 0.
					mCallback.onLoginOk("",0,data);
				}

			}

			@Override
			public void onLoginFail(int errCode, String errDesc) {
				if (XYSDK.this.mCallback != null) {
					XYSDK.this.mCallback.onLoginFail(errDesc, errCode);
				}
			}

			@Override
			public void onLogout() {
				if (XYSDK.this.mCallback != null) {
					XYSDK.this.mCallback.onLoginOut();
				}
			}

			@Override
			public void inBillingResult(int state, String msg) {
				if (XYSDK.this.mCallback != null) {
					// For example, state 0 gives onPayResult(true, msg), while state 1 or -1 gives
					// onPayResult(false, msg).
					if (state == 0) {
						XYSDK.this.mCallback.onPayResult(true, msg);
					} else {
						XYSDK.this.mCallback.onPayResult(false, msg);
					}
				}

			}
		});
    }

	public void login() {

		MiSDKHelper.getInstance().login();
	}

	public void pay(String jsonOrderInfo) {
		MiSDKHelper.getInstance().pay(jsonOrderInfo, 1);
	}

	public void submitRoleData(HashMap<String, String> roleData) {
		MiSDKHelper.getInstance().submitRoleData(roleData);
	}

	public void exit(Context context, XYResultListener listener) {
			MiSDKHelper.getInstance().exit(context, listener);
	}

}
