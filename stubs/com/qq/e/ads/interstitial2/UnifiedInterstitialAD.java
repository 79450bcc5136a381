package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adstandin.AdStandIn;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for GDT's UnifiedInterstitialAD (full-screen video): the load answers on the main
 * looper; the shown ad is a placeholder over the whole screen that its "✕" removes.
 */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        AdError refusal = GDTAdSdk.refusal(posId);
        AdStandIn.post(() -> {
            if (refusal != null) {
                listener.onNoAD(refusal);
            } else {
                listener.onADReceive();
            }
        }, 0);
    }

    public void showFullScreenAD(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] ad = new View[1];
        ad[0] = AdStandIn.adView(activity, "✕", null, v -> content.removeView(ad[0]));
        content.addView(ad[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
