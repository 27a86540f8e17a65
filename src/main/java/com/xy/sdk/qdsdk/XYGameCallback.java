package com.xy.sdk.qdsdk;

import org.json.JSONObject;

public interface XYGameCallback {

    /**
     * 登陆成功后的回调方式
     * @param extension 登录返回的JSON数据
     */
    void onLoginOk(String username, int age, JSONObject extension);

    /**
     * 登陆失败后的回调方式
     * @param msg 错误信息
     * @param code 错误码
     */
    void onLoginFail(String msg, int code);


    void onLoginOut();

    /**
     * 支付回调方式
     * @param isSuccess 支付结果
     * @param tag 支付信息
     */
    void onPayResult(boolean isSuccess, String tag);

}
