/*
 * Wraps the Xiaomi game-center platform for login, payment and exit, reporting results through a
 * MiResultCallback and an XYResultListener. One shared instance comes from getInstance, and init
 * must run first because login, pay and the handler read the activity and callback it stores.
 * Login results are turned into message codes and posted to a Handler, which then calls the
 * callback; payment results call the callback directly. The logged-in account sits in a static
 * field that submitRoleData checks.
 */
package com.xy.misdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xy.group.xysdk.callback.XYResultListener;
import com.xy.group.xysdk.model.init.InitParams;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MiSDKHelper {
    private static MiSDKHelper instance;
    public HashMap<String, String> map = new HashMap<>();
    /**
     * The handler can only get the account from here, because login messages carry just a code.
     */
    private static MiAccountInfo mAccountInfo;
    public void initApp(Application app, InitParams params) {
    }

    /**
     * The first call also builds the MiHandler field, which binds to the calling thread's Looper,
     * so that call must come from a thread that has one, such as the main thread.
     */
    public static MiSDKHelper getInstance() {
        if (instance == null) {
            synchronized (MiSDKHelper.class) {
                if (instance == null) instance = new MiSDKHelper();
            }
        }
        return instance;
    }

    private static final String TAG = "MiSDKHelper";

    protected Activity mActivity;
    protected Context mContext;
    protected MiResultCallback mCallback;
    protected XYResultListener exitListener;

    protected static final int MSG_LOGIN_SUCCESS = 300;
    protected static final int MSG_LOGIN_FAILED = 400;
    protected static final int MSG_LOGIN_CANCEL = 500;
    protected static final int MSG_LOGIN_IN_OPERATION = 600;

    /**
     * Login and pay use mActivity and mCallback, so calling them before init leaves those fields
     * null.
     */
    public void init(Activity activity, Context context, MiResultCallback callback) {
        mActivity = activity;
        mContext = context;
        mCallback = callback;
        //通知小米SDK用户已同意协议
        MiCommplatform.getInstance().onUserAgreed(activity);
    }

    public void login() {
        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Only four codes are handled: 0 success, -12 cancel, -102 failure and -18006 in
                // progress; any other code posts nothing, so the callback never hears about it.
                switch (code) {
                    case 0:
                        String uid = miAccountInfo.getUid();
                        Log.d(TAG, "login success ---> uid: " + uid);
                        mAccountInfo = miAccountInfo;
                        handler.sendEmptyMessage(MSG_LOGIN_SUCCESS);
                        break;
                    case -12:
                        handler.sendEmptyMessage(MSG_LOGIN_CANCEL);
                        break;
                    case -102:
                        handler.sendEmptyMessage(MSG_LOGIN_FAILED);
                        break;
                    case -18006:
                        handler.sendEmptyMessage(MSG_LOGIN_IN_OPERATION);
                        break;
                }
            }
        });
    }

    public void submitRoleData(HashMap<String, String> params) {
        if (mAccountInfo == null) {
            Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }else{
            // Keeps the caller's map itself, not a copy, so later changes the caller makes show up
            // through map.
            map = params;
        }

    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new MiHandler();

    private class MiHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // All three failure outcomes report code 203 and differ only in their message text.
            switch (msg.what) {
                case MSG_LOGIN_SUCCESS:
                    mCallback.onLoginSuccess(mAccountInfo);
                    break;
                case MSG_LOGIN_FAILED:
                    mCallback.onLoginFail(203, "登录失败");
                    break;
                case MSG_LOGIN_CANCEL:
                    mCallback.onLoginFail(203, "登录取消");
                    break;
                case MSG_LOGIN_IN_OPERATION:
                    mCallback.onLoginFail(203, "登录正在进行");
                    break;
            }

        }
    }


    public void pay(String jsonOrderInfo, int orderType) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        Log.d(TAG, "pay ---> json: " + jsonOrderInfo);
        String cpOrderId;
        int amount;
        String cpUserInfo;
        try {
            // Expects the keys cpOrderId, amount (an int) and cpUserInfo, e.g.
            // {"cpOrderId":"A1","amount":6,"cpUserInfo":"u"}; a missing key or a non-numeric
            // amount throws, reports 203 and returns before miUniPay runs.
            JSONObject jsonObject = new JSONObject(jsonOrderInfo);
            cpOrderId = jsonObject.getString("cpOrderId");
            amount = jsonObject.getInt("amount");
            cpUserInfo = jsonObject.getString("cpUserInfo");

            miBuyInfo.setCpOrderId(cpOrderId);
            miBuyInfo.setCpUserInfo(cpUserInfo);
            miBuyInfo.setAmount(amount);

        } catch (JSONException e) {
            e.printStackTrace();
            mCallback.inBillingResult(203, "支付失败");
            return;
        }

        MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                // Failure and cancellation both report 203; -18006 only shows a toast, and other
                // codes are ignored, so in those cases the callback gets no result.
                switch (code) {
                    case 0://支付成功
                        mCallback.inBillingResult(0, "支付成功");
                        break;
                    case -18003:
                        //正常支付失败
                        mCallback.inBillingResult(203, "支付失败");
                        break;
                    case -18004:
                        //取消支付
                        mCallback.inBillingResult(203, "支付取消");
                        break;
                    case -18006://支付正在进行中
                        Toast.makeText(mActivity, "支付正在进行", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }


    /**
     * The context must be an Activity, or the cast throws ClassCastException. Only exit code 10001
     * reaches the listener, with an empty Bundle.
     */
    public void exit(Context context,XYResultListener listener){
        // The exit callback reads this field when it fires, so a second exit call made before the
        // first finishes sends both results to the newest listener.
        exitListener = listener;
        MiCommplatform.getInstance().miAppExit((Activity) context, new OnExitListner() {
            @Override
            public void onExit(int code) {
                if (code == 10001) {
                    exitListener.onSuccess(new Bundle());
                }
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){}

}
