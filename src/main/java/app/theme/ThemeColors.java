package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Helpers that resolve and blend theme colors.
 */
public class ThemeColors {

    /**
     * Returns the resolved value's raw data word, so the attribute should resolve to a color
     * literal. The fallback is used only when MaterialAttributes.resolve returns null.
     */
    @ColorInt
    public static int resolveThemeColor(
            @NonNull Context context, @AttrRes int attr, @ColorInt int fallback) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        return value != null ? value.data : fallback;
    }

    /**
     * There is no fallback here; an unresolvable attribute is left to MaterialAttributes.resolveOrThrow.
     * It also gets the view's canonical class name, which is null for anonymous and local classes.
     */
    @ColorInt
    public static int resolveViewThemeColor(@NonNull View view, @AttrRes int attr) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * Composites overlayColor, with its alpha scaled by alpha, over inputColor.
     */
    @ColorInt
    public static int blendColor(
            @ColorInt int inputColor,
            @ColorInt int overlayColor,
            @FloatRange(from = 0, to = 1) float alpha) {
        // The overlay's own alpha is scaled, not replaced. An opaque overlay at alpha 0.5 gets 255
        // * 0.5 = 127.5, rounded to 128. At alpha 0 an opaque input color comes back unchanged.
        // Values outside 0..1 can make setAlphaComponent throw.
        return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(
                        overlayColor, Math.round(Color.alpha(overlayColor) * alpha)),
                inputColor);
    }
}
