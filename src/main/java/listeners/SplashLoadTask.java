package listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.binding.SplashBinding;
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
        SplashActivity ctx = activity;
        UMConfigure.init(ctx, PublicUtil.metadata(ctx, "UMENG_APPKEY"), PublicUtil.metadata(activity, "UMENG_CHANNEL"), 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        SplashActivity self = activity;
        String appcodeTrim = "zhishang";
        String channel = new BaseDto().application;
        String appName = AppConfig.appName;
        String config = appcodeTrim;
        if (TextUtils.isEmpty("zhishang")) {
            config = PublicUtil.metadata(self, "config");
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
        SharedPreferences configPref = self.getSharedPreferences("AppConfig", 0);
        String configJson = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getadconfig" + AppConfig.buildQuery(self));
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
            configJson = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getadconfig" + AppConfig.buildQuery(self));
        }
        if (!TextUtils.isEmpty(configJson)) {
            SharedPreferences.Editor editor = configPref.edit();
            editor.putString("ConfigJson", configJson);
            editor.apply();
            AppConfig.applyConfig(self, configJson);
        } else {
            AppConfig.applyConfig(self, AppConfig.readCachedValue(self, "ConfigJson"));
        }
        SharedPreferences publicPref = self.getSharedPreferences("AppConfig", 0);
        String publicJson = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getpublic" + AppConfig.buildQuery(self));
        if (TextUtils.isEmpty(publicJson)) {
            publicJson = AppConfig.fetchConfig("http://203.0.113.10/publicconfig.json");
        }
        if (TextUtils.isEmpty(publicJson)) {
            publicJson = AppConfig.fetchConfig("http://files.storage.example/publicconfig.json");
        }
        if (TextUtils.isEmpty(publicJson)) {
            publicJson = AppConfig.fetchConfig("http://www.mirror.example/publicconfig.json");
        }
        String remote = publicJson;
        if (TextUtils.isEmpty(remote)) {
            remote = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getpublic" + AppConfig.buildQuery(self));
        }
        if (!remote.isEmpty()) {
            SharedPreferences.Editor editor = publicPref.edit();
            editor.putString("publicConfigJson", remote);
            editor.apply();
            AppConfig.applyPublicConfig(self, remote);
        } else {
            AppConfig.applyPublicConfig(self, AppConfig.readCachedValue(self, "publicConfigJson"));
        }
        SharedPreferences pref = self.getSharedPreferences("AppConfig", 0);
        PublicConfigBean pub = AppConfig.publicConfig;
        if (pub != null && !"".equals(pub.onlineVideoParseVersion) && !AppConfig.publicConfig.onlineVideoParseVersion.equals(pref.getString("onlineVideoParseVersion", ""))) {
            String videoJson = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getvideo" + AppConfig.buildQuery(self));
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
                videoJson = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getvideo" + AppConfig.buildQuery(self));
            }
            if (!videoJson.isEmpty()) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("VideoJson", videoJson);
                editor.putString("onlineVideoParseVersion", AppConfig.publicConfig.onlineVideoParseVersion);
                editor.apply();
            }
        }
        AppConfig.applyVideoConfig(self);
        SharedPreferences localPref = self.getSharedPreferences("AppConfig", 0);
        PublicConfigBean publicConfig = AppConfig.publicConfig;
        if (publicConfig != null && !"".equals(publicConfig.selfadVersion) && !AppConfig.publicConfig.selfadVersion.equals(localPref.getString("selfadVersion", ""))) {
            String selfadJson = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getselfad" + AppConfig.buildQuery(self));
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
                selfadJson = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getselfad" + AppConfig.buildQuery(self));
            }
            if (!selfadJson.isEmpty()) {
                SharedPreferences.Editor editor = localPref.edit();
                editor.putString("SelfadJson", selfadJson);
                editor.putString("selfadVersion", AppConfig.publicConfig.selfadVersion);
                editor.apply();
                AppConfig.applySelfadConfig(self, selfadJson);
            } else {
                AppConfig.applySelfadConfig(self, AppConfig.readCachedValue(self, "SelfadJson"));
            }
        }
        SharedPreferences newsPref = self.getSharedPreferences("AppConfig", 0);
        PublicConfigBean newsPublicConfig = AppConfig.publicConfig;
        String zixunJson = "";
        if (newsPublicConfig != null && !TextUtils.isEmpty(newsPublicConfig.zixunVersion) && !AppConfig.publicConfig.zixunVersion.equals(newsPref.getString("zixunVersion", ""))) {
            String remoteZixun = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getzixun" + AppConfig.buildQuery(self));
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
                remoteZixun = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getzixun" + AppConfig.buildQuery(self));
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
                InputStream inputStream = self.getResources().getAssets().open("zixun.json");
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                String assetJson = new String(buffer);
                zixunJson = assetJson;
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
        AppConfig.applyZixunConfig(self);
        SharedPreferences gzhPref = self.getSharedPreferences("AppConfig", 0);
        PublicConfigBean gzhPublicConfig = AppConfig.publicConfig;
        if (gzhPublicConfig != null && !gzhPref.getString("wxgzhversion", "").equals(gzhPublicConfig.wxgzhversion)) {
            String wxgzhJson = AppConfig.fetchConfig("https://api.primary.example/xly/webcloud/jsonadconfig/getgzh" + AppConfig.buildQuery(self));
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
                wxgzhJson = AppConfig.fetchConfig("https://api.secondary.example/xly/webcloud/jsonadconfig/getgzh" + AppConfig.buildQuery(self));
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
        AppConfig.applyWxgzhConfig(self);
        SharedPreferences libPref = self.getSharedPreferences("AppConfig", 0);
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
        SharedPreferences jarPref = self.getSharedPreferences("AppConfig", 0);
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
        AppConfig.initAds(self);
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AppConfig.shouldShowAd()) {
                        SplashActivity context = activity;
                        context.helper.loadSplashAd(context, ((SplashBinding) context.binding).adsRelativeLayout, null, context.adListener);
                    } else {
                        SplashActivity context = activity;
                        int defaultDelay = SplashActivity.DEFAULT_DELAY;
                        context.navigateToMain();
                    }
                }
            });
        }
    }
}
