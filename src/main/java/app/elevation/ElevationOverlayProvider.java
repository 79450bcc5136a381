/*
 * Blends the theme's elevation overlay color onto a background that matches the surface color,
 * more strongly as elevation grows, but only when the theme enables the overlay. The constructor
 * resolves the enable flag, both colors and the display density once.
 * compositeOverlayWithElevation reads those stored values on every call. Backgrounds whose opaque
 * form differs from the surface color come back unchanged.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;

import com.google.android.material.resources.MaterialAttributes;
import app.theme.ThemeColors;

public class ElevationOverlayProvider {

    private final float ALPHA_INDEX_BASE = 2f;
    private final float ALPHA_INDEX_MULTIPLIER = 4.5f;
    private final int TOTAL_ALPHA = 100;
    public final boolean overlayEnabled;
    @ColorInt
    public final int elevationColor;

    @ColorInt
    public final int surfaceColor;

    public final float density;

    public ElevationOverlayProvider( @NonNull Context context) {
        overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        elevationColor = ThemeColors.resolveThemeColor(context, R.attr.elevationOverlayColor, 0);
        surfaceColor = ThemeColors.resolveThemeColor(context, R.attr.colorSurface, 0);

        density = context.getResources().getDisplayMetrics().density;
    }

    @ColorInt
    public int compositeOverlayWithElevation( @ColorInt int backgroundColor, float elevation) {

        if (overlayEnabled) {
            if (isSurfaceColor(backgroundColor)) {
                // No overlay without a positive density and elevation
                float alphaFloat = 0f;
                // Elevation is divided by density, so it is expected in pixels. For example, 8 px
                // at density 2 gives log1p(4) ≈ 1.609, and (4.5 × 1.609 + 2) / 100 ≈ 0.092 overlay
                // strength, capped at 1.
                if (!(density <= 0f) && !(elevation <= 0f)) {
                    final float alpha = (ALPHA_INDEX_MULTIPLIER * (float) Math.log1p(elevation / density) + ALPHA_INDEX_BASE) / TOTAL_ALPHA;
                    alphaFloat = Math.min(alpha, 1f);
                }
                final int backgroundAlpha = Color.alpha(backgroundColor);

                // The blend runs on the fully opaque color and the original alpha is restored
                // afterwards, so a translucent surface keeps its transparency.
                backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);
                final int overlayedBackgroundColor = ThemeColors.blendColor(backgroundColor, elevationColor, alphaFloat);
                backgroundColor = ColorUtils.setAlphaComponent(overlayedBackgroundColor, backgroundAlpha);
            }
        }
        return backgroundColor;
    }

    private boolean isSurfaceColor(@ColorInt int color) {
        // Alpha is ignored in the comparison, so a translucent version of the surface color still
        // counts as surface.
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }
}
