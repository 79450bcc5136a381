/*
 * Receives GDT splash events and passes dismiss, present and click on to the AdCallback. When no
 * ad is returned and the configured splash source is gdt, it loads a CSJ splash through AdManager,
 * using the csj position from the same config map. Otherwise it reports the failure.
 */
package ads.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import config.AppConfig;
import ad.AdCallback;

public class SplashGdtListener implements SplashADListener {

    public final AdManager adManager;
    public final AdCallback callback;
    public final Activity activity;
    public final RelativeLayout container;

    public SplashGdtListener(AdManager adManager, AdCallback callback, Activity activity, RelativeLayout container) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onADDismissed() {
        callback.onAdClosed();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.d("lhp", error != null ? "" + error.getErrorMsg() : "");

        // A finishing or destroyed activity ends handling silently, with no fallback and no
        // failure report.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // 切换广告源
        {
            boolean isCreate;{

            String AdName_kp = AppConfig.getSplashAdSource();
                if ("gdt".equals(AdName_kp)) {
                // The csj entry must split into exactly two comma-separated parts. For
                // "1001,2002", the second part 2002 becomes the position id, and anything else
                // falls through to onAdFailed.
                String Data_kp_csj = AppConfig.adConfig.ad_kp_idMap.get("csj");
                if (!TextUtils.isEmpty(Data_kp_csj)) {
                    String[] adId = Data_kp_csj.split(",");
                    if (adId.length == 2) {
                        String posId = adId[1];

                        adManager.loadCsjSplash(activity, container, callback, posId);
                        isCreate=true;

                }else{
                    isCreate=false;
                }
            }else {isCreate=false;}
        }else {isCreate=false;
        }

                if(!isCreate){
                    // A null error is reported as an empty message.
                    callback.onAdFailed(error==null?"":error.getErrorMsg());
                }
            }

        }
    }

    @Override
    public void onADPresent() {
        callback.onAdShown();
    }

    /**
     * Countdown ticks are ignored, so the splash timing is left to GDT.
     */
    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
        // 曝光回调，可留空
    }

    @Override
    public void onADClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // 广告加载成功（可选实现）
    }
}
