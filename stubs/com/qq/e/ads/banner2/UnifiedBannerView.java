package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adstandin.AdStandIn;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for GDT's UnifiedBannerView: loadAD() shows a placeholder ad inside this view on the
 * main looper and reports receive and exposure, and closed on its "✕"; or reports no ad.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError refusal = GDTAdSdk.refusal(posId);
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (refusal != null) {
                listener.onNoAD(refusal);
                return;
            }
            removeAllViews();
            addView(AdStandIn.adView(getContext(), "✕", v -> listener.onADClicked(), v -> listener.onADClosed()),
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADReceive();
            listener.onADExposure();
        }, 0);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
