/*
 * Maps a ConstraintLayout-rooted view tree into PurchaseBindingBase: two CardViews, tvPrice and
 * tvTextCount labels, a back icon, a top LinearLayout, a FrameLayout and a bottom LinearLayout.
 * mapBindings fills a nine-slot array from sViewsWithIds, and the private constructor passes the
 * slots in the base class's parameter order. The base class keeps six views and drops the bottom
 * layout, the FrameLayout and the top layout. executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class FragmentShowVipBinding extends PurchaseBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds =
  new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.rl, 2);
    sViewsWithIds.put(R.id.tvTextCount, 3);
    sViewsWithIds.put(R.id.llBottom, 4);
    sViewsWithIds.put(R.id.cardBuyOnceVip, 5);
    sViewsWithIds.put(R.id.tvPrice, 6);
    sViewsWithIds.put(R.id.cardBuyVip, 7);
    // ivBack takes the last slot, 8, although the base constructor receives it third.
    sViewsWithIds.put(R.id.ivBack, 8);
  }

  public FragmentShowVipBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root at 0 and the IDs at 1 through 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentShowVipBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5 (cardBuyOnceVip) becomes buyOnceCard and slot 7 (cardBuyVip) becomes buyCard; slots 6
    // and 3 become priceText and textCountText.
    super(bindingComponent, root, 0, (CardView) bindings[5], (CardView) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[4], (FrameLayout) bindings[2], (ConstraintLayout) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[3]);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so only the flag is cleared, which makes hasPendingBindings
      // return false.
      this.dirtyFlags = 0;
    }
  }
}
