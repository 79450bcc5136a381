package com.qq.e.comm.managers;

import android.content.Context;

import adstandin.AdStandIn;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for GDT's GDTAdSdk: init takes a numeric app id; the stand-in ads ask it, through
 * refusal(), whether a load gets an ad. No network.
 */
public final class GDTAdSdk {
    private static boolean initSuccess;

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        initSuccess = AdStandIn.isValidId(appId);
    }

    /** Why a load for posId gets no ad, or null when it gets one (stand-in only). */
    public static AdError refusal(String posId) {
        if (!initSuccess) {
            return new AdError(2003, "sdk not initialized");
        }
        return AdStandIn.isValidId(posId) ? null : new AdError(4011, "invalid position id " + posId);
    }
}
