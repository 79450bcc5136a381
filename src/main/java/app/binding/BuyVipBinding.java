/*
 * Gives the buy-VIP screen final references to its list, description text, two payment cards and
 * root. A subclass constructor sets each of them once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps five of the eight views passed in.
 */
public abstract class BuyVipBinding extends ViewDataBinding {
    @NonNull
    public final CardView aliyPayCard;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CardView wechatPayCard;

    /**
     * Field identity depends on position. The fifth view, a CardView, becomes aliyPayCard and the
     * last becomes wechatPayCard. Swapping those two arguments at a call site would still compile
     * but exchange the cards.
     */
    public BuyVipBinding(Object obj, View view, int i, ImageView imageView, RecyclerView recyclerView, LinearLayout linearLayout, ConstraintLayout constraintLayout, CardView cardView, TextView textView, TextView textView2, CardView cardView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.rootLayout = linearLayout;
        this.aliyPayCard = cardView;
        this.descText = textView;
        this.wechatPayCard = cardView2;
    }
}
