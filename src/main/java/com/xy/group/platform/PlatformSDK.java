/*
 * Defines what a channel class must supply and the steps that every channel shares. Construction
 * stores the context and init listener, runs the channel's initPlatform, then reports init success
 * with an empty Bundle. pay turns an MPayInfo into order JSON and hands it to the channel's
 * payPlatformSDK. loginSuccessCallback is how a channel passes a finished login on to the game and
 * to an MLoginListener. The account, role and exit hooks only log here, so a channel class
 * replaces the ones it acts on.
 */
package com.xy.group.platform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xy.group.util.LogUtils;
import com.xy.group.xysdk.callback.MLoginListener;
import com.xy.group.xysdk.callback.XYAdResultListener;
import com.xy.group.xysdk.callback.XYResultListener;
import com.xy.group.xysdk.pay.MPayInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's side of a channel: a channel class such as XY fills the abstract methods.
 */
public abstract class PlatformSDK {
    protected Context context;
    protected XYResultListener initResultListener;

    /**
     * The fields are set before initPlatform runs, so the channel can read them there. Because
     * initPlatform is called from this constructor, it runs before the subclass's own field
     * initializers and constructor body. Success is reported whatever initPlatform did, unless it
     * throws. A null initResultListener fails here with a NullPointerException.
     */
    public PlatformSDK(Context context, XYResultListener initResultListener) {
        this.context = context;
        this.initResultListener = initResultListener;
        initPlatform(context);
        initResultListener.onSuccess(new Bundle());
    }

    /**
     * Called only from the constructor, before init success is reported.
     */
    public abstract void initPlatform(Context context);

    public abstract void loginPlatform(XYResultListener listener);

    public abstract void silentSignInPlatform(Context context, XYResultListener listener);

    public abstract void setSwitchAccountListener(XYResultListener listener);

    public abstract void backToLoginPlatform();

    public abstract void payPlatformSDK(Context context, MPayInfo payInfo, String jsonOrderInfo, XYResultListener listener);

    public abstract void ActivityResultPlatform(int requestCode, int resultCode, Intent data);

    public abstract void adPlatformSDK(Context context, String adSite, String appId, JSONObject msg, XYAdResultListener listener);

    public abstract void jumpLeisureSubject();

    public abstract void startGame();

    /**
     * Hands the channel's login JSON to the game in the Bundle under "data", and the user id
     * ("uid") with the login time in seconds to mLoginListener.
     */
    public void loginSuccessCallback(Context context, String data, XYResultListener listener, MLoginListener mLoginListener) {
        LogUtils.d("XY ---> loginSuccessCallback");
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        listener.onSuccess(bundle);
        // The game has already been answered at this point. A data string that is not a JSON
        // object therefore only logs a warning and skips mLoginListener. A missing "uid" gives an
        // empty user id. The time is whole seconds, truncated: 5999 ms gives "5".
        try {
            String userId = new JSONObject(data).optString("uid");
            mLoginListener.data(userId, String.valueOf(System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            LogUtils.w("XY ---> loginSuccessCallback: " + e.getMessage());
        }
    }

    /**
     * Puts the order into the JSON that the channel reads: "cpOrderId", "amount", "cpUserInfo".
     */
    public void pay(Context context, MPayInfo payInfo, XYResultListener listener) {
        LogUtils.d("XY ---> pay");
        JSONObject order = new JSONObject();
        // org.json drops a key whose value is null, so an unset order id or user info is left out
        // of the JSON rather than written as null. amount is always present and is 0 when unset.
        // With "order-7", 6 and "role-1", all three values appear as given.
        try {
            order.put("cpOrderId", payInfo.getCpOrderId());
            order.put("amount", payInfo.getAmount());
            order.put("cpUserInfo", payInfo.getCpUserInfo());
        } catch (JSONException e) {
            LogUtils.w("XY ---> pay: " + e.getMessage());
        }
        // Runs even after a JSONException, with whatever keys were added before it.
        payPlatformSDK(context, payInfo, order.toString(), listener);
    }

    /**
     * Only logs here, as do the back-to-login, role and exit hooks below. The listener is never
     * answered unless a channel class replaces the method.
     */
    public void changeAccount(Context context, XYResultListener listener) {
        LogUtils.d("XY ---> changeAccount");
    }

    public void setBackToLoginListener(XYResultListener listener) {
        LogUtils.d("XY ---> setBackToLoginListener");
    }

    public void createRoleInfo(HashMap<String, String> roleInfo) {
        LogUtils.d("XY ---> createRoleInfo");
    }

    public void enterGameInfo(HashMap<String, String> roleInfo) {
        LogUtils.d("XY ---> enterGameInfo");
    }

    public void fixRoleNameInfo(HashMap<String, String> roleInfo) {
        LogUtils.d("XY ---> fixRoleNameInfo");
    }

    public void upgradeRoleInfo(HashMap<String, String> roleInfo) {
        LogUtils.d("XY ---> upgradeRoleInfo");
    }

    public void exit(Context context, XYResultListener listener) {
        LogUtils.d("XY ---> exit");
    }
}
