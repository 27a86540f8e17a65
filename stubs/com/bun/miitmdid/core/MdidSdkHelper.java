// Stand-in for the MSA OAID SDK (a device id service, not rebuilt here): only the called member.
// It answers OnSupport(true, supplier) at once with an id made once per process.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    private static final String OAID = UUID.randomUUID().toString();

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        IdSupplier supplier = () -> OAID;
        listener.OnSupport(true, supplier);
        return 0;
    }
}
