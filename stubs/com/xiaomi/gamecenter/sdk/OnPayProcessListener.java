// Stand-in for the Xiaomi game-center SDK's pay listener: only the called member.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
