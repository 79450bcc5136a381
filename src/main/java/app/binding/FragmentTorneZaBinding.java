/*
 * Maps a question screen into thirteen slots and passes twelve of them to QuizBinding. Those
 * twelve are the question card, image, progress bar, answer list, counters and next button. The
 * root in slot 0 is not passed and is handled locally. pendingFlags, under the instance lock, is
 * set to 1 with a rebind request on construction and by invalidateAll, and executeBindings clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hezong.torneza.R;

public class FragmentTorneZaBinding extends QuizBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long pendingFlags;

    static {
        // Ids fill slots 1 to 12 in layout order, and slot 0 holds the root.
        sViewsWithIds.put(R.id.rlTestContainer, 1);
        sViewsWithIds.put(R.id.tvTestType, 2);
        sViewsWithIds.put(R.id.tvCurrentIndex, 3);
        sViewsWithIds.put(R.id.tvSubjectSum, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.tvIndex, 6);
        sViewsWithIds.put(R.id.tvSubjectTitle, 7);
        sViewsWithIds.put(R.id.cardSubject, 8);
        sViewsWithIds.put(R.id.ivSubject, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.tvScoreSum, 11);
        sViewsWithIds.put(R.id.btnNext, 12);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentTorneZaBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Thirteen slots: the root plus twelve ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, sViewsWithIds));
    }

    private FragmentTorneZaBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The arguments skip slot 0. For example, bindings[12] (btnNext) goes first as a CardView,
        // bindings[5] (progress) is cast to ProgressBar, and bindings[1] (rlTestContainer) is the
        // only RelativeLayout passed. Each id must name a view of the cast type, or a
        // ClassCastException is thrown.
        super(dataBindingComponent, view, 0, (CardView) bindings[12], (CardView) bindings[8], (ImageView) bindings[9], (ProgressBar) bindings[5], (RecyclerView) bindings[10], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[2]);
        // The root is not among the views given to QuizBinding, so the next step clears its tag by
        // casting slot 0 directly.
        this.pendingFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // Queues executeBindings, which only resets pendingFlags.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty until the queued rebind clears it.
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }
}
