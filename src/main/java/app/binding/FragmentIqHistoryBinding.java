/*
 * Maps a history list layout into three slots (root, list and empty-state card) and passes them to
 * ListBinding, which keeps all three. pendingFlags, guarded by the instance lock, is the only
 * state. It is set to 1 with a rebind request on construction and by invalidateAll, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hezong.torneza.R;

public class FragmentIqHistoryBinding extends ListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long pendingFlags;

    static {
        // recyclerView takes slot 1 and cardEmpty slot 2, and the root sits in slot 0.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.cardEmpty, 2);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentIqHistoryBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the root plus two ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentIqHistoryBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes cardEmpty, slot 1 recyclerView and slot 0 rootLayout, matching
        // ListBinding's parameter order.
        super(dataBindingComponent, view, 0, (CardView) bindings[2], (RecyclerView) bindings[1], (LinearLayout) bindings[0]);
        this.pendingFlags = -1L;
        // Relies on rootLayout being set by the super call before this line.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // The queued rebind runs executeBindings, which only sets pendingFlags to 0.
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
            // Returns false only after executeBindings has cleared the flag.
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
        // Any id is accepted and the value is ignored.
        return true;
    }
}
