/*
 * Binds a layout with eight ids to ExamLayoutBindingBase: mapBindings fills a nine-slot array and
 * the private constructor reorders those slots into the base's parameter list. After capture it
 * clears the root's tag, registers itself on the view, sets bit 0 of dirtyFlags and requests a
 * rebind. executeBindings later zeroes the flags, because no variables or expressions exist.
 * hasPendingBindings and invalidateAll read and write the same flags under the binding's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class FragmentDesBinding extends ExamLayoutBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The eight ids fill slots 1 to 8, and slot 0 stays for the root.
        viewIdMap.put(R.id.cardTopImage, 1);
        viewIdMap.put(R.id.ivDesTop, 2);
        viewIdMap.put(R.id.tvExamAd, 3);
        viewIdMap.put(R.id.tvExamFunction, 4);
        viewIdMap.put(R.id.tvExamStandard, 5);
        viewIdMap.put(R.id.ivSubject, 6);
        viewIdMap.put(R.id.rlBottom, 7);
        viewIdMap.put(R.id.btnBegin, 8);
    }
    /**
     * A value of -1 sets all 64 bits, so the binding counts as pending until the constructor sets
     * bit 0 alone.
     */
    public long dirtyFlags = -1L;

    public FragmentDesBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Nine slots hold the root plus the eight ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private FragmentDesBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 7 (R.id.rlBottom) fills the unstored rlBottom parameter, while slot 0, the root,
        // becomes the rootLayout field.
        super(component, view, 0, (CardView) bindings[8], (CardView) bindings[1], (ImageView) bindings[2],
                (LinearLayout) bindings[6], (RelativeLayout) bindings[7], (RelativeLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // Clears the root's mapping tag after capture.
        rootLayout.setTag(null);
        // Registers this binding on the root view so the library can return it for that view
        // later.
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
        // No fields are observed, so no change notice is ever handled.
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
