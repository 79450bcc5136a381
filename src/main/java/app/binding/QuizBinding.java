package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the views of the question screen (fragment_iq_test), which subclasses pass in this
 * constructor's order.
 */
public abstract class QuizBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, and is assigned only in the constructor below.
     */
    @NonNull
    public final CardView btnNext;
    @NonNull
    public final CardView cardSubject;
    @NonNull
    public final ImageView ivSubject;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCurrentIndex;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvScoreSum;
    @NonNull
    public final TextView tvSubjectSum;
    @NonNull
    public final TextView tvSubjectTitle;
    @NonNull
    public final TextView tvTestType;

    /**
     * obj, view and i go unchanged to ViewDataBinding; rlTestContainer keeps its place in the
     * argument order but is not stored.
     */
    public QuizBinding(Object obj, View view, int i, CardView btnNext, CardView cardSubject, ImageView ivSubject, ProgressBar progress, RecyclerView recyclerView, RelativeLayout rlTestContainer, TextView tvCurrentIndex, TextView tvIndex, TextView tvScoreSum, TextView tvSubjectSum, TextView tvSubjectTitle, TextView tvTestType) {
        super(obj, view, i);
        this.btnNext = btnNext;
        this.cardSubject = cardSubject;
        this.ivSubject = ivSubject;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.tvCurrentIndex = tvCurrentIndex;
        this.tvIndex = tvIndex;
        this.tvScoreSum = tvScoreSum;
        this.tvSubjectSum = tvSubjectSum;
        this.tvSubjectTitle = tvSubjectTitle;
        this.tvTestType = tvTestType;
    }
}
