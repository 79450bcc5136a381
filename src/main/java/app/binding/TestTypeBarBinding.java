/*
 * Holds final references to a test-type icon and label, a result button and a root layout, each
 * set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TestTypeBarBinding extends ViewDataBinding {
    @NonNull
    public final CardView btnShowResult;
    @NonNull
    public final ImageView ivTestType;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvTestType;

    /**
     * Of the two RelativeLayouts, the first is dropped and the second becomes rootLayout. Because
     * the two share a type, a caller that passes them in the wrong order still compiles but binds
     * the wrong view as root.
     */
    public TestTypeBarBinding(Object obj, View view, int i, CardView cardView, ImageView imageView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView) {
        super(obj, view, i);
        this.btnShowResult = cardView;
        this.ivTestType = imageView;
        this.rootLayout = relativeLayout2;
        this.tvTestType = textView;
    }
}
