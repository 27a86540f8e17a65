/*
 * Xiaomi callbacks: login success or failure, logout, and a billing result with state and message.
 */
package com.xy.misdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface MiResultCallback {
    void onLoginSuccess(MiAccountInfo miAccountInfo);

    void onLoginFail(int errCode, String errDesc);

    void onLogout();

    void inBillingResult(int state, String msg);
}
