/*
 * Abstract holder that keeps only the root, the top bar and the title of the seven views its
 * constructor receives. The ad container, the FrameLayout, the back icon and the
 * LollipopFixedWebView are accepted and discarded.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torneza.hziq.wiget.LollipopFixedWebView;

public abstract class PolicyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView titleText;

  /**
   * root, top and tvTitle are stored as rootLayout, topLayout and titleText.
   */
  public PolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, ConstraintLayout root, FrameLayout fl, ImageView ivBack,
      ConstraintLayout top, TextView tvTitle, LollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    this.topLayout = top;
    this.titleText = tvTitle;
  }
}
