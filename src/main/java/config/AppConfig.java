package config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnorex.ad.bean.PublicConfigBean;
import com.elnorex.ad.bean.WXGZHBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ad.AdCallback;
import ads.banner.AdManager;
import ads.banner.AdSdkInitCallback;
import ads.banner.AdState;
import ads.banner.BannerController;
import ads.banner.SplashGdtListener;

/**
 * The maker's config and ad helper. Its static part holds the app's config, fetched by the splash
 * from the config hosts and cached as JSON in the SharedPreferences "AppConfig", and starts the
 * SDKs; an instance is a screen's helper that shows the screen's banner and splash ads.
 */
public class AppConfig {
    public static String indexHtmlPath;
    public static String startHtmlPath;
    public static boolean initialized;
    public static String versionCode;
    public static String umengAppKey;
    public static String umengChannel;
    public static String appType;
    /** The app's directory on the config hosts, the manifest's "application" meta-data. */
    public static String appCode;
    public static String channel;
    public static String primaryUrlTemplate;
    public static String cdnUrlTemplate;
    public static String backupUrlTemplate;
    public static String videoJarPath;
    public static String qhbLibPath;
    public static String wxgzhDir;
    public static AdConfig adConfig;
    public static PublicConfigBean publicConfig;
    /** Cleared for the rest of the process when the user dislikes or closes a banner. */
    public static boolean showBanner = true;
    /** The self-ad, video-parse and news configs last applied, as fetched. */
    public static String selfadJson;
    public static String videoJson;
    public static String zixunJson;
    public static List<WXGZHBean> wxgzhList = new ArrayList<>();

    /**
     * Each screen's helper owns its own ad manager and banner controller; destroy() releases the
     * banner.
     */
    public final AdManager adManager = new AdManager();
    public final BannerController bannerController = new BannerController();

    /**
     * The ad part of config.json: the switch, the platform of each kind of ad (splash "csj" or
     * "gdt", banner "csj" or "gdt2", full-screen "csj2" or "gdt2") and, per platform, its
     * "appId,posId".
     */
    public static class AdConfig {
        public boolean showAd;
        public boolean canZhenZuo;
        /**
         * Gson keeps these defaults when the JSON leaves a field out, so the getters return ""
         * rather than null.
         */
        public String ad_kp = "";
        public String ad_banner = "";
        public String ad_cp = "";
        public Map<String, String> ad_kp_idMap = new LinkedHashMap<>();
        public Map<String, String> ad_banner_idMap = new LinkedHashMap<>();
        public Map<String, String> ad_cp_idMap = new LinkedHashMap<>();
    }

    /** A config JSON cached under key, or "" when none is. */
    public static String readCachedValue(Context context, String key) {
        // Every config cache lives in the private preferences file "AppConfig".
        return context.getSharedPreferences("AppConfig", Context.MODE_PRIVATE).getString(key, "");
    }

    /** Takes a config.json; an empty or broken one leaves the current config. */
    public static void applyConfig(Context context, String json) {
        AdConfig parsed = parse(json, AdConfig.class);
        if (parsed != null) {
            adConfig = parsed;
        }
    }

    /** Takes a publicconfig.json; an empty or broken one leaves the current one. */
    public static void applyPublicConfig(Context context, String json) {
        PublicConfigBean parsed = parse(json, PublicConfigBean.class);
        if (parsed != null) {
            publicConfig = parsed;
        }
    }

    public static void applySelfadConfig(Context context, String json) {
        // An empty fetch keeps the self-ad JSON already applied.
        if (!TextUtils.isEmpty(json)) {
            selfadJson = json;
        }
    }

    public static void applyVideoConfig(Context context) {
        // Reads only the cache, not the network; "" when nothing has been cached yet.
        videoJson = readCachedValue(context, "VideoJson");
    }

    public static void applyZixunConfig(Context context) {
        zixunJson = readCachedValue(context, "zixunJson");
    }

    public static void applyWxgzhConfig(Context context) {
        // Never null: a missing cache gives an empty list.
        wxgzhList = parseWxgzhList(readCachedValue(context, "wxgzhJson"));
    }

    private static <T> T parse(String json, Class<T> type) {
        // Null and empty both mean there is no config, not an error.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The official accounts in a wxgzh.json; none when it is empty or not a list. */
    public static List<WXGZHBean> parseWxgzhList(String json) {
        List<WXGZHBean> list = null;
        try {
            list = new Gson().fromJson(json, new TypeToken<List<WXGZHBean>>() {
            }.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        // Gson gives null for empty input, so empty and broken JSON both end as an empty list.
        return list == null ? new ArrayList<>() : list;
    }

    /** Saves an account's QR image as wxgzhDir/<id>.jpg; a failed download leaves no file. */
    public static void downloadWxgzhImage(WXGZHBean bean) {
        // wxgzhDir must end with a separator, because the id is appended to it directly.
        String path = wxgzhDir + bean.id + ".jpg";
        try {
            downloadFile(bean.image, path);
        } catch (IOException e) {
            // Removes what a broken download wrote, so no truncated image stays under that name.
            deleteFile(path);
        }
    }

    /** The query the maker's config API takes: which app, kind, channel and version asks. */
    public static String buildQuery(Context context) {
        return "?appcode=" + Uri.encode(appCode) + "&apptype=" + Uri.encode(appType) + "&channel=" + Uri.encode(channel)
                + "&version=" + Uri.encode(versionCode) + "&package=" + Uri.encode(context.getPackageName());
    }

    /** GETs a config file (or any text); "" when the host cannot be reached or does not answer 200. */
    public static String fetchConfig(String url) {
        try {
            // open() throws on anything but 200, so an error page is never returned as config.
            HttpURLConnection conn = open(url);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out);
                // Decoded as UTF-8 whatever charset the response declares.
                return out.toString("UTF-8");
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            return "";
        }
    }

    public static void downloadFile(String url, String path) throws IOException {
        HttpURLConnection conn = open(url);
        try (InputStream in = conn.getInputStream()) {
            File file = new File(path);
            // Creates the folder on the first download; an existing file at path is overwritten.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
        } finally {
            conn.disconnect();
        }
    }

    public static void deleteFile(String path) {
        // The result is ignored: a file that does not exist needs no deleting.
        new File(path).delete();
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // A host that stalls ends in an IOException after 5 s to connect or 10 s without data,
        // instead of blocking the caller.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        // This call sends the request; any code other than 200, including other 2xx codes, becomes
        // an IOException.
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new IOException("HTTP " + code + " " + url);
        }
        return conn;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read() returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    public static boolean shouldShowAd() {
        // No config yet means no ads.
        return adConfig != null && adConfig.showAd;
    }

    public static String getSplashAdSource() {
        return adConfig == null ? "" : adConfig.ad_kp;
    }

    public static String getBannerPlatform() {
        return adConfig == null ? "" : adConfig.ad_banner;
    }

    public static String getFullScreenAdSource() {
        return adConfig == null ? "" : adConfig.ad_cp;
    }

    /** A platform's "appId,posId" entry split in two, or null when it is missing or malformed. */
    public static String[] adIds(Map<String, String> idMap, String platform) {
        // For example, "5001,887" gives {"5001", "887"}; "5001", "5001," or "a,b,c" give null,
        // since split drops the trailing empty part.
        String ids = idMap == null || platform == null ? null : idMap.get(platform);
        String[] parts = TextUtils.isEmpty(ids) ? null : ids.split(",");
        return parts != null && parts.length == 2 ? parts : null;
    }

    /** The app id of the first configured entry of a platform ("csj" or "gdt"), or null. */
    private static String sdkAppId(String platform) {
        // The caller must have checked that adConfig is not null; initAds does so through
        // shouldShowAd. Keys match by prefix, so a banner entry "gdt2" -> "111,222" yields "111"
        // for "gdt". The splash, banner and full-screen maps are searched in that order.
        for (Map<String, String> idMap : Arrays.asList(adConfig.ad_kp_idMap, adConfig.ad_banner_idMap, adConfig.ad_cp_idMap)) {
            for (String key : idMap.keySet()) {
                String[] ids = adIds(idMap, key);
                if (key.startsWith(platform) && ids != null) {
                    return ids[0];
                }
            }
        }
        return null;
    }

    /**
     * Starts the CSJ and GDT SDKs with the app ids of the config, once per process and only while
     * ads are on. Runs at start with the cached config and again once the splash has fetched it,
     * which is what starts them on the first run.
     */
    public static void initAds(Context context) {
        if (AdState.initialized || !shouldShowAd()) {
            return;
        }
        // The SDKs get the application context, so they hold no reference to the calling screen.
        Context app = context.getApplicationContext();
        String csj = sdkAppId("csj");
        String gdt = sdkAppId("gdt");
        if (csj != null) {
            TTAdSdk.init(app, new TTAdConfig.Builder().appId(csj).build(), new AdSdkInitCallback());
        }
        if (gdt != null) {
            GDTAdSdk.init(app, gdt);
        }
        // Set only when an SDK was started, so a config with no usable ids lets a later call try
        // again.
        AdState.initialized = csj != null || gdt != null;
    }

    /** Umeng's pre-init, which collects nothing until the full init after consent. */
    public static void initUmeng(Context context) {
        UMConfigure.preInit(context, umengAppKey, umengChannel);
    }

    /** Gives Bugly the channel and version that its crash reports carry once it starts. */
    public static void initSdks(Context context) {
        CrashReport.setAppChannel(context, umengChannel);
        CrashReport.setAppVersion(context, versionCode);
    }

    /** SDK log output only in a debuggable build. */
    public static void initLogs(Context context) {
        // The SDK log stays off unless the manifest marks the build debuggable.
        UMConfigure.setLogEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /** Shows the configured banner in the container, or clears it while banners are off. */
    public void showBanner(LinearLayout container, Activity activity) {
        // Releases the previous banner first, so a helper never keeps two alive.
        bannerController.destroy();
        if (shouldShowAd() && showBanner) {
            bannerController.addBanner(getBannerPlatform(), container, activity);
        } else {
            // Removes a banner shown earlier, for example once the user has closed one.
            container.removeAllViews();
        }
    }

    /**
     * Loads the configured splash ad into the container; the listeners switch platform once and
     * report to callback. skipView, when given, is GDT's skip button.
     */
    public void loadSplashAd(Activity activity, RelativeLayout container, View skipView, AdCallback callback) {
        String source = getSplashAdSource();
        // An unknown or empty source, or a bad id entry, gives null ids and ends in onAdFailed.
        String[] ids = adIds(adConfig.ad_kp_idMap, source);
        if (ids != null && "csj".equals(source)) {
            adManager.loadCsjSplash(activity, container, callback, ids[1]);
        } else if (ids != null && "gdt".equals(source)) {
            new SplashAD(activity, skipView, ids[1], new SplashGdtListener(adManager, callback, activity, container), 0).fetchAndShowIn(container);
        } else {
            callback.onAdFailed("no splash ad configured for \"" + source + "\"");
        }
    }

    public void destroy() {
        bannerController.destroy();
    }
}
