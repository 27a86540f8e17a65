/*
 * Listener type for the channel's ad method; it declares no callbacks.
 */
package com.xy.group.xysdk.callback;

public interface XYAdResultListener {
}
