/*
 * Robolectric tests of the channel class XY against the MiCommplatform stub. Each outcome is
 * steered through the stub's static result codes. setUp clears MiSDKHelper's static account by
 * reflection and builds a fresh XY, whose construction already answers the init listener.
 * resetCodes puts the stub's codes back to their defaults so that a changed code does not carry
 * into the next test. Answers records the last reply, so each test asserts on it after the call.
 * The main looper is idled after login and after an account change before the reply is read.
 */
package com.xy.sdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xy.group.xysdk.callback.XYResultListener;
import com.xy.group.xysdk.pay.MPayInfo;
import com.xy.misdk.MiSDKHelper;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XYTest {

    /** Keeps what a listener was answered. */
    static class Answers implements XYResultListener {
        /**
         * Null until onSuccess runs; a test sets it back to null to catch a later answer.
         */
        Bundle success;
        /**
         * Stays 0, with failMsg null, when onFail never ran; the in-progress pay case checks for
         * this.
         */
        int failCode;
        String failMsg;

        @Override
        public void onSuccess(Bundle bundle) {
            success = bundle;
        }

        @Override
        public void onFail(int code, String msg) {
            failCode = code;
            failMsg = msg;
        }
    }

    private Activity activity;
    private Answers init;
    private XY xy;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Field account = MiSDKHelper.class.getDeclaredField("mAccountInfo");
        account.setAccessible(true);
        // The account is static, so without clearing it a login from an earlier test would still
        // count here. roleReportNeedsALogin depends on this.
        account.set(null, null);
        init = new Answers();
        xy = new XY(activity, init);
    }

    @After
    public void resetCodes() {
        MiCommplatform.loginCode = 0;
        MiCommplatform.payCode = -18003;
        MiCommplatform.exitCode = 10001;
    }

    /**
     * Returns the login JSON from the success Bundle's "data". Returns null when no success came,
     * as on a failed login.
     */
    private JSONObject login(Answers answers) throws Exception {
        xy.loginPlatform(answers);
        ShadowLooper.idleMainLooper();
        return answers.success == null ? null : new JSONObject(answers.success.getString("data"));
    }

    @Test
    public void initAnswersTheInitListener() {
        assertNotNull(init.success);
    }

    @Test
    public void loginBringsTheAccountToTheGame() throws Exception {
        JSONObject account = login(new Answers());
        assertTrue(account.getString("uid").length() > 0);
        assertTrue(account.getString("sessionId").length() > 0);
        assertTrue(account.getString("nikename").length() > 0);
    }

    @Test
    public void loginFailuresReachOnFail() throws Exception {
        // Each stub login code must reach onFail with code 203 and the message at the same index.
        // A failed login leaves success null, so login returns null.
        int[] codes = {-12, -102, -18006};
        String[] messages = {"登录取消", "登录失败", "登录正在进行"};
        for (int i = 0; i < codes.length; i++) {
            MiCommplatform.loginCode = codes[i];
            Answers answers = new Answers();
            assertNull(login(answers));
            assertEquals(203, answers.failCode);
            assertEquals(messages[i], answers.failMsg);
        }
    }

    @Test
    public void changeAccountBringsANewAccountToTheLoginListener() throws Exception {
        Answers answers = new Answers();
        String first = login(answers).getString("uid");
        // Cleared so the check below sees only the answer to the account change. The new account
        // is expected at the first login listener, not at the one passed to changeAccount. The
        // stub makes a new uid for each login, so the two uids differ.
        answers.success = null;
        xy.changeAccount(activity, new Answers());
        ShadowLooper.idleMainLooper();
        assertNotEquals(first, new JSONObject(answers.success.getString("data")).getString("uid"));
    }

    @Test
    public void backToLoginAnswersItsListener() {
        Answers answers = new Answers();
        xy.setBackToLoginListener(answers);
        xy.backToLoginPlatform();
        assertNotNull(answers.success);
    }

    @Test
    public void payAnswersByTheChannelsCode() throws Exception {
        MPayInfo order = new MPayInfo();
        order.setCpOrderId("order-7");
        order.setAmount(6);
        order.setCpUserInfo("role-1");

        Answers unpaid = new Answers();
        // Cleared so that the first MiSDKHelper log line is the one this pay writes. The test
        // parses that line from its first '{' and expects the three order values.
        ShadowLog.clear();
        xy.pay(activity, order, unpaid);
        assertEquals(203, unpaid.failCode);
        assertEquals("支付失败", unpaid.failMsg);
        String log = ShadowLog.getLogsForTag("MiSDKHelper").get(0).msg;
        JSONObject json = new JSONObject(log.substring(log.indexOf('{')));
        assertEquals("order-7", json.getString("cpOrderId"));
        assertEquals(6, json.getInt("amount"));
        assertEquals("role-1", json.getString("cpUserInfo"));

        // With code 0 the same order is answered with success.
        MiCommplatform.payCode = 0;
        Answers paid = new Answers();
        xy.pay(activity, order, paid);
        assertNotNull(paid.success);

        // With -18006 neither callback runs, and only a toast is shown.
        MiCommplatform.payCode = -18006;
        Answers inProgress = new Answers();
        xy.pay(activity, order, inProgress);
        assertNull(inProgress.success);
        assertNull(inProgress.failMsg);
        assertEquals("支付正在进行", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roleReportNeedsALogin() throws Exception {
        HashMap<String, String> role = new HashMap<>();
        role.put("roleName", "hero");
        // Before any login, the report shows a toast and is not kept in the helper's map. After a
        // login, enterGameInfo keeps the very map that was passed in.
        xy.createRoleInfo(role);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNotEquals(role, MiSDKHelper.getInstance().map);

        login(new Answers());
        xy.enterGameInfo(role);
        assertSame(role, MiSDKHelper.getInstance().map);
    }

    @Test
    public void exitAnswersOnlyOnItsCode() {
        Answers answers = new Answers();
        // The stub's default exit code answers success; 10002 leaves the listener unanswered.
        xy.exit(activity, answers);
        assertNotNull(answers.success);

        MiCommplatform.exitCode = 10002;
        Answers silent = new Answers();
        xy.exit(activity, silent);
        assertNull(silent.success);
    }
}
