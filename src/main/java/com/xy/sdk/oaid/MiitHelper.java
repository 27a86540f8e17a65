/*
 * Starts the MSA identifier SDK with this object as its listener and, when an OAID is reported,
 * stores it by reflection through putOIAD(Context, String) on a config class looked up by name.
 * getDeviceIds only starts the request and logs the SDK's return code; the OAID arrives later in
 * OnSupport, which stores it with the constructor's Context.
 */
package com.xy.sdk.oaid;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.lang.reflect.Method;

public class MiitHelper implements IIdentifierListener {
    private Context mContext;

    public MiitHelper(Context context) {
        mContext = context;
    }

    private int callInitSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    /**
     * Tries getMethod first, which finds public methods including inherited ones, then
     * getDeclaredMethod for non-public ones; if both fail it prints the second error and returns
     * null.
     */
    private Object invokeMethod(Object instance, String methodName, Class[] argumentTypes, Object[] parameters) {
        Class sdkClazz = instance.getClass();
        try {
            Method method = sdkClazz.getMethod(methodName, argumentTypes);
            method.setAccessible(true);
            return method.invoke(instance, parameters);
        } catch (Exception e1) {
            try {
                Method method = sdkClazz.getDeclaredMethod(methodName, argumentTypes);
                method.setAccessible(true);
                return method.invoke(instance, parameters);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    private void invokeputSDK(Context context, String value) {
        Class sdkConfig = null;
        try {
            sdkConfig = Class.forName("com.xy.group.xysdk.model.init.SDKOaidConfig");
            // Needs an accessible no-argument constructor; on failure the error is printed and the
            // OAID is not stored.
            Object instance = sdkConfig.newInstance();
            invokeMethod(instance, "putOIAD", new Class[]{Context.class, String.class}, new Object[]{context, value});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void getDeviceIds(Context cxt) {
        int ret = callInitSdk(cxt);
        Log.d("xyyx_sdk", "-oaid----" + ret);
    }

    @Override //oaid读取结果回调
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (supplier == null) {
            return;
        }
        try {
            String oaid = supplier.getOAID();

            // A null or empty OAID is skipped, and so is storing when no Context was given.
            if (!TextUtils.isEmpty(oaid)) {
                Log.d("xyyx_sdk", "oaid=" + oaid);
                if (mContext == null) return;
                invokeputSDK(mContext, oaid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    }
}
