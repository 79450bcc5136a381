/*
 * Abstract binding base that ActivityShareBinding fills with its mapped views; the chosen views
 * are kept as final fields once the ViewDataBinding constructor has run.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ActivityShareBinding; of the nine views passed in, only four are kept in fields.
 */
public abstract class ShareBinding extends ViewDataBinding {

    /**
     * Receives the first LinearLayout argument, which is slot 8 (R.id.adLinearLayout) in
     * ActivityShareBinding.
     */
    @NonNull
    public final LinearLayout adLayout;
    /**
     * Receives slot 0, the root, whose tag the subclass then clears.
     */
    @NonNull
    public final ConstraintLayout topLayout;
    /**
     * Receives the second ImageView argument, which is slot 5 (R.id.ivIcon).
     */
    @NonNull
    public final ImageView ivIcon;
    /**
     * Receives the second TextView argument, which is slot 6 (R.id.tvAppName).
     */
    @NonNull
    public final TextView tvAppName;
    public ShareBinding(Object object, View view, int n, LinearLayout linearLayout, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3) {
        super(object, view, n);
        this.adLayout = linearLayout;
        this.topLayout = constraintLayout;
        this.ivIcon = imageView2;
        this.tvAppName = textView2;
    }

}
