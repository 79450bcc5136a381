/*
 * Applies window insets as padding to a view, driven by flags on a BottomSheetBehavior reached by
 * casting the host to BottomSheetDialogHolder. Each pass stores the top inset in behavior.r. When
 * flags m, n and o are set, it pads the bottom, left and right sides by the system inset plus the
 * padding saved in b. When gestureInsetsEnabled is set, it records the mandatory gesture bottom
 * inset in behavior.k. If m or that flag holds, it then calls behavior.u(false).
 */
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import bottomsheet.BottomSheetDialogHolder;

public final class k_2 implements OnApplyWindowInsetsListener {
    /**
     * Every call casts this host to BottomSheetDialogHolder, so any other type fails with
     * ClassCastException.
     */
    public final m_2.a_2 a;
    public final m_2.b_2 b;

    public k_2(m_2.a_2 host, m_2.b_2 padding) {
        this.a = host;
        this.b = padding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        m_2.a_2 sHost = this.a;
        m_2.b_2 iPadding = this.b;
        // The padding saved at construction is used, not the view's current padding, so repeated
        // passes do not add up; for example, inset 48 plus saved 16 gives 64 on every pass.
        int start = iPadding.a;
        int end = iPadding.c;
        int bottom = iPadding.d;
        BottomSheetBehavior<?> behavior = ((BottomSheetDialogHolder) sHost).behavior;
        behavior.r = windowInsets.getSystemWindowInsetTop();
        boolean isRtl = m_2.c(v);
        // These current values stay in place for any side whose flag is off.
        int bottomPadding = v.getPaddingBottom();
        int leftPadding = v.getPaddingLeft();
        int rightPadding = v.getPaddingRight();
        BottomSheetBehavior<?> bottomSheetBehavior = ((BottomSheetDialogHolder) sHost).behavior;
        if (bottomSheetBehavior.m) {
            bottomSheetBehavior.q = windowInsets.getSystemWindowInsetBottom();
            bottomPadding = ((BottomSheetDialogHolder) sHost).behavior.q + bottom;
        }
        // Left and right take the start/end padding according to the layout direction
        if (((BottomSheetDialogHolder) sHost).behavior.n) {
            // When m_2.c(v) is true the left side takes the end value c, otherwise the start value
            // a; the right side below takes the opposite.
            int inset = isRtl ? end : start;
            leftPadding = windowInsets.getSystemWindowInsetLeft() + inset;
        }
        if (((BottomSheetDialogHolder) sHost).behavior.o) {
            int inset = !isRtl ? end : start;
            rightPadding = windowInsets.getSystemWindowInsetRight() + inset;
        }
        // The top padding is kept as it is.
        v.setPadding(leftPadding, v.getPaddingTop(), rightPadding, bottomPadding);
        if (((BottomSheetDialogHolder) sHost).gestureInsetsEnabled) {
            ((BottomSheetDialogHolder) sHost).behavior.k = windowInsets.getMandatorySystemGestureInsets().bottom;
        }
        if (((BottomSheetDialogHolder) sHost).behavior.m || ((BottomSheetDialogHolder) sHost).gestureInsetsEnabled) {
            ((BottomSheetDialogHolder) sHost).behavior.u(false);
        }
        // The insets are returned unconsumed.
        return windowInsets;
    }
}
