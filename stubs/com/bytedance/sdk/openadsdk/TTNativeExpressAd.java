package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstandin.AdStandIn;

/**
 * Stand-in for CSJ's TTNativeExpressAd (express banner): render() hands over a placeholder view of
 * the slot's size; its "✕" stands for the dislike dialog and reports a dislike at once.
 */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private static final int TYPE_BANNER = 2;
    private final View view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        width = slot.getExpressViewAcceptedWidth();
        height = slot.getExpressViewAcceptedHeight();
        view = AdStandIn.adView(context, "✕", v -> {
            if (listener != null) {
                listener.onAdClicked(v, TYPE_BANNER);
            }
        }, v -> {
            if (dislike != null) {
                dislike.onShow();
                dislike.onSelected(0, "不感兴趣", false);
            }
        });
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? Math.round(width * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round((height > 0 ? height : 50) * density)));
    }

    /** The stand-in has one creative, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdStandIn.post(() -> {
            if (!destroyed && listener != null) {
                listener.onRenderSuccess(view, width, height);
                listener.onAdShow(view, TYPE_BANNER);
            }
        }, 0);
    }

    /**
     * activity is ignored; CSJ shows its dislike dialog in it, while here the "✕" reports a
     * dislike directly.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void destroy() {
        destroyed = true;
    }
}
