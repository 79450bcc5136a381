package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstandin.AdStandIn;

/**
 * Stand-in for CSJ's (Pangle's) TTAdSdk: init succeeds for a numeric app id, and every load
 * before a successful init fails. No network.
 */
public final class TTAdSdk {
    private static boolean initSuccess;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        final boolean ok = AdStandIn.isValidId(config.getAppId());
        initSuccess = ok;
        AdStandIn.post(() -> {
            if (ok) {
                callback.success();
            } else {
                callback.fail(4000, "invalid app id " + config.getAppId());
            }
        }, 0);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
