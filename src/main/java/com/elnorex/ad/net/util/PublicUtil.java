package com.elnorex.ad.net.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Look-ups in the app's own manifest and in the installed packages.
 */
public final class PublicUtil {

    private PublicUtil() {
    }

    /** The manifest meta-data value under key as text (numbers too), or "" when there is none. */
    public static String metadata(Context context, String key) {
        try {
            // GET_META_DATA is needed, otherwise info.metaData is null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // Bundle.get keeps the stored type, so an integer value comes back as its digits, e.g.
            // 42 as "42".
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // Treated like a missing key.
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The application's icon resource. */
    public static int getIconDrawable(Context context) {
        return context.getApplicationInfo().icon;
    }

    /**
     * Only presence is checked; under package visibility rules a package this app may not see
     * reads as absent.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
