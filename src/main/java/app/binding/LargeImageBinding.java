/*
 * Abstract base whose constructor takes the ad container, the LargeImageView and the close icon
 * but stores none of them. It passes only the component, the root and the field count on to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.shizhefei.view.largeimage.LargeImageView;

public abstract class LargeImageBinding extends ViewDataBinding {
  public LargeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, LargeImageView imageView, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
