/*
 * Sets up app-wide state at startup. After the parent's onCreate and LitePal initialization, it
 * reads manifest meta-data into static AppConfig fields and builds file paths under the cache
 * directory. It then applies three cached config JSON strings, and finally initializes ads, Umeng,
 * the other SDKs and logging, in that order. Umeng key and channel are required: an empty value
 * throws a RuntimeException that the catch, which handles only NameNotFoundException, does not
 * stop.
 */
package com.torneza.hziq;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;


import com.elnorex.ad.net.NetApplication;

import java.io.File;

import org.litepal.LitePal;

import config.AppConfig;

import common.AppConstants;
import common.VersionUtils;

public class BaseApplication extends NetApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        try {
            // This is set before the lookup, so it stays true even if the package lookup fails.
            AppConfig.initialized = true;
            ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // The version code falls back to "1" when getPackageInfo returns null.
            AppConfig.versionCode = String.valueOf(VersionUtils.getPackageInfo(this) == null ? 1 : VersionUtils.getPackageInfo(this).versionCode);
            String applicationName = info.metaData.getString("application");
            // appCode keeps its previous value when the "application" entry is missing or empty.
            if (!TextUtils.isEmpty(applicationName))
                AppConfig.appCode = applicationName;
            AppConfig.umengAppKey = info.metaData.getString("UMENG_APPKEY");
            AppConfig.umengChannel = info.metaData.getString("UMENG_CHANNEL");
            if (TextUtils.isEmpty(AppConfig.umengChannel) || TextUtils.isEmpty(AppConfig.umengAppKey)) {
                throw new RuntimeException("UEMNG_CHANNEL 不能为空 或者 UEMNG_APPKEY 不能为空");
            }

        } catch (PackageManager.NameNotFoundException e) {
            // After a failed package lookup, onCreate goes on with paths, cached configs and SDK
            // setup.
            e.printStackTrace();
        }

        // All cached files and the wxgzh directory live under getCacheDir, joined with
        // File.separator.
        AppConfig.indexHtmlPath = getCacheDir() + File.separator + "index.html";
        AppConfig.startHtmlPath = getCacheDir() + File.separator + "start.html";
        // file:// URLs of the cached pages; the results are not used
        String.format("%s" + AppConfig.indexHtmlPath, "file://");
        String.format("%s" + AppConfig.startHtmlPath, "file://");
        AppConfig.videoJarPath = getCacheDir() + File.separator + "videoparse.jar";
        AppConfig.qhbLibPath = getCacheDir() + File.separator + "libqhb.jar";
        AppConfig.wxgzhDir = getCacheDir() + File.separator + "wxgzh" + File.separator;
        AppConfig.appType = AppConstants.appType;
        //读取本地缓存的配置json
        AppConfig.applyConfig(this, AppConfig.readCachedValue(this, "ConfigJson"));
        AppConfig.applyPublicConfig(this, AppConfig.readCachedValue(this, "publicConfigJson"));
        AppConfig.applySelfadConfig(this, AppConfig.readCachedValue(this, "SelfadJson"));

        // Ads and Umeng are initialized before the other SDKs and logging.
        AppConfig.initAds(this);
        AppConfig.initUmeng(this);

        AppConfig.initSdks(this);
        AppConfig.initLogs(this);
    }
}
