package adstandin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shared by the stand-ins for the CSJ (com.bytedance.sdk.openadsdk) and GDT (com.qq.e) ad SDKs;
 * no class of either: the id check, the main-looper post and the placeholder ad view. No network.
 */
public final class AdStandIn {
    /** How long a splash stays up before its countdown closes it. */
    public static final long SPLASH_MILLIS = 5000;

    private AdStandIn() {
    }

    /** App, code and position ids are numbers; anything else gets no ad. */
    public static boolean isValidId(String id) {
        return id != null && id.matches("\\d+");
    }

    public static void post(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /** A coloured block saying "广告"; with closeText, a button in its corner runs onClose. */
    public static View adView(Context context, String closeText, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(0xFF3F7FBF);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(onClick);
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (closeText != null) {
            TextView close = new TextView(context);
            close.setText(closeText);
            close.setTextColor(Color.WHITE);
            close.setPadding(16, 8, 16, 8);
            close.setOnClickListener(onClose);
            frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return frame;
    }
}
