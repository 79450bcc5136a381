/*
 * Holds final references to the views of an about screen: the app icon, name, version and QQ text,
 * the top bar, the ad container and the root. A subclass maps the layout and passes the views to
 * the constructor, so each field is set once and then read directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AboutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView appVersionText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Keeps seven of the eleven views. The first ImageView, the second LinearLayout, the first
     * TextView and the last TextView are accepted but not stored. Several parameters share a type,
     * so the caller's argument order alone decides which view lands in which field.
     */
    public AboutBinding(Object obj, View view, int i, LinearLayout linearLayout, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.adContainer = linearLayout;
        this.rootLayout = constraintLayout;
        this.appIcon = imageView2;
        this.topLayout = constraintLayout2;
        this.appNameText = textView2;
        this.appVersionText = textView3;
        this.qqText = textView4;
    }
}
