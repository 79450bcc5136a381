/*
 * Handles the user agreeing to rate the app. It records that in the userinfo preferences, opens
 * the app's store page, and clears the static AdManager.rateDialogShowing flag.
 */
package ads.banner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import rate.RateCallback;

public class RateAppAction implements RateCallback {
    public final AdManager adManager;
    public final Activity activity;

    public RateAppAction(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void rateApp() {
        SharedPreferences share = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        // The flag is saved before the store is launched, so it stays set even if no store app can
        // open the link.
        editor.putBoolean("ISGiveHaoping", true);
        editor.apply();

        // 跳转到应用商店
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        }

        AdManager.rateDialogShowing = Boolean.FALSE;
    }
}
