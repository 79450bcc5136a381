/*
 * Binds a layout with eight ids to the ShareBinding base: mapBindings fills a nine-slot array and
 * the private constructor passes those slots on in the base constructor's argument order.
 * Construction then clears the root's tag, registers the binding on the view, sets bit 0 of
 * dirtyFlags and calls requestRebind. executeBindings only zeroes dirtyFlags, because nothing is
 * bound by expression, and hasPendingBindings checks the flags under the same lock.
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

public class ActivityShareBinding extends ShareBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots run from 1 to 8, and slot 0 is the root, which the base stores as topLayout.
        viewIdMap.put(R.id.top, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.ll, 4);
        viewIdMap.put(R.id.ivIcon, 5);
        viewIdMap.put(R.id.tvAppName, 6);
        viewIdMap.put(R.id.text, 7);
        viewIdMap.put(R.id.adLinearLayout, 8);
    }
    public long dirtyFlags = -1L;

    public ActivityShareBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Nine slots cover the root plus the eight ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private ActivityShareBinding(DataBindingComponent component, View view, Object[] objects) {
        // Arguments follow the ShareBinding constructor's order, not slot order; for example slot
        // 8, R.id.adLinearLayout, comes first and becomes adLayout.
        super(component, view, 0, (LinearLayout) objects[8], (ConstraintLayout) objects[0], (ImageView) objects[2],
                (ImageView) objects[5], (LinearLayout) objects[4], (TextView) objects[7], (ConstraintLayout) objects[1],
                (TextView) objects[6], (TextView) objects[3]);
        // topLayout is slot 0, the root, and its tag is cleared once mapping is done.
        topLayout.setTag(null);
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
