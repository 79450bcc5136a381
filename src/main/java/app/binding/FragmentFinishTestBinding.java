/*
 * Maps a test-finished layout into five slots and passes them to TestTypeBarBinding. The binding
 * has no variables, so it uses the same pendingFlags cycle as the other screen bindings.
 * Construction and invalidateAll set the flag to 1 and request a rebind, executeBindings clears
 * it, and hasPendingBindings tests it for zero, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class FragmentFinishTestBinding extends TestTypeBarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long pendingFlags;

    static {
        // Slots 1 to 4 hold the type icon, the type text, the bottom bar and the result button.
        sViewsWithIds.put(R.id.ivTestType, 1);
        sViewsWithIds.put(R.id.tvTestType, 2);
        sViewsWithIds.put(R.id.rlBottom, 3);
        sViewsWithIds.put(R.id.btnShowResult, 4);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentFinishTestBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: the root plus four ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private FragmentFinishTestBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // rlBottom in slot 3 fills the first RelativeLayout parameter, which the superclass drops.
        // The root in slot 0 fills the second and becomes rootLayout. Swapping the two would still
        // compile because both are RelativeLayouts.
        super(dataBindingComponent, view, 0, (CardView) bindings[4], (ImageView) bindings[1], (RelativeLayout) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.pendingFlags = -1L;
        // Uses the rootLayout field set by the super call, so it must come after that call.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // Queues executeBindings, which only resets pendingFlags to 0.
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
            // Sets the flag back to 1, so hasPendingBindings returns true until the queued rebind
            // clears it.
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
