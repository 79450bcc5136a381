package com.elnorex.ad.net.event;

/**
 * Result of registering an account.
 */
public class RegisterEvent {
    /**
     * True only for code 0; registering caches nothing and does not log in.
     */
    private final boolean succeed;
    private final String msg;

    public RegisterEvent(boolean succeed, String msg) {
        this.succeed = succeed;
        this.msg = msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getMsg() {
        return msg;
    }
}
