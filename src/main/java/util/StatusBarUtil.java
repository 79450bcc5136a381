package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.hezong.torneza.R;

/**
 * Status bar helpers: a transparent bar drawn over the layout, dark or light icons, and the bar
 * height that screens add as top padding.
 */
public class StatusBarUtil {

    /**
     * Lays the content out under the status bar. useThemeColor paints the bar in the theme colour
     * instead of leaving it transparent; darkIcons draws the bar's icons dark for light pages.
     */
    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean darkIcons) {
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN draws the content under the status bar, which is why screens pad their
        // tops by getStatusBarHeight.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            // The light-bar flag has an effect only on API 23 and up.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces all the decor's UI flags, unlike setLightStatusBar, which keeps them.
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(useThemeColor ? activity.getResources().getColor(R.color.colorPrimaryDark) : Color.TRANSPARENT);
    }

    /**
     * Switches the status bar icons to dark (light bar) or back to light, keeping the other flags.
     */
    public static void setLightStatusBar(boolean light, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * The system's status bar height in pixels, 0 when the platform does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
