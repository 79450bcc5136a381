package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adstandin.AdStandIn;

/**
 * Stand-in for CSJ's TTAdNative: each load answers on the main looper with a placeholder ad, or
 * fails when the SDK was not started or the code id is not a number. No network.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    /** Why a load gets no ad, or null when it gets one. */
    private static String refusal(AdSlot slot) {
        if (!TTAdSdk.isInitSuccess()) {
            return "sdk not initialized";
        }
        return AdStandIn.isValidId(slot.getCodeId()) ? null : "invalid code id " + slot.getCodeId();
    }

    /**
     * timeoutMillis is ignored here, unlike CSJ, where it limits how long the load may take.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        String refusal = refusal(slot);
        AdStandIn.post(() -> {
            if (refusal != null) {
                listener.onSplashLoadFail(new CSJAdError(40006, refusal));
            } else {
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(new CSJSplashAd(context));
            }
        }, 0);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        String refusal = refusal(slot);
        AdStandIn.post(() -> {
            if (refusal != null) {
                listener.onError(40006, refusal);
            } else {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
            }
        }, 0);
    }
}
