package com.elnorex.ad.net.event;

/**
 * Result of a login, or of loading the guest config when no account is stored.
 */
public class AutoLoginEvent {
    private final boolean success;
    /**
     * The server's message, or the fixed network message for code -1.
     */
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
