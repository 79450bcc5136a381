package com.qq.e.comm.util;

/**
 * Stand-in for GDT's (Tencent Ads') AdError: why a load got no ad.
 */
public class AdError {
    private final String errorMsg;

    public AdError(int code, String msg) {
        this.errorMsg = code + " " + msg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
