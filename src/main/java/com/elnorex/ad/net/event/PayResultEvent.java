package com.elnorex.ad.net.event;

/**
 * Final state of a polled order: success once it is paid and the features are refreshed,
 * otherwise the text to show.
 */
public class PayResultEvent {
    /**
     * Defaults to false, so an event built without setSuccess reads as failed.
     */
    private boolean success;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getResult() {
        return result;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }
}
