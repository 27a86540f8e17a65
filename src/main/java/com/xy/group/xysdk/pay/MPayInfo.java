/*
 * Holds one game order that PlatformSDK.pay copies into the order JSON. The amount is an int and
 * is 0 until set. The order id and user info stay null until set, and are then left out of that
 * JSON.
 */
package com.xy.group.xysdk.pay;

public class MPayInfo {
    private String cpOrderId;
    private int amount;
    private String cpUserInfo;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCpUserInfo() {
        return cpUserInfo;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }
}
