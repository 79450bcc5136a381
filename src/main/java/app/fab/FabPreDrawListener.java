/*
 * Before each draw, copies the view's rotation into the button implementation and calls
 * updateFromViewRotation only when the rotation has changed, then returns true so drawing goes
 * ahead.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public FabPreDrawListener(FloatingActionButtonImpl fabImpl) {
        fab = fabImpl;
    }

    @Override
    public boolean onPreDraw() {
        final float rotation = fab.view.getRotation();
        if (fab.rotation != rotation) {
            fab.rotation = rotation;
            fab.updateFromViewRotation();
        }
        return true;
    }
}
