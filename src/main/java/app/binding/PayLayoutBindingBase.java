/*
 * Abstract binding base that keeps four final view references, assigned once after the
 * ViewDataBinding constructor; BottomBuyVipBinding fills them from its mapped slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PayLayoutBindingBase extends ViewDataBinding {
    /**
     * BottomBuyVipBinding fills this from slot 5, which is mapped from R.id.cardAliyPay.
     */
    @NonNull
    public final androidx.cardview.widget.CardView aliyPayCard;
    /**
     * Filled from slot 4, which is mapped from R.id.cardWechatPay.
     */
    @NonNull
    public final androidx.cardview.widget.CardView wechatPayCard;
    @NonNull
    public final ImageView ivBack;
    /**
     * Filled from slot 2, which is mapped from R.id.tvPrice.
     */
    @NonNull
    public final TextView tvPrice;

    public PayLayoutBindingBase(Object bindingComponent, View view, int localFieldCount,
                                      androidx.cardview.widget.CardView aliyPayCard,
                                      androidx.cardview.widget.CardView wechatPayCard,
                                      ImageView ivBack, TextView text, TextView tvPrice) {
        super(bindingComponent, view, localFieldCount);
        this.aliyPayCard = aliyPayCard;
        this.wechatPayCard = wechatPayCard;
        this.ivBack = ivBack;
        this.tvPrice = tvPrice;
    }
}
