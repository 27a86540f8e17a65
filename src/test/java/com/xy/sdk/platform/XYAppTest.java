/*
 * Robolectric tests for app start-up and for stored settings. They check that XYApp.initApp stores
 * the id that the MdidSdkHelper stub hands out. They check that MiitHelper stores nothing without
 * a usable id. They check the defaults and then the written values of app id, cdata and permission
 * time.
 */
package com.xy.sdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.xy.group.xysdk.model.init.InitParams;
import com.xy.group.xysdk.model.init.SDKDataConfig;
import com.xy.sdk.oaid.MiitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XYAppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initAppStoresTheOaid() {
        XYApp.initApp(app, new InitParams());
        String[] handedOut = new String[1];
        // The stub makes its id once per process, so this second InitSdk call hands out the same
        // id that initApp stored.
        MdidSdkHelper.InitSdk(app, true, (support, supplier) -> handedOut[0] = supplier.getOAID());
        assertTrue(handedOut[0].length() > 0);
        assertEquals(handedOut[0], SDKDataConfig.getOIAD(app));
    }

    @Test
    public void noSupplierOrEmptyOaidStoresNothing() {
        MiitHelper helper = new MiitHelper(app);
        // Neither call may store an id: the first is no support with a null supplier, the second
        // is support with an empty id.
        helper.OnSupport(false, null);
        helper.OnSupport(true, () -> "");
        assertEquals("", SDKDataConfig.getOIAD(app));
    }

    @Test
    public void settingsReadBackFromXygamePrefs() {
        // Each Robolectric test starts with empty preferences, so these are the read defaults.
        assertEquals("", SDKDataConfig.getAppID(app));
        assertEquals("0", SDKDataConfig.getCdata(app));
        assertEquals(Long.valueOf(0), SDKDataConfig.getPermissionTM(app));

        SDKDataConfig.putAppId(app, "app-1");
        SDKDataConfig.setCdata(app, "cdata-1");
        SDKDataConfig.putPermissionTM(app, 42L);
        assertEquals("app-1", SDKDataConfig.getAppID(app));
        assertEquals("cdata-1", SDKDataConfig.getCdata(app));
        assertEquals(Long.valueOf(42), SDKDataConfig.getPermissionTM(app));
        // The app id must land under "appid" in the "xygame_prefs" file.
        assertEquals("app-1", app.getSharedPreferences("xygame_prefs", Context.MODE_PRIVATE).getString("appid", null));
    }
}
