/*
 * Receives login and billing results from JiuYouHelper; login success carries a JSON string
 * holding the sid.
 */
package com.xy.jiuyousdk;

public interface JiuYouResultCallback {
    //登录成功
    void onLoginSuccess(String accessToken);

    //登录失败
    void onLoginFail(int code, String msg);

    //退出登录
    void onLogout();

    //充值
    void inBillingResult(int resultCode, String msg);
}
