/*
 * Abstract binding base that keeps eight final view references, set once by the constructor after
 * the setup of ViewDataBinding itself. FragmentDesBinding supplies these views from its mapped
 * slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ExamLayoutBindingBase extends ViewDataBinding {

    /**
     * In FragmentDesBinding this holds slot 8, which is mapped from R.id.btnBegin.
     */
    @NonNull
    public final CardView btnBeginCard;
    @NonNull
    public final CardView cardTopImage;
    @NonNull
    public final ImageView ivDesTop;
    /**
     * Holds the LinearLayout found at R.id.ivSubject, which is slot 6 in FragmentDesBinding.
     */
    @NonNull
    public final LinearLayout ivSubject;
    /**
     * In FragmentDesBinding this holds slot 0, the layout's root.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvExamAd;
    @NonNull
    public final TextView tvExamFunction;
    @NonNull
    public final TextView tvExamStandard;

    /**
     * rlBottom is accepted but not stored; the root, which follows it, is stored as rootLayout.
     */
    public ExamLayoutBindingBase(Object bindingComponent, View view, int localFieldCount, CardView btnBeginCard, CardView cardTopImage,
                                    ImageView ivDesTop, LinearLayout ivSubject, RelativeLayout rlBottom,
                                    RelativeLayout root, TextView tvExamAd,
                                    TextView tvExamFunction, TextView tvExamStandard) {
        // The base constructor runs first, so the fields below are still unset while it executes.
        super(bindingComponent, view, localFieldCount);
        this.btnBeginCard = btnBeginCard;
        this.cardTopImage = cardTopImage;
        this.ivDesTop = ivDesTop;
        this.ivSubject = ivSubject;
        this.rootLayout = root;
        this.tvExamAd = tvExamAd;
        this.tvExamFunction = tvExamFunction;
        this.tvExamStandard = tvExamStandard;
    }
}
