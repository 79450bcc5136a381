package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import adstandin.AdStandIn;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for GDT's SplashAD: fetchAndShowIn puts a placeholder ad in the container on the main
 * looper and reports loaded, present and exposure, then dismissed on skip (its own "跳过" or the
 * given skip view) or when its countdown ends; or reports no ad. No network.
 */
public class SplashAD {
    private final Context context;
    private final View skipView;
    private final String posId;
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, null, posId, listener, fetchDelay);
    }

    /**
     * fetchDelay is ignored here, unlike GDT, where it limits how long the fetch may take.
     */
    public SplashAD(Context context, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.skipView = skipView;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError refusal = GDTAdSdk.refusal(posId);
        AdStandIn.post(() -> {
            if (refusal != null) {
                listener.onNoAD(refusal);
                return;
            }
            View ad = AdStandIn.adView(context, skipView == null ? "跳过" : null, v -> listener.onADClicked(), v -> dismiss());
            if (skipView != null) {
                skipView.setOnClickListener(v -> dismiss());
            }
            container.removeAllViews();
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            listener.onADPresent();
            listener.onADExposure();
            // No onADTick is sent during this countdown, unlike GDT, which reports the time left.
            AdStandIn.post(this::dismiss, AdStandIn.SPLASH_MILLIS);
        }, 0);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
