/*
 * Handles CSJ full-screen video load callbacks for one activity. A loaded ad is shown right away.
 * A load error either falls back to a GDT full-screen video through the AdManager or is reported
 * to it with onFullScreenVideoError. The cache callbacks only log or do nothing.
 */
package ads.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import config.AppConfig;

public class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {

    public final AdManager adManager;
    public final Activity activity;

    public FullScreenVideoListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // If the activity is finishing or destroyed, the error is dropped, so neither the fallback
        // nor onFullScreenVideoError runs.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // 尝试使用 GDT 广告源
        {
            boolean isCreate;{
            String fullVideoSource = AppConfig.getFullScreenAdSource();
                // The fallback happens only when the configured source is csj2. The gdt2 entry
                // must split into exactly two comma-separated parts: "1001,2002" gives appId 1001
                // and posId 2002. An empty or three-part value reports the error instead.
                if ("csj2".equals(fullVideoSource)) {
                String Data_cp_gdt = AppConfig.adConfig.ad_cp_idMap.get("gdt2");
                if (!TextUtils.isEmpty(Data_cp_gdt)) {
                    String[] adId = Data_cp_gdt.split(",");
                    if (adId.length == 2) {
                        String appId = adId[0];
                        String posId = adId[1];

                        adManager.loadGdtFullScreenVideo(activity, appId, posId);
                        isCreate=true;
                }else{isCreate=false;

                }

            }else {isCreate=false;}
        }else {isCreate=false;
                }
                if(!isCreate){
                    adManager.onFullScreenVideoError(activity);
                }
        }
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // 广告素材加载成功
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || ad == null) {
            return;
        }
        ad.showFullScreenVideoAd(activity);
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // 广告视频缓存成功
        Log.e("ADControl", "Callback --> onFullScreenVideoCached");
    }

    @Override
    public void onFullScreenVideoCached() {
        // 视频缓存成功
    }
}
