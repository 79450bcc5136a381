/*
 * Abstract holder that stores six of the nine views its constructor receives: ivBack, ll and
 * tvTitle are accepted but not kept. Only the ad container, the commit TextView, the root, the
 * edit field, the top bar and the count label are reachable through it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OpinionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText remarkEdit;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView textCountText;

  /**
   * Parameter names differ from the fields: btCommit becomes submitButton, etRemark becomes
   * remarkEdit, top becomes topLayout and tvTextCount becomes textCountText.
   */
  public OpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, TextView btCommit, ConstraintLayout root, AppCompatEditText etRemark,
      ImageView ivBack, LinearLayout ll, ConstraintLayout top, TextView tvTextCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.submitButton = btCommit;
    this.rootLayout = root;
    this.remarkEdit = etRemark;
    this.topLayout = top;
    this.textCountText = tvTextCount;
  }
}
