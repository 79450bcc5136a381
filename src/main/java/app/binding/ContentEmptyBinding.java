/*
 * Holds final references to an ad container and a root layout, set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentEmptyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The FrameLayout argument is accepted but not kept.
     */
    public ContentEmptyBinding(Object obj, View view, int i, LinearLayout linearLayout, ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        super(obj, view, i);
        this.adContainer = linearLayout;
        this.rootLayout = constraintLayout;
    }
}
