/*
 * Maps a ConstraintLayout-rooted view tree into BaseBinding: a fragment container, an ad container
 * and three tabs, each made of a layout, an icon and a label. The public constructor has
 * mapBindings fill a 13-slot array keyed by sViewsWithIds. The private constructor casts each slot
 * and passes it to BaseBinding, which stores ten of the twelve views and drops the fragment
 * container and the llBottom layout. Rebinding only cycles dirtyFlags, since there are no
 * variables or observed fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class ActivityMainBinding extends BaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds =
  new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    // Each ID maps to its array slot; slot 0 is left for the root, so the indices run from 1 to
    // 12.
    sViewsWithIds.put(R.id.fragmentContent, 1);
    sViewsWithIds.put(R.id.adLinearLayout, 2);
    sViewsWithIds.put(R.id.llBottom, 3);
    sViewsWithIds.put(R.id.llTabHome, 4);
    sViewsWithIds.put(R.id.ivDitu, 5);
    sViewsWithIds.put(R.id.tvDitu, 6);
    sViewsWithIds.put(R.id.llTabHistory, 7);
    sViewsWithIds.put(R.id.ivJiaxiang, 8);
    sViewsWithIds.put(R.id.tvJiaxiang, 9);
    sViewsWithIds.put(R.id.llTabMe, 10);
    sViewsWithIds.put(R.id.ivTabGPS, 11);
    sViewsWithIds.put(R.id.tvTabGPS, 12);
  }

  public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots cover indices 0 through 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows BaseBinding's parameters, not slot order: for example, slot 2
    // (adLinearLayout) goes first as adLayout, and slot 1 (fragmentContent) goes second.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (FrameLayout) bindings[1], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[11], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[4], (LinearLayout) bindings[10], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[12]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and schedules a rebind before first use.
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
