/*
 * Maps a screen with a top bar, a content frame and an ad row into six slots and hands them to
 * ContentBinding. The binding tracks no variables. Its pendingFlags field is set to 1 on
 * construction and by invalidateAll, cleared by executeBindings and read by hasPendingBindings,
 * each time under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class ActivityContentBinding extends ContentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long pendingFlags;

    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.content, 4);
        // Slots 1 to 5 run contiguously, and 0 is left for the root.
        sViewsWithIds.put(R.id.adLinearLayout, 5);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityContentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root plus five ids, the highest being 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private ActivityContentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 4 (content) is passed as a FrameLayout and slot 5 (adLinearLayout) as a
        // LinearLayout. Of these six views, ContentBinding keeps only the root from slot 0.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[5], (ConstraintLayout) bindings[0], (FrameLayout) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[3]);
        this.pendingFlags = -1L;
        // Reaches the root through the field the super call just set, so this step must come after
        // it.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // Queues the first executeBindings, which only resets pendingFlags to 0.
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
        // Marks the binding dirty again, so hasPendingBindings returns true until the queued
        // rebind runs.
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
