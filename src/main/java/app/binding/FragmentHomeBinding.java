/*
 * Maps the home grid layout into nineteen slots and passes them to CategoryGridBinding. Slot 0
 * holds the root, twelve slots hold category cells and six hold text views. No variables are
 * bound. pendingFlags is set to 1 with a rebind request on construction and by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class FragmentHomeBinding extends CategoryGridBinding {

    /**
     * Slots 1 to 18 are shared by the twelve layouts and six text views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long pendingFlags;

    static {
        // For the first six cells, layout ids and text ids alternate: idIQ takes 1, text1 2, idEQ
        // 3, text2 4, and so on up to text6 at 12. The last six layouts then take 13 to 18 with no
        // text between them.
        sViewsWithIds.put(R.id.idIQ, 1);
        sViewsWithIds.put(R.id.text1, 2);
        sViewsWithIds.put(R.id.idEQ, 3);
        sViewsWithIds.put(R.id.text2, 4);
        sViewsWithIds.put(R.id.idJiuXing, 5);
        sViewsWithIds.put(R.id.text3, 6);
        sViewsWithIds.put(R.id.idFeiEr, 7);
        sViewsWithIds.put(R.id.text4, 8);
        sViewsWithIds.put(R.id.idDISC, 9);
        sViewsWithIds.put(R.id.text5, 10);
        sViewsWithIds.put(R.id.idMBTI, 11);
        sViewsWithIds.put(R.id.text6, 12);
        sViewsWithIds.put(R.id.idZhiYe, 13);
        sViewsWithIds.put(R.id.idHuoLanDe, 14);
        sViewsWithIds.put(R.id.idHaFo, 15);
        sViewsWithIds.put(R.id.idYaLi, 16);
        sViewsWithIds.put(R.id.idLianRen, 17);
        sViewsWithIds.put(R.id.idRenJi, 18);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentHomeBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nineteen is the root slot plus the highest slot, 18.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The layouts are reordered to match the superclass's alphabetical fields. bindings[9]
        // (idDISC) goes first as discLayout, bindings[3] (idEQ) becomes eqLayout, and bindings[1]
        // (idIQ) is the sixth argument, iqLayout. The even slots 2 to 12 supply the six TextViews
        // last.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[13], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[12]);
        this.pendingFlags = -1L;
        // Clears the root's plain tag through the field that the super call set.
        this.rootLayout.setTag(null);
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
            // Zero is the only idle value.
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
        // Reports every id as accepted and keeps no value.
        return true;
    }
}
