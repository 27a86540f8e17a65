/*
 * Runs the game's side from start to end on Robolectric and prints each answer: app start with the
 * stored device id, channel init, login, a pay, a role report, back to login and exit. Against the
 * stubs' default codes, the pay comes back through onFail and exit through onSuccess. The role
 * report is accepted because the login before it succeeded.
 */
package example;

import android.app.Activity;
import android.os.Bundle;

import com.xy.group.xysdk.callback.XYResultListener;
import com.xy.group.xysdk.model.init.InitParams;
import com.xy.group.xysdk.model.init.SDKDataConfig;
import com.xy.group.xysdk.pay.MPayInfo;
import com.xy.sdk.platform.XY;
import com.xy.sdk.platform.XYApp;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the game's part, on Robolectric's Android. Run with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    private static XYResultListener printing(String job) {
        return new XYResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                // An empty Bundle, as init sends, prints nothing after onSuccess. Otherwise the
                // "data" string is printed, or null when that key is absent.
                System.out.println(job + " -> onSuccess " + (bundle.isEmpty() ? "" : bundle.getString("data")));
            }

            @Override
            public void onFail(int code, String msg) {
                System.out.println(job + " -> onFail " + code + " " + msg);
            }
        };
    }

    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XYApp.initApp(activity.getApplication(), new InitParams());
        System.out.println("app start -> OAID " + SDKDataConfig.getOIAD(activity));

        XY xy = new XY(activity, printing("init"));
        xy.loginPlatform(printing("login"));
        // Runs queued main-thread work so that login is answered, and the account is set, before
        // the pay and the role report.
        ShadowLooper.idleMainLooper();

        MPayInfo order = new MPayInfo();
        order.setCpOrderId("order-1");
        order.setAmount(6);
        order.setCpUserInfo("role-1");
        xy.pay(activity, order, printing("pay"));

        HashMap<String, String> role = new HashMap<>();
        role.put("roleName", "hero");
        role.put("roleLevel", "1");
        xy.enterGameInfo(role);
        // Null when no toast was shown in this test, which the print reads as the report being
        // accepted.
        String toast = ShadowToast.getTextOfLatestToast();
        System.out.println("role report -> " + (toast == null ? "accepted" : "toast " + toast));

        xy.setBackToLoginListener(printing("back to login"));
        xy.backToLoginPlatform();
        xy.exit(activity, printing("exit"));
    }
}
