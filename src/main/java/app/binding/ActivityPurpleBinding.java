/*
 * Binds an inflated layout to views by id: viewIdMap gives each id a slot, mapBindings fills a
 * six-slot array from the view tree, and the private constructor passes those slots to the
 * PurpleBinding base. The constructor and invalidateAll set dirtyFlags and call requestRebind.
 * executeBindings clears dirtyFlags, and hasPendingBindings reports whether it is non-zero. There
 * are no variables or observed fields, so a rebind only resets the flags.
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

public class ActivityPurpleBinding extends PurpleBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0 is kept for the root, so the ids start at slot 1; for example R.id.adLinearLayout
        // lands in slot 5.
        viewIdMap.put(R.id.top, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.content, 4);
        viewIdMap.put(R.id.adLinearLayout, 5);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor
     * narrows it to bit 0.
     */
    public long dirtyFlags = -1L;

    public ActivityPurpleBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The count 6 must exceed the highest slot in viewIdMap, which is 5.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private ActivityPurpleBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (LinearLayout) objects[5], (FrameLayout) objects[4], (ImageView) objects[2],
                (ConstraintLayout) objects[0], (ConstraintLayout) objects[1], (TextView) objects[3]);
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
