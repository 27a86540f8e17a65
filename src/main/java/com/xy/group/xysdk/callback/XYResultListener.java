/*
 * Answers an operation with a Bundle on success, or with a code and message on failure.
 */
package com.xy.group.xysdk.callback;

import android.os.Bundle;

public interface XYResultListener {
    void onSuccess(Bundle bundle);

    void onFail(int code, String msg);
}
