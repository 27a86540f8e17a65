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
    protected XYResultListener loginResultListener;
    protected XYResultListener payResultListener;
    protected XYResultListener backLoginResultListener;

    public XY(Context context, XYResultListener initResultListener) {
        super(context, initResultListener);
    }

    @Override
    public void ActivityResultPlatform(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void adPlatformSDK(Context context, String rankType, String scene, JSONObject extra, XYAdResultListener listener) {

    }

    @Override
    public void backToLoginPlatform() {

    }

    @Override
    public void changeAccount(Context context, final XYResultListener listener) {
        super.changeAccount(context, listener);
        XYSDK.getInstance().changeAccount();
    }

    @Override
    public void setBackToLoginListener(XYResultListener listener) {
        super.setBackToLoginListener(listener);
        backLoginResultListener = listener;
    }

    @Override
    public void createRoleInfo(HashMap<String, String> roleInfo) {
        super.createRoleInfo(roleInfo);
        LogUtils.d("XY ---> createRoleInfo");
        XYSDK.getInstance().submitRoleData(roleInfo);
    }

    @Override
    public void enterGameInfo(HashMap<String, String> roleInfo) {
        super.enterGameInfo(roleInfo);
        LogUtils.d("XY --> enterGameInfo");
        XYSDK.getInstance().submitRoleData(roleInfo);
    }

    @Override
    public void fixRoleNameInfo(HashMap<String, String> roleInfo) {
        super.fixRoleNameInfo(roleInfo);
        LogUtils.d("XY --> fixRoleNameInfo");
        XYSDK.getInstance().submitRoleData(roleInfo);
    }

    @Override
    public void upgradeRoleInfo(HashMap<String, String> roleInfo) {
        super.upgradeRoleInfo(roleInfo);
        LogUtils.d("XY --> upgradeRoleInfo");
        XYSDK.getInstance().submitRoleData(roleInfo);
    }

    @Override
    public void exit(Context context, XYResultListener listener) {
        super.exit(context, listener);
        XYSDK.getInstance().exit(context, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XYSDK.getInstance().onDestroy();
    }

    @Override
    public void jumpLeisureSubject() {

    }

    @Override
    public void initPlatform(Context context) {
        mActivity = (Activity) context;
        mContext = context;
        XYSDK.getInstance().init(mActivity, context, new XYGameCallback() {
            @Override
            public void onLoginOk(String userId, int age, JSONObject extension) {
                loginToServer(extension);
            }

            @Override
            public void onLoginFail(String msg, int code) {
                loginResultListener.onFail(code, msg);
            }

            @Override
            public void onLoginOut() {
                backLoginResultListener.onSuccess(new Bundle());
            }

            @Override
            public void onPayResult(boolean isSuccess, String tag) {
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    payResultListener.onSuccess(bundle);
                } else
                    payResultListener.onFail(203, tag);
            }
        });
    }

    public void loginToServer(final JSONObject json) {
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
    public void loginPlatform(final XYResultListener listener) {
        LogUtils.d("");
        loginResultListener = listener;
        XYSDK.getInstance().login();
    }

    @Override
    public void payPlatformSDK(Context context, MPayInfo payInfo, String extra, XYResultListener listener) {
        XYSDK.getInstance().pay(payInfo, extra);
    }

    @Override
    public void pay(Context context, MPayInfo payInfo, XYResultListener listener) {
        super.pay(context, payInfo, listener);

    }

    @Override
    public void startGame() {

    }

    @Override
    public void silentSignInPlatform(Context context, XYResultListener listener) {
    }

    @Override
    public void setSwitchAccountListener(XYResultListener callback) {

    }
}
