/*
 * Binds a layout with five ids to PayLayoutBindingBase: mapBindings fills six slots and the
 * private constructor passes the cards, back icon and texts to the base. Like the other bindings
 * here, it keeps a dirtyFlags word guarded by the binding's own lock. The constructor and
 * invalidateAll set bit 0 and request a rebind, and executeBindings clears the word without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class BottomBuyVipBinding extends PayLayoutBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The five ids fill slots 1 to 5, and slot 0 is the root LinearLayout.
        viewIdMap.put(R.id.text, 1);
        viewIdMap.put(R.id.tvPrice, 2);
        viewIdMap.put(R.id.ivBack, 3);
        viewIdMap.put(R.id.cardWechatPay, 4);
        viewIdMap.put(R.id.cardAliyPay, 5);
    }
    public long dirtyFlags = -1L;

    public BottomBuyVipBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Six slots hold the root plus the five ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private BottomBuyVipBinding(DataBindingComponent component, View view, final Object[] bindings) {
        // Arguments follow the base's order rather than slot order: slot 5 (R.id.cardAliyPay)
        // becomes aliyPayCard and slot 4 (R.id.cardWechatPay) becomes wechatPayCard.
        super(component, view, 0, (CardView) bindings[5], (CardView) bindings[4], (ImageView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false: with zero local fields nothing is observed, so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
