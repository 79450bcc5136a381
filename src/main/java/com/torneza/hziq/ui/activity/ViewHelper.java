package com.torneza.hziq.ui.activity;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Shows a screen's banner ad in its container, through the screen's helper, which also
 * releases the banner when the screen is destroyed.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    /**
     * Only a BaseActivity may be passed; any other activity fails the cast.
     */
    public static void showBanner(LinearLayout container, Activity activity) {
        ((BaseActivity<?>) activity).helper.showBanner(container, activity);
    }
}
