// Stand-in for the Xiaomi game-center SDK's entry point (a sign-in and billing service, not rebuilt here):
// only the members this project calls. It answers at once: login with a new account each time,
// pay unpaid, exit confirmed. A test's own call may set another code in the static fields.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
    public static int loginCode = 0;
    public static int payCode = -18003;
    public static int exitCode = 10001;

    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        MiAccountInfo account = null;
        if (loginCode == 0) {
            String uid = UUID.randomUUID().toString();
            account = new MiAccountInfo(uid, UUID.randomUUID().toString(), "player-" + uid.substring(0, 8));
        }
        listener.finishLoginProcess(loginCode, account);
    }

    /**
     * The order in buyInfo is never read here, whereas the Xiaomi SDK opens its payment flow for
     * that order.
     */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }
}
