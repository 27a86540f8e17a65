/*
 * Receives the user id and the login time, in seconds, as strings.
 */
package com.xy.group.xysdk.callback;

public interface MLoginListener {
    void data(String userId, String loginTime);
}
