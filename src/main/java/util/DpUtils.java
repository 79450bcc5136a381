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
    /**
     * How long, once that period is over, all of a test's data is asked for anew: one sitting,
     * so its description, its questions and its report are all fetched again, not only the first.
     */
    private static final long REFRESH_TIME = 60L * 60 * 1000;

    private DpUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // Uses the system density, not a context's. For example, 16 dp at density 2.75 gives 44
        // px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, the result is false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A test name as the database keys it: without surrounding blanks. */
    public static String formatText(String text) {
        // Null becomes "", so the result can always be used as a key.
        return text == null ? "" : text.trim();
    }

    /**
     * True when the stored data of this test is older than CACHE_MAX_AGE (or was never fetched),
     * which starts a new period for the test, and for REFRESH_TIME after that start, so the
     * backend is asked instead.
     */
    public static boolean skipCache(DesEnum desEnum) {
        SharedPreferences preferences = NetApplication.appContext.getSharedPreferences("exam_cache", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // A test never fetched reads as 0, so its age is huge and a new period starts. A clock set
        // back gives a negative age, which counts as inside the refresh hour.
        long age = now - preferences.getLong(desEnum.getAppKey(), 0L);
        // Example with the last period started at T: T+30 min gives true, T+5 h gives false, and
        // T+25 h stores the new start and gives true until T+26 h.
        if (age < REFRESH_TIME) {
            return true;
        }
        if (age < CACHE_MAX_AGE) {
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
}
