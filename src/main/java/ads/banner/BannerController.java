package ads.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import config.AppConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads one screen's banner: the configured platform first, then the listeners' fallback, then
 * the default rotation over the other configured banner ids, each tried once.
 */
public class BannerController {
    public TTNativeExpressAd csjExpressAd;
    public UnifiedBannerView gdtBannerView;
    /**
     * Position ids already requested on this screen; each is tried at most once, which is what
     * ends the fallback chain.
     */
    private final Set<String> tried = new HashSet<>();

    /** The banner position id of a "csj*" or "gdt*" platform, or null. */
    private static String posId(String platform) {
        // A null platform, or one without a csj or gdt prefix, has no id, so addBanner goes to the
        // rotation.
        boolean known = platform != null && (platform.startsWith("csj") || platform.startsWith("gdt"));
        String[] ids = known ? AppConfig.adIds(AppConfig.adConfig.ad_banner_idMap, platform) : null;
        // Element 1 of the configured ids is the position id used here.
        return ids == null ? null : ids[1];
    }

    public void addBanner(String platform, LinearLayout container, Activity activity) {
        String posId = posId(platform);
        if (posId == null) {
            addNextBanner(container, activity);
        } else if (platform.startsWith("csj")) {
            addCsjBanner(container, activity, posId);
        } else {
            addGdtBanner(container, activity, posId);
        }
    }

    /** The next configured banner not tried yet; when none is left the container stays empty. */
    public void addNextBanner(LinearLayout container, Activity activity) {
        // Follows the map's key order and skips ids already tried; once every id has been tried
        // nothing more is loaded.
        for (String platform : AppConfig.adConfig.ad_banner_idMap.keySet()) {
            String posId = posId(platform);
            if (posId != null && !tried.contains(posId)) {
                addBanner(platform, container, activity);
                return;
            }
        }
    }

    public void addCsjBanner(LinearLayout container, Activity activity, String posId) {
        tried.add(posId);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The width in dp, asked for at a 6.4:1 ratio: 360 dp wide gives 56.25 dp high.
        float width = metrics.widthPixels / metrics.density;
        AdSlot slot = new AdSlot.Builder().setCodeId(posId).setExpressViewAcceptedSize(width, width / 6.4f).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(slot, new CsjBannerListener(this, container, activity));
    }

    public void addGdtBanner(LinearLayout container, Activity activity, String posId) {
        tried.add(posId);
        // Only one GDT banner is kept; the previous one is destroyed before its replacement.
        if (gdtBannerView != null) {
            gdtBannerView.destroy();
        }
        gdtBannerView = new UnifiedBannerView(activity, posId, new GdtBannerListener(this, container, activity));
        container.removeAllViews();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Here the height is in pixels: 1080 px wide gives 1080 / 6.4 = 168.75, rounded to 169 px.
        container.addView(gdtBannerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(width / 6.4f)));
        gdtBannerView.loadAD();
    }

    /** Releases the loaded banners and forgets what was tried. */
    public void destroy() {
        // Clearing lets a later addBanner try every id again.
        tried.clear();
        if (csjExpressAd != null) {
            csjExpressAd.destroy();
            csjExpressAd = null;
        }
        if (gdtBannerView != null) {
            gdtBannerView.destroy();
            gdtBannerView = null;
        }
    }
}
