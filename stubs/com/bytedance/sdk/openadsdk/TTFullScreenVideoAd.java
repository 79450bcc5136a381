package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for CSJ's TTFullScreenVideoAd: the type the full-screen listener receives. The
 * stand-in TTAdNative loads no full-screen video, since the app never asks CSJ for one.
 */
public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);
}
