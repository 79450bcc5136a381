/*
 * Handles load results for a TTAdSdk express banner placed in a given container. On error it
 * clears the container. When the configured banner platform is "csj", it then tries the second id
 * of the "gdt2" entry through BannerController.addGdtBanner, and otherwise it falls back to
 * addNextBanner. On load it stores the first ad in controller.csjExpressAd and renders it, and the
 * view is shown only once rendering succeeds.
 */
package ads.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import config.AppConfig;

import java.util.List;

public class CsjBannerListener implements TTAdNative.NativeExpressAdListener {
    public final BannerController controller;
    public final LinearLayout container;
    public final Activity activity;

    public CsjBannerListener(BannerController controller, LinearLayout container, Activity activity) {
        this.controller = controller;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("lhp","addCSJBanner onError = "+message);
        // With a null container nothing happens at all, including any fallback to another banner.
        if (null != container){
            container.removeAllViews();

            if("csj".equals(AppConfig.getBannerPlatform())){
                //优先级 广点通2
                String adbidgdt2 = AppConfig.adConfig.ad_banner_idMap.get("gdt2");
                if(!TextUtils.isEmpty(adbidgdt2)){

                    // The map entry must split on commas into exactly two parts; for "x,123" the
                    // id used is "123", while one part or three parts go to the default rotation
                    // instead.
                    String[] splitIds = adbidgdt2.split(",");
                    if(splitIds.length == 2){
                        String adbid = splitIds[1];
                        controller.addGdtBanner(container,activity,adbid);
                        return;
                    }
                }
            }
            //上面没满足，就进入默认轮询
            controller.addNextBanner(container,activity);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0) {
            return;
        }

        // Only the first ad is used, and it replaces any ad the controller held before.
        controller.csjExpressAd = ads.get(0);

        if (controller.csjExpressAd == null) {
            return;
        }
        // Slide interval of 30 * 1000 = 30000 ms, which is 30 seconds.
        controller.csjExpressAd.setSlideIntervalTime(30 * 1000);
        controller.csjExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //在渲染成功回调时展示广告
                if (null != container){
                    container.removeAllViews();
                    container.addView(view);
                }
            }
        });
        // The interaction listener is registered before render, so the render callbacks reach it
        // and onRenderSuccess can attach the view.
        controller.csjExpressAd.render();
        controller.csjExpressAd.setDislikeCallback(this.activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike option turns banners off globally through
                // AppConfig.showBanner and empties the container.
                AppConfig.showBanner = false;

                if (null != container){
                    container.removeAllViews();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
