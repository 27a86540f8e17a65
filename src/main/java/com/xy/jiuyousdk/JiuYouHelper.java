/*
 * Bridges the host game to UCGameSdk: initApp stores the game id and orientation, and init
 * registers an event receiver and starts SDK initialisation. From then on the receiver's handlers
 * drive the flow: a finished init starts login, login and order results go to the
 * JiuYouResultCallback, and exit results go to the XYResultListener. The order of calls matters.
 * initApp must run before init, which parses gameId. init must run before login, pay or exit,
 * which use ucGameSdk and mActivity. onDestroy unregisters the receiver.
 */
package com.xy.jiuyousdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.xy.group.util.LogUtils;
import com.xy.group.xysdk.callback.XYResultListener;
import com.xy.group.xysdk.model.init.InitParams;
import com.xy.group.xysdk.pay.MPayInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JiuYouHelper {
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static JiuYouHelper instance;
    protected Activity mActivity;
    protected Context mContext;
    public UCGameSdk ucGameSdk;
    public String gameId = "";
    /**
     * init treats 0 as landscape and any other value as portrait.
     */
    public int isLandScape = 1;
    // 0 为横屏 1为竖屏
    protected JiuYouResultCallback mCallback;
    protected XYResultListener exitResultListener;
    /**
     * Set true by the event-4 handler and reset only when login throws AliNotInitException; the
     * event-1 handler reads it to avoid starting a second login.
     */
    protected boolean isLoginSuc = false;

    private SDKEventReceiver sdkEventReceiver = new SDKEventReceiver() {

        // Login starts automatically here, so calling init alone leads the player to the login
        // screen unless a login already succeeded.
        @Subscribe(event = 1)
        private void onInitSucc() {
            LogUtils.d("jiuyouSDK init success");
            if (!isLoginSuc) {
                login();
            }
        }

        @Subscribe(event = 2)
        private void onInitFailed(String error) {
            LogUtils.d("jiuyouSDK init fail: " + error);
        }

        // Wraps the sid as a JSON string such as {"sid":"abc"} and passes it as the accessToken
        // argument; mCallback must already be set by init.
        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            isLoginSuc = true;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sid", sid);
                mCallback.onLoginSuccess(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String error) {
            LogUtils.d("jiuyouSDK 登录失败: " + error);
        }

        // Event 13 starts a new login at once, so a logout is followed directly by another login
        // prompt.
        @Subscribe(event = 13)
        private void onLogoutSucc() {
            login();
        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {
            LogUtils.w("jiuyouSDK 切换账号失败");
        }

        // Events 15 and 16 use exitResultListener, which only exit() assigns, so exit must have
        // been called first; a cancel reports code 203.
        @Subscribe(event = 15)
        private void onExit(String msg) {
            exitResultListener.onSuccess(new Bundle());
        }

        @Subscribe(event = 16)
        private void onExitCancel(String msg) {
            exitResultListener.onFail(203, "取消退出");
        }

        //下单成功
        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderInfo) {
            mCallback.inBillingResult(0, "下单成功");
            LogUtils.d("jiuyouSDK pay succ orderInfo: " + orderInfo);
        }

        //用户退出支付页面回调，已下单，未支付状态
        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderInfo) {
            StringBuilder builder = new StringBuilder();
            if (orderInfo != null) {
                builder.append(orderInfo.getOrderAmount());
                builder.append(",").append(orderInfo.getOrderId());
                builder.append(",").append(orderInfo.getPayWay());
            }
            mCallback.inBillingResult(203, "支付取消");
            LogUtils.d("jiuyouSDK：页面关闭");
        }
    };

    /**
     * Double-checked locking, so concurrent first calls create a single instance.
     */
    public static JiuYouHelper getInstance() {
        if (instance == null) {
            synchronized (JiuYouHelper.class) {
                if (instance == null) {
                    instance = new JiuYouHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A null or "0" id is only logged and is still stored; a null id later makes Integer.parseInt
     * in init throw NumberFormatException.
     */
    public void initApp(Application application, InitParams params) {
        if (params.getGameId() == null || params.getGameId().equals("0")) {
            LogUtils.d("JiuYouHelper ---> gameId未配置");
        }
        gameId = params.getGameId();
        isLandScape = params.getLandScape();
    }

    //初始化并登陆
    public void init(final Activity activity, Context context, JiuYouResultCallback callback) {
        LogUtils.d("jiuyouSDK -- init -- activity: " + activity);
        mActivity = activity;
        mContext = context;
        mCallback = callback;
        // The receiver is registered before initSdk so that the event-1 and event-2 results of
        // this init reach it.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(sdkEventReceiver);
        ucGameSdk = UCGameSdk.defaultSdk();
        ParamInfo gameParamInfo = new ParamInfo();
        // gameId must be a decimal integer string; for example, "123456" becomes 123456.
        gameParamInfo.setGameId(Integer.parseInt(gameId));
        // 横屏
        if (isLandScape == 0) {
            gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
        }
        // 竖屏
        else {
            gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        }
        SDKParams gameParams = new SDKParams();
        gameParams.put("gameParams", gameParamInfo);
        gameParams.put("game_had_request_permission", true);
        try {
            // A missing activity is only printed, so neither mCallback nor the event handlers hear
            // of the failure.
            ucGameSdk.initSdk(activity, gameParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    public void login() {
        LogUtils.d("jiuyouSDK -- login -- mActivity: " + mActivity);
        SDKParams sdkParams = null;
        try {
            // Null params are passed, so login uses the SDK's defaults.
            ucGameSdk.login(mActivity, sdkParams);
        } catch (AliNotInitException e) {
            e.printStackTrace();
            // Clearing the flag lets the next event-1 handler try login again.
            isLoginSuc = false;
            LogUtils.w("jiuyouSDK: sdk init fail");
        } catch (AliLackActivityException e) {
            e.printStackTrace();
            LogUtils.w("jiuyouSDK: sdk activity is null");
        }
    }

    public void logout() {
        LogUtils.d("jiuyouSDK -- logout -- mActivity: " + mActivity);
        try {
            // Both exceptions are swallowed without logging; a successful logout leads to a new
            // login through the event-13 handler.
            UCGameSdk.defaultSdk().logout(mActivity, null);
        } catch (AliNotInitException e) {
        } catch (AliLackActivityException e) {
        }
    }

    //游戏内购
    public void pay(MPayInfo mPayInfo, String callbackInfo) {
        // callbackInfo must be JSON holding all seven keys read below; a missing key makes
        // getString throw JSONException, so pay is never called. mPayInfo is not read, and results
        // arrive later as events 7 and 8.
        try {
            JSONObject object = new JSONObject(callbackInfo);
            String callbackParam = object.getString("callbackInfo");
            String notifyUrl = object.getString("notifyUrl");
            String amount = object.getString("amount");
            String cpOrderId = object.getString("cpOrderId");
            String accountId = object.getString("accountId");
            String signType = object.getString("signType");
            String sign = object.getString("sign");
            SDKParams sdkParams = new SDKParams();
            sdkParams.put("callbackInfo", callbackParam);
            sdkParams.put("notifyUrl", notifyUrl);
            sdkParams.put("amount", amount);
            sdkParams.put("cpOrderId", cpOrderId);
            sdkParams.put("accountId", accountId);
            sdkParams.put("signType", signType);
            sdkParams.put("sign", sign);
            ucGameSdk.pay(mActivity, sdkParams);
        } catch (IllegalArgumentException e) {
            LogUtils.w("jiuyou: 传⼊参数错误异常处理");
        } catch (AliNotInitException e) {
            LogUtils.w("jiuyou: 未初始化或正在初始化时，异常处理");
        } catch (AliLackActivityException e) {
            LogUtils.w("jiuyou: activity为空，异常处理");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交当前角色ID，名称，等级，创建时间，区服
     */
    public void submitRoleData(HashMap<String, String> gameRoleData) {
        // Several keys are renamed for the SDK: timeCreate becomes roleCTime, serverId becomes
        // zoneId and serverName becomes zoneName.
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", gameRoleData.get("roleId"));		//角色ID
        sdkParams.put("roleName", gameRoleData.get("roleName"));	//角色名
        // Long.valueOf throws NumberFormatException for a missing or non-numeric level or creation
        // time, and the try below does not catch it.
        sdkParams.put("roleLevel", Long.valueOf(gameRoleData.get("roleLevel")));	//角色等级
        sdkParams.put("roleCTime", Long.valueOf(gameRoleData.get("timeCreate")));	//角色创建时间
        sdkParams.put("zoneId", gameRoleData.get("serverId"));	//游戏区服ID
        sdkParams.put("zoneName", gameRoleData.get("serverName"));	//游戏区服名
        try {
            UCGameSdk.defaultSdk().submitRoleData(mActivity, sdkParams);
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    //退出游戏
    public void exit(Context context, XYResultListener listener) {
        // The listener is stored before exit is called so the event-15 and event-16 handlers can
        // reply to it.
        exitResultListener = listener;
        try {
            ucGameSdk.exit(mActivity, null);
        } catch (AliNotInitException e) {
            e.printStackTrace();
            LogUtils.w("sdk init fail");
        } catch (AliLackActivityException e) {
            e.printStackTrace();
            LogUtils.w("sdk activity is null");
        }
    }

    //注销事件接收器
    public void onDestroy() {
        // No further SDK events reach the handlers after this call.
        ucGameSdk.unregisterSDKEventReceiver(sdkEventReceiver);
    }
}
