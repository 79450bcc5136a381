/*
 * Abstract holder that stores six of the nine views passed to its constructor: two CardViews, the
 * back icon, the root and two labels. bottomLayout, rl and topLayout are accepted but not kept.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PurchaseBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView buyOnceCard;

  @NonNull
  public final CardView buyCard;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView textCountText;

  /**
   * cardBuyOnceVip and cardBuyVip are stored as buyOnceCard and buyCard. topLayout is only a
   * parameter; there is no field of that name.
   */
  public PurchaseBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBuyOnceVip, CardView cardBuyVip, ImageView backIcon, LinearLayout bottomLayout,
      FrameLayout rl, ConstraintLayout root, LinearLayout topLayout, TextView priceText,
      TextView textCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyOnceCard = cardBuyOnceVip;
    this.buyCard = cardBuyVip;
    this.backIcon = backIcon;
    // FragmentShowVipBinding clears this view's tag right after construction.
    this.rootLayout = root;
    this.priceText = priceText;
    this.textCountText = textCountText;
  }
}
