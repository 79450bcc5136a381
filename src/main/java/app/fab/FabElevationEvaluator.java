/*
 * Interpolates a float elevation for an animator with a FloatEvaluator and snaps any result under
 * 0.1 to exactly 0.
 */
package app.fab;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class FabElevationEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator = new FloatEvaluator();

    public FabElevationEvaluator(FloatingActionButtonImpl fabImpl) {
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        float elevation = floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        // Example: start 4, end 0 and fraction 0.98 give 0.08, which becomes 0, while fraction
        // 0.97 gives 0.12, which is kept.
        if (elevation < 0.1f) {
            elevation = 0f;
        }

        return elevation;
    }
}
