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
 * View references for a layout whose top view is a LinearLayout, stored as containerLayout.
 */
public abstract class PurpleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names differ from the fields: root becomes containerLayout, imageView becomes
   * iconView, layout becomes firstLayout, layout1 becomes secondLayout, and textView becomes
   * titleText.
   */
  public PurpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, FrameLayout bottom, ImageView imageView, ConstraintLayout layout,
      ConstraintLayout layout1, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = root;
    this.iconView = imageView;
    this.firstLayout = layout;
    this.secondLayout = layout1;
    this.titleText = textView;
  }
}
