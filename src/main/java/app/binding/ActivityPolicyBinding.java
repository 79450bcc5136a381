/*
 * Maps a ConstraintLayout-rooted view tree into PolicyBinding: a top bar, a FrameLayout, a
 * LollipopFixedWebView and an ad container. mapBindings fills a seven-slot array using
 * sViewsWithIds, and the private constructor casts each slot in PolicyBinding's parameter order.
 * PolicyBinding keeps only the root, the top bar and the title; it drops the ad container, the
 * back icon, the FrameLayout and the web view. Rebinding only clears dirtyFlags.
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
import com.torneza.hziq.wiget.LollipopFixedWebView;

public class ActivityPolicyBinding extends PolicyBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds =
  new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.fl, 4);
    sViewsWithIds.put(R.id.webView, 5);
    sViewsWithIds.put(R.id.adLinearLayout, 6);
  }

  public ActivityPolicyBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the highest mapped index, 6, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityPolicyBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 (adLinearLayout) is passed first and slot 0 second, matching PolicyBinding's
    // adLayout-then-root order.
    super(bindingComponent, root, 0, (LinearLayout) bindings[6], (ConstraintLayout) bindings[0], (FrameLayout) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[3], (LollipopFixedWebView) bindings[5]);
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
      // True until executeBindings zeroes the flags, including right after construction.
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
    // No observable fields are registered, since the local field count is 0, so field changes
    // never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
