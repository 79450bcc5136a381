/*
 * Abstract holder that keeps six of the seven views its constructor receives: two CardViews, the
 * RelativeLayout root and three TextViews. bottomLayout is accepted but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TestResultBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView againButton;

  @NonNull
  public final CardView finishButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView testTypeText;

  /**
   * root is stored as rootLayout; FragmentResultBinding passes slot 0 here and then clears that
   * view's tag.
   */
  public TestResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView againButton, CardView finishButton, LinearLayout bottomLayout, RelativeLayout root,
      TextView descriptionText, TextView scoreText, TextView testTypeText) {
    // FragmentResultBinding passes a _localFieldCount of 0, so no observed fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.againButton = againButton;
    this.finishButton = finishButton;
    this.rootLayout = root;
    this.descriptionText = descriptionText;
    this.scoreText = scoreText;
    this.testTypeText = testTypeText;
  }
}
