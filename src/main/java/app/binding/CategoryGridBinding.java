/*
 * Holds final references to a root LinearLayout and twelve ConstraintLayout cells of a category
 * grid, each set once by a subclass constructor. All the cells share one type, so only the
 * argument order decides which view backs which field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryGridBinding extends ViewDataBinding {
    /**
     * The twelve cell fields are filled from the first twelve constructor arguments in declaration
     * order, starting with this one.
     */
    @NonNull
    public final ConstraintLayout discLayout;
    @NonNull
    public final ConstraintLayout eqLayout;
    @NonNull
    public final ConstraintLayout feiErLayout;
    @NonNull
    public final ConstraintLayout hafoLayout;
    @NonNull
    public final ConstraintLayout huolandeLayout;
    @NonNull
    public final ConstraintLayout iqLayout;
    @NonNull
    public final ConstraintLayout jiuxingLayout;
    @NonNull
    public final ConstraintLayout lianrenLayout;
    @NonNull
    public final ConstraintLayout mbtiLayout;
    @NonNull
    public final ConstraintLayout renjiLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout yaliLayout;
    @NonNull
    public final ConstraintLayout zhiyeLayout;

    /**
     * Takes twelve ConstraintLayouts, one LinearLayout and six TextViews, and keeps none of the
     * TextViews. The first layout argument becomes discLayout and the twelfth becomes zhiyeLayout.
     */
    public CategoryGridBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.discLayout = constraintLayout;
        this.eqLayout = constraintLayout2;
        this.feiErLayout = constraintLayout3;
        this.hafoLayout = constraintLayout4;
        this.huolandeLayout = constraintLayout5;
        this.iqLayout = constraintLayout6;
        this.jiuxingLayout = constraintLayout7;
        this.lianrenLayout = constraintLayout8;
        this.mbtiLayout = constraintLayout9;
        this.renjiLayout = constraintLayout10;
        this.yaliLayout = constraintLayout11;
        this.zhiyeLayout = constraintLayout12;
        // The single LinearLayout argument is the grid's root.
        this.rootLayout = linearLayout;
    }
}
