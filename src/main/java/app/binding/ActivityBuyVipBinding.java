/*
 * Maps the buy-VIP layout into eight slots and passes the views to BuyVipBinding: the root goes in
 * slot 0 and seven ids take slots 1 to 7. pendingFlags is the only state. Construction and
 * invalidateAll set it to 1 and request a rebind, executeBindings clears it, and
 * hasPendingBindings reads it. Each of these holds the instance lock.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hezong.torneza.R;

public class ActivityBuyVipBinding extends BuyVipBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long pendingFlags;

    static {
        // Each value is the slot its view takes in the bindings array. The values run from 1 to 7
        // with no gaps.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDes, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tvWechatPay, 6);
        sViewsWithIds.put(R.id.tvAliyPay, 7);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityBuyVipBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots: the root plus the seven mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private ActivityBuyVipBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // tvAliyPay in slot 7 is cast to CardView and becomes aliyPayCard, and tvWechatPay in slot
        // 6 becomes wechatPayCard. Those ids must therefore name CardViews in the layout, or the
        // cast throws ClassCastException.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (RecyclerView) bindings[5], (LinearLayout) bindings[0], (ConstraintLayout) bindings[1], (CardView) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (CardView) bindings[6]);
        this.pendingFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The -1 written above is overwritten straight away. This locked write of 1 marks the
        // first bind as pending.
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Runs when the scheduled rebind fires. With nothing to bind, it only clears the
            // pending state.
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
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }
}
