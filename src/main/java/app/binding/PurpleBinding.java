package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * View references for a screen with a top bar and an ad container; its root is a ConstraintLayout.
 */
public abstract class PurpleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names differ from the fields: imageView becomes backIcon, root becomes rootLayout,
   * top becomes topLayout, and textView becomes titleText.
   */
  public PurpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, FrameLayout content, ImageView imageView, ConstraintLayout root,
      ConstraintLayout top, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.backIcon = imageView;
    this.rootLayout = root;
    this.topLayout = top;
    this.titleText = textView;
  }
}
