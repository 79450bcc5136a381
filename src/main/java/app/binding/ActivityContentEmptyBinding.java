/*
 * Maps a bare layout of a root, a content frame and an ad row into three slots and passes them to
 * ContentEmptyBinding. Only pendingFlags changes over the binding's life. It is set to 1 on
 * construction and by invalidateAll with a rebind request, and executeBindings clears it. All
 * three steps take the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class ActivityContentEmptyBinding extends ContentEmptyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long pendingFlags;

    static {
        // Only two ids are mapped, into slots 1 and 2, and slot 0 holds the root.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.adLinearLayout, 2);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityContentEmptyBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the root plus content and adLinearLayout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private ActivityContentEmptyBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // adLinearLayout in slot 2 becomes adContainer and the root in slot 0 becomes rootLayout.
        // The content frame in slot 1 is passed but not kept.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[2], (ConstraintLayout) bindings[0], (FrameLayout) bindings[1]);
        this.pendingFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // The rebind request runs executeBindings later, and executeBindings only resets
        // pendingFlags.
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
                // Reports idle only after executeBindings has written 0.
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports success for any id.
        return true;
    }
}
