package listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import config.AppConfig;
import com.torneza.hziq.ui.activity.SplashActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.elnorex.ad.bean.PublicConfigBean;
import com.elnorex.ad.bean.WXGZHBean;
import com.elnorex.ad.net.BaseDto;
import com.elnorex.ad.net.util.PublicUtil;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;

public class SplashLoadTask implements Runnable {

    public final SplashActivity activity;

    public SplashLoadTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CrashReport.initCrashReport(activity.getApplicationContext(), "BUGLY_APP_ID", false);
        UMConfigure.init(activity, PublicUtil.metadata(activity, "UMENG_APPKEY"), PublicUtil.metadata(activity, "UMENG_CHANNEL"), 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        String appcodeTrim = "zhishang";
        String channel = new BaseDto().application;
        String config = appcodeTrim;
        if (TextUtils.isEmpty("zhishang")) {
            config = PublicUtil.metadata(activity, "config");
        }
        if (TextUtils.isEmpty(config)) {
            config = "appstore";
        }
        if (!TextUtils.isEmpty(channel)) {
            AppConfig.channel = channel;
        }
        if (TextUtils.isEmpty(AppConfig.channel)) {
            AppConfig.channel = "ROOT";
        }
        String base = "http://203.0.113.10/" + config + "/";
        AppConfig.primaryUrlTemplate = base + "%s/";
        String base2 = "http://files.storage.example/" + config + "/";
        AppConfig.cdnUrlTemplate = base2 + "%s/";
        String base3 = "http://www.mirror.example/" + config + "/";
        AppConfig.backupUrlTemplate = base3 + "%s/";
        SharedPreferences configPref = activity.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        String configJson = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getadconfig" + AppConfig.buildQuery(activity));
        if (TextUtils.isEmpty(configJson)) {
            configJson = AppConfig.fetchConfig(String.format(AppConfig.primaryUrlTemplate, AppConfig.appCode) + "config.json");
        }
        if (TextUtils.isEmpty(configJson)) {
            configJson = AppConfig.fetchConfig(String.format(AppConfig.cdnUrlTemplate, AppConfig.appCode) + "config.json");
        }
        if (TextUtils.isEmpty(configJson)) {
            configJson = AppConfig.fetchConfig(String.format(AppConfig.backupUrlTemplate, AppConfig.appCode) + "config.json");
        }
        if (TextUtils.isEmpty(configJson)) {
            configJson = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getadconfig" + AppConfig.buildQuery(activity));
        }
        if (!TextUtils.isEmpty(configJson)) {
            SharedPreferences.Editor editor = configPref.edit();
            editor.putString("ConfigJson", configJson);
            editor.apply();
            AppConfig.applyConfig(activity, configJson);
        } else {
            AppConfig.applyConfig(activity, AppConfig.readCachedValue(activity, "ConfigJson"));
        }
        SharedPreferences publicPref = activity.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        String publicJson = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getpublic" + AppConfig.buildQuery(activity));
        if (TextUtils.isEmpty(publicJson)) {
            publicJson = AppConfig.fetchConfig("http://203.0.113.10/publicconfig.json");
        }
        if (TextUtils.isEmpty(publicJson)) {
            publicJson = AppConfig.fetchConfig("http://files.storage.example/publicconfig.json");
        }
        if (TextUtils.isEmpty(publicJson)) {
            publicJson = AppConfig.fetchConfig("http://www.mirror.example/publicconfig.json");
        }
        if (TextUtils.isEmpty(publicJson)) {
            publicJson = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getpublic" + AppConfig.buildQuery(activity));
        }
        if (!publicJson.isEmpty()) {
            SharedPreferences.Editor editor = publicPref.edit();
            editor.putString("publicConfigJson", publicJson);
            editor.apply();
            AppConfig.applyPublicConfig(activity, publicJson);
        } else {
            AppConfig.applyPublicConfig(activity, AppConfig.readCachedValue(activity, "publicConfigJson"));
        }
        SharedPreferences pref = activity.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        PublicConfigBean pub = AppConfig.publicConfig;
        if (pub != null && !"".equals(pub.onlineVideoParseVersion) && !AppConfig.publicConfig.onlineVideoParseVersion.equals(pref.getString("onlineVideoParseVersion", ""))) {
            String videoJson = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getvideo" + AppConfig.buildQuery(activity));
            if (TextUtils.isEmpty(videoJson)) {
                videoJson = AppConfig.fetchConfig("http://203.0.113.10/video/video.json");
            }
            if (TextUtils.isEmpty(videoJson)) {
                videoJson = AppConfig.fetchConfig("http://files.storage.example/video/video.json");
            }
            if (TextUtils.isEmpty(videoJson)) {
                videoJson = AppConfig.fetchConfig("http://www.mirror.example/video/video.json");
            }
            if (TextUtils.isEmpty(videoJson)) {
                videoJson = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getvideo" + AppConfig.buildQuery(activity));
            }
            if (!videoJson.isEmpty()) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("VideoJson", videoJson);
                editor.putString("onlineVideoParseVersion", AppConfig.publicConfig.onlineVideoParseVersion);
                editor.apply();
            }
        }
        AppConfig.applyVideoConfig(activity);
        SharedPreferences localPref = activity.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        PublicConfigBean publicConfig = AppConfig.publicConfig;
        if (publicConfig != null && !"".equals(publicConfig.selfadVersion) && !AppConfig.publicConfig.selfadVersion.equals(localPref.getString("selfadVersion", ""))) {
            String selfadJson = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getselfad" + AppConfig.buildQuery(activity));
            if (TextUtils.isEmpty(selfadJson)) {
                selfadJson = AppConfig.fetchConfig("http://203.0.113.10/selfad/selfad.json");
            }
            if (TextUtils.isEmpty(selfadJson)) {
                selfadJson = AppConfig.fetchConfig("http://files.storage.example/selfad/selfad.json");
            }
            if (TextUtils.isEmpty(selfadJson)) {
                selfadJson = AppConfig.fetchConfig("http://www.mirror.example/selfad/selfad.json");
            }
            if (TextUtils.isEmpty(selfadJson)) {
                selfadJson = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getselfad" + AppConfig.buildQuery(activity));
            }
            if (!selfadJson.isEmpty()) {
                SharedPreferences.Editor editor = localPref.edit();
                editor.putString("SelfadJson", selfadJson);
                editor.putString("selfadVersion", AppConfig.publicConfig.selfadVersion);
                editor.apply();
                AppConfig.applySelfadConfig(activity, selfadJson);
            } else {
                AppConfig.applySelfadConfig(activity, AppConfig.readCachedValue(activity, "SelfadJson"));
            }
        }
        SharedPreferences newsPref = activity.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        PublicConfigBean newsPublicConfig = AppConfig.publicConfig;
        String zixunJson = "";
        if (newsPublicConfig != null && !TextUtils.isEmpty(newsPublicConfig.zixunVersion) && !AppConfig.publicConfig.zixunVersion.equals(newsPref.getString("zixunVersion", ""))) {
            String remoteZixun = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getzixun" + AppConfig.buildQuery(activity));
            if (TextUtils.isEmpty(remoteZixun)) {
                remoteZixun = AppConfig.fetchConfig("http://203.0.113.10/zixun/zixun.json");
            }
            if (TextUtils.isEmpty(remoteZixun)) {
                remoteZixun = AppConfig.fetchConfig("http://files.storage.example/zixun/zixun.json");
            }
            if (TextUtils.isEmpty(remoteZixun)) {
                remoteZixun = AppConfig.fetchConfig("http://www.mirror.example/zixun/zixun.json");
            }
            if (TextUtils.isEmpty(remoteZixun)) {
                remoteZixun = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getzixun" + AppConfig.buildQuery(activity));
            }
            zixunJson = remoteZixun;
            if (!TextUtils.isEmpty(zixunJson)) {
                SharedPreferences.Editor editor = newsPref.edit();
                editor.putString("zixunJson", zixunJson);
                editor.putString("zixunVersion", AppConfig.publicConfig.zixunVersion);
                editor.apply();
            }
        }
        if (TextUtils.isEmpty(zixunJson)) {
            try {
                InputStream inputStream = activity.getResources().getAssets().open("zixun.json");
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                zixunJson = new String(buffer);
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(zixunJson)) {
                SharedPreferences.Editor editor = newsPref.edit();
                editor.putString("zixunJson", zixunJson);
                editor.putString("zixunVersion", "");
                editor.apply();
            }
        }
        AppConfig.applyZixunConfig(activity);
        SharedPreferences gzhPref = activity.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        PublicConfigBean gzhPublicConfig = AppConfig.publicConfig;
        if (gzhPublicConfig != null && !gzhPref.getString("wxgzhversion", "").equals(gzhPublicConfig.wxgzhversion)) {
            String wxgzhJson = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getgzh" + AppConfig.buildQuery(activity));
            if (TextUtils.isEmpty(wxgzhJson)) {
                wxgzhJson = AppConfig.fetchConfig("http://203.0.113.10/wxgzh/wxgzh.json");
            }
            if (TextUtils.isEmpty(wxgzhJson)) {
                wxgzhJson = AppConfig.fetchConfig("http://files.storage.example/wxgzh/wxgzh.json");
            }
            if (wxgzhJson.isEmpty()) {
                wxgzhJson = AppConfig.fetchConfig("http://www.mirror.example/wxgzh/wxgzh.json");
            }
            if (wxgzhJson.isEmpty()) {
                wxgzhJson = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getgzh" + AppConfig.buildQuery(activity));
            }
            if (!wxgzhJson.isEmpty()) {
                Iterator<WXGZHBean> iterator = AppConfig.parseWxgzhList(wxgzhJson).iterator();
                while (iterator.hasNext()) {
                    AppConfig.downloadWxgzhImage(iterator.next());
                }
                SharedPreferences.Editor editor = gzhPref.edit();
                editor.putString("wxgzhJson", wxgzhJson);
                editor.putString("wxgzhversion", AppConfig.publicConfig.wxgzhversion);
                editor.apply();
            }
        }
        Iterator<WXGZHBean> savedIterator = AppConfig.parseWxgzhList(gzhPref.getString("wxgzhJson", "")).iterator();
        while (savedIterator.hasNext()) {
            WXGZHBean bean = savedIterator.next();
            if (!new File(AppConfig.wxgzhDir + bean.id + ".jpg").exists()) {
                AppConfig.downloadWxgzhImage(bean);
            }
        }
        AppConfig.applyWxgzhConfig(activity);
        SharedPreferences libPref = activity.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        PublicConfigBean libPublicConfig = AppConfig.publicConfig;
        // Download when the version changed, or when the file is missing but a version is configured.
        boolean updateLib = libPublicConfig != null && !TextUtils.isEmpty(libPublicConfig.qhbsourceVersion) && !AppConfig.publicConfig.qhbsourceVersion.equals(libPref.getString("qhbsourceVersion", ""));
        if (!updateLib && !new File(AppConfig.qhbLibPath).exists()) {
            PublicConfigBean currentLibConfig = AppConfig.publicConfig;
            updateLib = currentLibConfig != null && !TextUtils.isEmpty(currentLibConfig.qhbsourceVersion);
        }
        if (updateLib) {
            Boolean downloaded = Boolean.TRUE;
            try {
                AppConfig.downloadFile(String.format("https://api.primary.example/xly/webcloud/jsonadconfig/%s/libqhb.so", AppConfig.channel), AppConfig.qhbLibPath);
            } catch (Exception e) {
                try {
                    AppConfig.downloadFile("https://203.0.113.10/video/libqhb.so", AppConfig.qhbLibPath);
                } catch (Exception e1) {
                    try {
                        AppConfig.downloadFile("https://files.storage.example/video/libqhb.so", AppConfig.qhbLibPath);
                    } catch (Exception e2) {
                        try {
                            AppConfig.downloadFile("https://www.mirror.example/video/libqhb.so", AppConfig.qhbLibPath);
                        } catch (Exception e3) {
                            try {
                                AppConfig.downloadFile(String.format("https://api.secondary.example/xly/webcloud/jsonadconfig/%s/libqhb.so", AppConfig.channel), AppConfig.qhbLibPath);
                            } catch (Exception e4) {
                                downloaded = Boolean.FALSE;
                            }
                        }
                    }
                }
            }
            if (downloaded) {
                SharedPreferences.Editor editor = libPref.edit();
                editor.putString("qhbsourceVersion", AppConfig.publicConfig.qhbsourceVersion);
                editor.apply();
            } else {
                AppConfig.deleteFile(AppConfig.qhbLibPath);
                SharedPreferences.Editor editor = libPref.edit();
                editor.putString("qhbsourceVersion", "");
                editor.apply();
            }
        }
        SharedPreferences jarPref = activity.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
        PublicConfigBean jarPublicConfig = AppConfig.publicConfig;
        // Download when the version changed, or when the file is missing but a version is configured.
        boolean updateJar = jarPublicConfig != null && !TextUtils.isEmpty(jarPublicConfig.videosourceVersion) && !AppConfig.publicConfig.videosourceVersion.equals(jarPref.getString("videosourceVersion", ""));
        if (!updateJar && !new File(AppConfig.videoJarPath).exists()) {
            PublicConfigBean currentJarConfig = AppConfig.publicConfig;
            updateJar = currentJarConfig != null && !"".equals(currentJarConfig.videosourceVersion);
        }
        if (updateJar) {
            Boolean jarDownloaded = Boolean.TRUE;
            try {
                AppConfig.downloadFile(String.format("https://api.primary.example/xly/webcloud/jsonadconfig/%s/videoparse.jar", AppConfig.channel), AppConfig.videoJarPath);
            } catch (Exception e) {
                try {
                    AppConfig.downloadFile("https://203.0.113.10/video/videoparse.jar", AppConfig.videoJarPath);
                } catch (Exception e1) {
                    try {
                        AppConfig.downloadFile("https://files.storage.example/video/videoparse.jar", AppConfig.videoJarPath);
                    } catch (Exception e2) {
                        try {
                            AppConfig.downloadFile("https://www.mirror.example/video/videoparse.jar", AppConfig.videoJarPath);
                        } catch (Exception e3) {
                            jarDownloaded = Boolean.FALSE;
                        }
                    }
                }
            }
            if (jarDownloaded) {
                SharedPreferences.Editor editor = jarPref.edit();
                editor.putString("videosourceVersion", AppConfig.publicConfig.videosourceVersion);
                editor.apply();
            } else {
                AppConfig.deleteFile(AppConfig.videoJarPath);
                SharedPreferences.Editor editor = jarPref.edit();
                editor.putString("videosourceVersion", "");
                editor.apply();
            }
        }
        AppConfig.initAds(activity);
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AppConfig.shouldShowAd()) {
                        activity.helper.loadSplashAd(activity, activity.binding.adsRelativeLayout, null, activity.adListener);
                    } else {
                        activity.navigateToMain();
                    }
                }
            });
        }
    }
}
