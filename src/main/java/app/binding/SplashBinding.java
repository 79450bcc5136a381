/*
 * Abstract binding base holding one final view, adsRelativeLayout, which ActivitySplashBinding
 * fills from slot 1, mapped from R.id.adsRl.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding{

    @NonNull
    public final RelativeLayout adsRelativeLayout;

    public SplashBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout adsRelativeLayout) {
        super(bindingComponent, view, localFieldCount);
        this.adsRelativeLayout = adsRelativeLayout;
    }
}
