/*
 * Wraps a view tree that holds a LargeImageView. The public constructor has mapBindings gather the
 * root and three ID-mapped views into a four-slot array. The private constructor passes those
 * views to LargeImageBinding, which keeps none of them as fields. The dirty flag goes through the
 * usual rebind cycle, but there are no variables or observed fields, so executeBindings only
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;
import com.shizhefei.view.largeimage.LargeImageView;

public class ActivityLargeImageBinding extends LargeImageBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds =
  new SparseIntArray();

  /**
   * Starts at -1, with all bits set, so a new binding reports pending work; invalidateAll narrows
   * it to 0x1 and executeBindings resets it to 0.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.adLinearLayout, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.imageView, 3);
  }

  public ActivityLargeImageBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Length 4 is the highest mapped index, 3, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityLargeImageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LargeImageView) bindings[3], (ImageView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Lets the root view be looked up back to this binding.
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
      this.dirtyFlags = 0;
    }
  }
}
