/*
 * Adapts the parent PlatformSDK flow to the XYSDK singleton. Each platform call is forwarded to
 * XYSDK, and XYSDK's callback events are routed back to the XYResultListener stored for that flow.
 * initPlatform must run first, since it registers the single XYGameCallback. Login, pay and
 * back-to-login then store their listeners in fields that the callback reads later. A login
 * success goes through loginToServer, which passes the account JSON to the parent's
 * loginSuccessCallback on the UI thread.
 */
package com.xy.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xy.group.platform.PlatformSDK;
import com.xy.group.util.LogUtils;
import com.xy.group.xysdk.callback.MLoginListener;
import com.xy.group.xysdk.callback.XYAdResultListener;
import com.xy.group.xysdk.callback.XYResultListener;
import com.xy.group.xysdk.pay.MPayInfo;
import com.xy.sdk.qdsdk.XYGameCallback;
import com.xy.sdk.qdsdk.XYSDK;

import java.util.HashMap;

import org.json.JSONObject;

public class XY extends PlatformSDK {

	protected Activity mActivity;
	protected Context mContext;
	/**
	 * Set by loginPlatform and read by both the success path in loginToServer and onLoginFail;
	 * changeAccount does not replace it.
	 */
	protected XYResultListener loginResultListener;
	/**
	 * Set by setBackToLoginListener and used both for a logout event from XYSDK and for
	 * backToLoginPlatform.
	 */
	protected XYResultListener backLoginResultListener;
	/**
	 * Replaced on each payPlatformSDK call, so a pay result goes to the listener of the most
	 * recent order.
	 */
	protected XYResultListener payResultListener;
	
	
	public XY(Context c, XYResultListener listener) {
		super(c, listener);
	}
	
	@Override
	public void loginPlatform(XYResultListener loginCallback) {
		LogUtils.d("");
		loginResultListener = loginCallback;
		XYSDK.getInstance().login();
	}

	@Override
	public void changeAccount(Context context, XYResultListener listener) {
		// The listener goes only to the parent; the login outcome that follows is delivered to
		// loginResultListener as stored by loginPlatform.
		super.changeAccount(context, listener);
		XYSDK.getInstance().login();
	}


	@Override
	public void initPlatform(Context context) {
		// The context must be an Activity, or this cast throws ClassCastException; loginToServer
		// later needs mActivity for runOnUiThread.
		mActivity = (Activity) context;
		mContext = context;
		LogUtils.d("XY ---> init");
		
		XYSDK.getInstance().init(mActivity, context, new XYGameCallback() {
			
			@Override
			public void onPayResult(boolean success, String msg) {
				// Success sends an empty Bundle; failure reports code 203 together with the
				// message from XYSDK.
				if(success) {
					payResultListener.onSuccess(new Bundle());
				} else {
					payResultListener.onFail(203, msg);
				}
			}
			
			@Override
			public void onLoginOut() {
				backLoginResultListener.onSuccess(new Bundle());
			}
			
			@Override
			public void onLoginOk(String machineCode, int status, JSONObject json) {
				// The machine code and status are dropped; only the account JSON built in XYSDK,
				// with its uid, sessionId and nikename keys, is passed on.
				loginToServer(json);
			}
			
			@Override
			public void onLoginFail(String msg, int requestCode) {
				
				// XYSDK gives the message first and the code second; the listener takes them in
				// the opposite order.
				loginResultListener.onFail(requestCode,msg);
			}
		});
	}

	
	@Override
	public void silentSignInPlatform(Context context, XYResultListener listener) {
	
	}
	
	@Override
	public void setBackToLoginListener(XYResultListener listener) {
		super.setBackToLoginListener(listener);
		backLoginResultListener = listener;
		
	}
	
	
	@Override
	public void backToLoginPlatform() {
		// Does nothing if no back-to-login listener has been registered yet.
		if(backLoginResultListener != null) {
			backLoginResultListener.onSuccess(new Bundle());
		}
	}
	
	
	@Override
	public void pay(Context context, MPayInfo payInfo, XYResultListener listener) {
		super.pay(context, payInfo, listener);
	}
	
	@Override
	public void payPlatformSDK(Context context, MPayInfo payInfo,
			String jsonOrderInfo, XYResultListener listener) {
		payResultListener = listener;
		XYSDK.getInstance().pay(jsonOrderInfo);
	}
	
	@Override
	public void createRoleInfo(HashMap<String, String> roleInfo) {
		// Create, enter, rename and upgrade all submit the same map through one submitRoleData
		// call after the parent class has handled it.
		super.createRoleInfo(roleInfo);
		LogUtils.d("XY ---> createRoleInfo");
		XYSDK.getInstance().submitRoleData(roleInfo);
	}
	
	@Override
	public void enterGameInfo(HashMap<String, String> roleInfo) {
		super.enterGameInfo(roleInfo);
		LogUtils.d("XY ---> enterGameInfo");
		XYSDK.getInstance().submitRoleData(roleInfo);
	}

	@Override
	public void fixRoleNameInfo(HashMap<String, String> roleInfo) {
		super.fixRoleNameInfo(roleInfo);
		LogUtils.d("XY ---> fixRoleNameInfo");
		XYSDK.getInstance().submitRoleData(roleInfo);
	}

	
	@Override
	public void upgradeRoleInfo(HashMap<String, String> roleInfo) {
		super.upgradeRoleInfo(roleInfo);
		LogUtils.d("XY ---> upgradeRoleInfo");
		XYSDK.getInstance().submitRoleData(roleInfo);
	}
	
	@Override
	public void exit(Context context, XYResultListener listener) {
		super.exit(context, listener);
		LogUtils.d("XY ---> exit");

		// The same listener goes to both the parent exit and XYSDK.exit.
		XYSDK.getInstance().exit(context, listener);
	}
	
	public void	loginToServer(JSONObject json) {

		// Posts to the UI thread so that loginSuccessCallback runs there, whatever thread
		// delivered onLoginOk.
		mActivity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {

				XY.super.loginSuccessCallback(mContext, json.toString(), loginResultListener, new MLoginListener() {
					@Override
					public void data(String userId, String loginTime) {

					}
				});
        	}
	    });
	}
	
	@Override
	public void setSwitchAccountListener(XYResultListener listener) {

	}
	
	@Override
	public void ActivityResultPlatform(int requestCode, int resultCode, Intent data) {
		
	}
	
	@Override
	public void adPlatformSDK(Context context, String ad_site, String appId,
			JSONObject msg, XYAdResultListener listener) {
		
	}


	@Override
	public void jumpLeisureSubject() {

	}

	@Override
	public void startGame() {

	}

}
