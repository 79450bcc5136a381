/*
 * Maps a RelativeLayout-rooted view tree into TestResultBindingBase: three TextViews, a bottom
 * LinearLayout and two CardViews. mapBindings fills a seven-slot array via sViewsWithIds, and the
 * private constructor passes the slots in the base class's parameter order. The base class keeps
 * every view except the bottom layout. executeBindings only resets dirtyFlags, as there are no
 * variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class FragmentResultBinding extends TestResultBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds =
  new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    // The IDs take slots 1 to 6; slot 0 holds the root, which is cast to RelativeLayout below.
    sViewsWithIds.put(R.id.tvTestType, 1);
    sViewsWithIds.put(R.id.tvScore, 2);
    sViewsWithIds.put(R.id.tvDescription, 3);
    sViewsWithIds.put(R.id.llBottom, 4);
    sViewsWithIds.put(R.id.btnAgain, 5);
    sViewsWithIds.put(R.id.btnFinish, 6);
  }

  public FragmentResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed largely in reverse: slot 5 (btnAgain) becomes againButton and slot 6
    // becomes finishButton, while slots 3, 2 and 1 become descriptionText, scoreText and
    // testTypeText.
    super(bindingComponent, root, 0, (CardView) bindings[5], (CardView) bindings[6], (LinearLayout) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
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
    // Accepts any id and keeps nothing.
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
      this.dirtyFlags = 0;
    }
  }
}
