/*
 * Binds a splash layout whose only mapped id, R.id.adsRl, goes to slot 1 and then to the
 * adsRelativeLayout field of SplashBinding. Construction maps a two-slot array, clears the root's
 * tag, registers the binding on the view, marks bit 0 dirty and calls requestRebind.
 * executeBindings only resets dirtyFlags, because there are no variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class ActivitySplashBinding extends SplashBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.adsRl, 1);
    }
    public long dirtyFlags = -1L;

    public ActivitySplashBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private ActivitySplashBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 0 is the root RelativeLayout; it is not stored, and only its tag is cleared on the
        // next line.
        super(component, view, 0, (RelativeLayout) objects[1]);
        ((RelativeLayout) objects[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding from
        // the view later.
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
