/*
 * Receives CSJ splash load and render results and drives an AdCallback. On a load failure it tries
 * a GDT splash in the same container, handled by SplashGdtListener, when the configured splash
 * source is csj and a gdt position is configured. Otherwise it reports the failure. A rendered
 * splash view replaces the container's children, and the view's show, click and close events are
 * forwarded to the callback.
 */
package ads.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.splash.SplashAD;

import config.AppConfig;
import ad.AdCallback;

public class SplashCsjListener implements TTAdNative.CSJSplashAdListener {

    public final AdManager adManager;
    public final Activity activity;
    public final RelativeLayout container;
    public final AdCallback callback;

    public SplashCsjListener(AdManager adManager, Activity activity, RelativeLayout container, AdCallback callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onSplashLoadSuccess() {
        // 加载成功
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        if (csjAdError != null) {
            Log.d("lhp", "" + csjAdError.getMsg());
        }


        // When the activity is finishing or destroyed, neither the fallback nor onAdFailed is
        // called, so the callback gets no result at all.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // 切换广告源
        {
            boolean isCreate;{

            String AdName_kp = AppConfig.getSplashAdSource();
                if ("csj".equals(AdName_kp)) {
                // The gdt entry is expected as "appId,posId", but only the second part is passed
                // to SplashAD. A value that does not split into exactly two parts means no
                // fallback.
                String Data_kp_gdt = AppConfig.adConfig.ad_kp_idMap.get("gdt");
                if (!TextUtils.isEmpty(Data_kp_gdt)) {
                    String[] adId = Data_kp_gdt.split(",");
                    if (adId.length == 2) {
                        String posId = adId[1];

                        SplashAD splashAD = new SplashAD(activity, posId, new SplashGdtListener(adManager, callback, activity, container), 0);
                        // fetchAndShowIn loads the GDT splash and places it in the same container
                        // the CSJ splash would have used.
                        splashAD.fetchAndShowIn(container);

                            isCreate = true;
                        }else{
                            isCreate=false;
                        }
                }else {isCreate=false;}
            }else {isCreate=false;}

                if(!isCreate){
                    // A null error is reported as an empty message rather than a null.
                    callback.onAdFailed(csjAdError==null?"":"" + csjAdError.getMsg());
                }
            }


        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
        callback.onAdFailed("" + csjAdError.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        // 渲染成功
        if (ad == null) {
            callback.onAdClosed();
            return;
        }

        View view = ad.getSplashView();
        if (view != null && container != null && !activity.isFinishing()) {
            container.removeAllViews();
            container.addView(view);
        } else {
            callback.onAdClosed();
        }

        // 设置广告生命周期回调
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd splashAd) {
                callback.onAdShown();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd splashAd) {
                callback.onAdClicked();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd splashAd, int type) {
                callback.onAdClosed();
            }
        });
    }
}
