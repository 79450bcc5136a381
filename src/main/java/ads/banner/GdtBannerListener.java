/*
 * Handles UnifiedBanner events for a banner placed in a given container. When no ad is returned it
 * clears the container. If the platform is "gdt2", it then tries the second id of the "csj" entry
 * via addCsjBanner, and otherwise it falls back to addNextBanner. Closing the banner disables
 * banners through AppConfig.showBanner and empties the container.
 */
package ads.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import config.AppConfig;

public class GdtBannerListener implements UnifiedBannerADListener {
    public final BannerController controller;
    public final LinearLayout container;
    public final Activity activity;

    public GdtBannerListener(BannerController controller, LinearLayout container, Activity activity) {
        this.controller = controller;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onNoAD(AdError adError) {
        // A null container skips both the clearing and every fallback.
        if (null != container){
            container.removeAllViews();

            if("gdt2".equals(AppConfig.getBannerPlatform())){
                //优先级 csj
                String csjEntry = AppConfig.adConfig.ad_banner_idMap.get("csj");
                if(!TextUtils.isEmpty(csjEntry)){

                    // The entry must split on commas into exactly two parts, the second being the
                    // id; anything else goes to the default rotation.
                    String[] splitIds = csjEntry.split(",");
                    if(splitIds.length == 2){
                        String adbid = splitIds[1];
                        controller.addCsjBanner(container,activity,adbid);
                        return;
                    }
                }
            }
            //上面没满足，就进入默认轮询
            controller.addNextBanner(container,activity);
        }
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
        AppConfig.showBanner = false;

        if (null != container){
            container.removeAllViews();
        }
    }

    @Override
    public void onADClicked() {
        System.out.println("广点通广告被点击");
    }

    @Override
    public void onADLeftApplication() {
    }
}
