package ads.banner;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import ad.AdCallback;

/**
 * Loads the splash and full-screen ads that the splash and full-screen listeners switch between.
 */
public class AdManager {
    /** Whether the rate-the-app prompt is up; RateAppAction clears it once the store is asked. */
    public static Boolean rateDialogShowing = Boolean.FALSE;

    /** A CSJ splash for the position id, shown in the container by SplashCsjListener. */
    public void loadCsjSplash(Activity activity, RelativeLayout container, AdCallback callback, String posId) {
        AdSlot slot = new AdSlot.Builder().setCodeId(posId).build();
        // The 3500 is the SDK's load timeout in milliseconds; SplashCsjListener receives the
        // result and the fallback.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, new SplashCsjListener(this, activity, container, callback), 3500);
    }

    /** A GDT full-screen video under the given app id, shown as soon as it arrives. */
    public void loadGdtFullScreenVideo(final Activity activity, String appId, String posId) {
        // The GDT SDK is initialised with this app id before the ad object is built.
        GDTAdSdk.init(activity.getApplicationContext(), appId);
        // A one-element array lets the listener reach the ad it belongs to, which does not exist
        // yet when the listener is created.
        final UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
        ad[0] = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // The ad can arrive after the screen has closed; it is shown only while the
                // activity is still alive.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ad[0].showFullScreenAD(activity);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                onFullScreenVideoError(activity);
            }
        });
        ad[0].loadFullScreenAD();
    }

    /** No platform had a full-screen video: the screen carries on without one. */
    public void onFullScreenVideoError(Activity activity) {
        Log.w("ADControl", "no full-screen video for " + activity.getClass().getSimpleName());
    }
}
