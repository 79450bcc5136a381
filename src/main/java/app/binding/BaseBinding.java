/*
 * Abstract holder for the views of a layout with an ad container and three tabs, each tab a
 * LinearLayout plus an ImageView and a TextView. The constructor stores ten of its twelve view
 * arguments in public final fields. fragmentContent and bottomLayout are accepted but not kept.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView dituIcon;

  @NonNull
  public final ImageView jiaxiangIcon;

  @NonNull
  public final ImageView tabGpsIcon;

  @NonNull
  public final LinearLayout historyTab;

  @NonNull
  public final LinearLayout homeTab;

  @NonNull
  public final LinearLayout meTab;

  @NonNull
  public final TextView dituText;

  @NonNull
  public final TextView jiaxiangText;

  @NonNull
  public final TextView tabGpsText;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; ActivityMainBinding passes 0, so no
   * observable fields are tracked.
   */
  public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, FrameLayout fragmentContent, ImageView dituIcon, ImageView jiaxiangIcon,
      ImageView tabGpsIcon, LinearLayout bottomLayout, LinearLayout historyTab, LinearLayout homeTab,
      LinearLayout meTab, TextView dituText, TextView jiaxiangText, TextView tabGpsText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once here, and nothing here checks the arguments for null despite the
    // @NonNull marks.
    this.adLayout = adLayout;
    this.dituIcon = dituIcon;
    this.jiaxiangIcon = jiaxiangIcon;
    this.tabGpsIcon = tabGpsIcon;
    this.historyTab = historyTab;
    this.homeTab = homeTab;
    this.meTab = meTab;
    this.dituText = dituText;
    this.jiaxiangText = jiaxiangText;
    this.tabGpsText = tabGpsText;
  }
}
