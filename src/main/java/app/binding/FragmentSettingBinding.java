/*
 * Maps a LinearLayout-rooted view tree with thirteen ID-mapped rows and labels into
 * MineBindingBase. mapBindings fills a fourteen-slot array through sViewsWithIds. The private
 * constructor casts each slot to the type the base constructor expects and passes all fourteen
 * views, and MineBindingBase stores every one of them. Rebinding carries no data: executeBindings
 * only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;

public class FragmentSettingBinding extends MineBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds =
  new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    // The IDs fill slots 1 to 13; slot 0 is the root, which is cast to LinearLayout below.
    sViewsWithIds.put(R.id.llLoginContainer, 1);
    sViewsWithIds.put(R.id.tvUserName, 2);
    sViewsWithIds.put(R.id.ivGoLogin, 3);
    sViewsWithIds.put(R.id.tvLoginState, 4);
    sViewsWithIds.put(R.id.llVip, 5);
    sViewsWithIds.put(R.id.llOpinion, 6);
    sViewsWithIds.put(R.id.llPrivacy, 7);
    sViewsWithIds.put(R.id.llAgreement, 8);
    sViewsWithIds.put(R.id.llShare, 9);
    sViewsWithIds.put(R.id.llAbout, 10);
    sViewsWithIds.put(R.id.llLoginButton, 11);
    sViewsWithIds.put(R.id.llDelete, 12);
    sViewsWithIds.put(R.id.llOut, 13);
  }

  public FragmentSettingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the highest index, 13, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private FragmentSettingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // llDelete (slot 12) and llOut (slot 13) are cast to TextView, not LinearLayout, so those IDs
    // must refer to TextViews in the layout or the casts throw.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (TextView) bindings[12], (LinearLayout) bindings[11], (LinearLayout) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[13], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[5], (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[2]);
    // rootLayout is slot 0, passed as the base constructor's root argument.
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
    // Returns true for any id; nothing is stored.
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
