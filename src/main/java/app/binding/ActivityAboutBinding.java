/*
 * Builds the about screen's binding by mapping eleven view slots from an inflated layout and
 * passing them to AboutBinding. No variables or observable fields are bound, so pendingFlags is
 * the only state. The constructor and invalidateAll set it to 1 and call requestRebind,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero. Each
 * access to pendingFlags holds the instance's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class ActivityAboutBinding extends AboutBinding {

    /**
     * Slot 0 is the root and ids take slots 1 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means no bind is owed; any other value means a rebind is pending.
     */
    public long pendingFlags;

    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.tvAppName, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.tvAppVersion, 8);
        sViewsWithIds.put(R.id.tvQQ, 9);
        sViewsWithIds.put(R.id.adLinearLayout, 10);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityAboutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The length 11 is one more than the highest slot in sViewsWithIds, so that slot 10 fits
        // in the array that mapBindings returns.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private ActivityAboutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Indexes follow sViewsWithIds. For example, bindings[10] is adLinearLayout, which is cast
        // to LinearLayout and kept as adContainer, and bindings[5] is ivIcon, which becomes
        // appIcon.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[10], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[7], (ConstraintLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[3]);
        this.pendingFlags = -1L;
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so it can
        // later be looked up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // Schedules executeBindings, which here only clears pendingFlags back to 0.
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
            // Only zero counts as idle, so both the -1 set early in construction and the 1 set
            // afterwards report pending work.
            if (this.pendingFlags == 0) {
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
        // Returns true for any variableId and ignores the value, so nothing is stored.
        return true;
    }
}
