/*
 * Drives a floating action button's elevation and translationZ from its drawable state on API 21
 * and later. When elevations change, API 21 refreshes the drawable state so that
 * onDrawableStateChanged sets the values at once, while later versions build a StateListAnimator
 * that animates to a target for each state. Padding for the compat shadow is also decided here:
 * getPadding and shouldAddPadding both test the delegate's compat-padding flag and whether bounds
 * expand for accessibility. onElevationsChanged and onCompatShadowChanged recompute padding after
 * changes.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.shadow.ShadowViewDelegate;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;

@RequiresApi(21)
public class FabImplLollipop extends FloatingActionButtonImpl {

    public FabImplLollipop(final FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public float getElevation() {
        // Reads the value back from the view, so it reflects whatever the animators or the API 21
        // path last applied.
        return view.getElevation();
    }

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // Only exactly API 21 takes the direct path; API 22 and above get a StateListAnimator.
        if (Build.VERSION.SDK_INT == 21) {
            // On API 21 the values are applied directly in onDrawableStateChanged
            this.view.refreshDrawableState();
        } else {
            // A StateListAnimator uses the first state that matches in the order added, so pressed
            // wins over hovered or focused, the plain enabled entry must follow those, and the
            // empty set last catches a disabled button.
            StateListAnimator stateListAnimator = new StateListAnimator();

            // Animate elevation and translationZ to our values when pressed
            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET,
                    createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(
                    HOVERED_ENABLED_STATE_SET,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));

            // Animate translationZ to 0 if not pressed
            AnimatorSet set = new AnimatorSet();
            ArrayList<Animator> animators = new ArrayList<>();
            // The elevation jumps at once (duration 0), and the translationZ steps that follow
            // each run for 100 ms.
            animators.add(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));

            // On API 22 to 24, an extra 100 ms step first holds translationZ at its current value
            // before it drops to 0, so the enabled transition lasts 200 ms there instead of 100.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                animators.add(
                        ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ())
                                .setDuration(100L));
            }

            animators.add(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0).setDuration(100L));

            // Sequential play sets the elevation before any translationZ step starts.
            set.playSequentially(animators.toArray(new Animator[0]));
            set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(ENABLED_STATE_SET, set);
            // Animate everything to 0 when not enabled
            stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0f, 0f));

            // The new animator replaces the old one, so every call rebuilds all the states.
            view.setStateListAnimator(stateListAnimator);
        }

        // Padding depends on the shadow, so it is updated after the elevations are applied.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void setRippleColor(@Nullable ColorStateList rippleColor) {
    }

    @Override
    public void onCompatShadowChanged() {
        updatePadding();
    }

    @Override
    public void jumpDrawableToCurrentState() {
    }

    @Override
    public void getPadding(@NonNull Rect rect) {
        // With compat padding, the superclass sizes the padding. Otherwise, unless bounds expand
        // for accessibility, each side gets minus half the size dimension: a size of 56 gives -28
        // on all four sides.
        if (((FloatingActionButton.ShadowDelegateImpl) shadowViewDelegate).isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (!shouldExpandBoundsForA11y()) {
            int minPadding = (0 - view.getSizeDimension()) / 2;
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            // When bounds expand for accessibility, no padding is added on any side.
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawableStateChanged(int[] state) {
        // Only API 21 applies state here; later versions rely on the StateListAnimator installed
        // in onElevationsChanged.
        if (Build.VERSION.SDK_INT == 21) {
            if (view.isEnabled()) {
                view.setElevation(elevation);
                // Pressed takes priority over focused or hovered, the same order the animator
                // states use on newer versions.
                if (view.isPressed()) {
                    view.setTranslationZ(pressedTranslationZ);
                } else if (view.isFocused() || view.isHovered()) {
                    view.setTranslationZ(hoveredFocusedTranslationZ);
                } else {
                    view.setTranslationZ(0);
                }
            } else {
                // A disabled button loses both its elevation and its translationZ.
                view.setElevation(0f);
                view.setTranslationZ(0f);
            }
        }
    }

    @Override
    public void updateFromViewRotation() {
    }

    @Override
    public boolean shouldAddPadding() {
        // Padding is needed when compat padding is on or bounds do not expand for accessibility,
        // the same cases in which getPadding avoids its all-zero branch.
        return ((FloatingActionButton.ShadowDelegateImpl) shadowViewDelegate).isCompatPaddingEnabled()
                || !shouldExpandBoundsForA11y();
    }

    @NonNull
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        final AnimatorSet set = new AnimatorSet();
        set.play(
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100L));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }
}
