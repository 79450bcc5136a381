package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstandin.AdStandIn;

/**
 * Stand-in for CSJ's CSJSplashAd: a placeholder view with a "跳过" button. Once it is on screen
 * and has a listener it reports show, then close on skip or when its countdown ends.
 */
public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private static final int CLOSE_SKIP = 1;
    private static final int CLOSE_COUNTDOWN = 2;
    private final View view;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context) {
        view = AdStandIn.adView(context, "跳过", v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        }, v -> close(CLOSE_SKIP));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
        AdStandIn.post(() -> {
            if (view.getParent() != null) {
                listener.onSplashAdShow(this);
                AdStandIn.post(() -> close(CLOSE_COUNTDOWN), AdStandIn.SPLASH_MILLIS);
            }
        }, 0);
    }

    private void close(int type) {
        if (!closed && listener != null) {
            closed = true;
            listener.onSplashAdClose(this, type);
        }
    }
}
