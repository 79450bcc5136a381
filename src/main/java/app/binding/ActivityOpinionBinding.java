/*
 * Maps a ConstraintLayout-rooted view tree into OpinionBinding: a top bar, an AppCompatEditText, a
 * tvTextCount label, a commit TextView and an ad container. mapBindings fills a nine-slot array
 * from sViewsWithIds, and the private constructor casts the slots in OpinionBinding's parameter
 * order. OpinionBinding keeps six of these views and ignores ivBack, ll and tvTitle. With no
 * variables, executeBindings only resets dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class ActivityOpinionBinding extends OpinionBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds =
  new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.ll, 4);
    sViewsWithIds.put(R.id.tvTextCount, 5);
    sViewsWithIds.put(R.id.etRemark, 6);
    sViewsWithIds.put(R.id.btCommit, 7);
    sViewsWithIds.put(R.id.adLinearLayout, 8);
  }

  public ActivityOpinionBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root at 0, plus eight IDs at 1 through 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityOpinionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is passed as root and stored as rootLayout, and that field is used right after to
    // clear the view's tag.
    super(bindingComponent, root, 0, (LinearLayout) bindings[8], (TextView) bindings[7], (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[6], (ImageView) bindings[2], (LinearLayout) bindings[4], (ConstraintLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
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
      // Any nonzero value counts as pending, including the initial -1.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id without storing the value.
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
