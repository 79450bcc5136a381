package com.elnorex.ad.net.event;

/**
 * Result of deleting the signed-in account.
 */
public class DeleteUserEvent {
    /**
     * True only after the server deleted the account and the local session was cleared.
     */
    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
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
