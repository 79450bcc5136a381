package com.elnorex.ad.net.event;

/**
 * Result of asking the server to send an SMS code.
 */
public class SendSMSEvent {
    /**
     * True only for code 0; msg is the server's or the fixed network message.
     */
    private final boolean success;
    private final String msg;

    public SendSMSEvent(boolean success, String msg) {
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
