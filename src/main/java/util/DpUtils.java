package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elnorex.ad.net.NetApplication;
import com.torneza.hziq.bean.IQDescriptionBean;
import com.torneza.hziq.bean.IQResultBean;
import com.torneza.hziq.util.DesEnum;

import app.api.ExamApi;

/**
 * Screen sizes and dp conversion, the network check, and the quiz backend's description and
 * report requests with the cache rule that goes with them.
 */
public final class DpUtils {
    /** How long the stored data of a test is used before the backend is asked again. */
    private static final long CACHE_MAX_AGE = 24L * 60 * 60 * 1000;

    private DpUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A test name as the database keys it: without surrounding blanks. */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * True when the stored data of this test is older than CACHE_MAX_AGE (or was never fetched),
     * so the backend is asked instead; the answer starts a new period for the test.
     */
    public static boolean skipCache(DesEnum desEnum) {
        SharedPreferences preferences = NetApplication.appContext.getSharedPreferences("exam_cache", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (now - preferences.getLong(desEnum.getAppKey(), 0L) < CACHE_MAX_AGE) {
            return false;
        }
        preferences.edit().putLong(desEnum.getAppKey(), now).apply();
        return true;
    }

    /** A test's description; null when the backend cannot be reached. */
    public static IQDescriptionBean fetchDescription(String url) {
        return ExamApi.fetch(url, IQDescriptionBean.class);
    }

    /** The report for a score; null when the backend cannot be reached. */
    public static IQResultBean fetchResult(String url) {
        return ExamApi.fetch(url, IQResultBean.class);
    }

    public static String descriptionAppKey(String testName) {
        return ExamApi.appKey(testName);
    }

    public static String resultAppKey(String testName) {
        return ExamApi.appKey(testName);
    }
}
