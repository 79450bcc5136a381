package common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.elnorex.ad.net.util.PublicUtil;

/**
 * Reads the app's own package info and manifest meta-data.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /** The app's package info, or null when the package manager does not know it. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The manifest meta-data value under name, or "" when there is none. */
    public static String readMetadata(Context context, String name) {
        return PublicUtil.metadata(context, name);
    }
}
