package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for CSJ's CSJAdError: why a load got no ad.
 */
public class CSJAdError {
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.msg = code + " " + msg;
    }

    public String getMsg() {
        return msg;
    }
}
