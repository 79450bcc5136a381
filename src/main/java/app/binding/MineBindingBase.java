/*
 * Abstract holder that exposes fourteen views as public final fields, each filled once by the
 * constructor from the argument of the same position. FragmentSettingBinding maps the views and
 * passes them in. The parameter named root is stored as rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView goLoginIcon;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout agreementLayout;

  /**
   * Despite the Layout suffix, deleteLayout and outLayout are TextViews.
   */
  @NonNull
  public final TextView deleteLayout;

  @NonNull
  public final LinearLayout loginButtonLayout;

  @NonNull
  public final LinearLayout loginContainerLayout;

  @NonNull
  public final LinearLayout opinionLayout;

  @NonNull
  public final TextView outLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Holds the view passed in as root; FragmentSettingBinding clears its tag right after the super
   * call returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView loginStateText;

  @NonNull
  public final TextView userNameText;

  /**
   * _localFieldCount goes to ViewDataBinding; FragmentSettingBinding passes 0.
   */
  public MineBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goLoginIcon, LinearLayout aboutLayout, LinearLayout agreementLayout,
      TextView deleteLayout, LinearLayout loginButtonLayout, LinearLayout loginContainerLayout,
      LinearLayout opinionLayout, TextView outLayout, LinearLayout privacyLayout,
      LinearLayout shareLayout, LinearLayout vipLayout, LinearLayout root,
      TextView loginStateText, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goLoginIcon = goLoginIcon;
    this.aboutLayout = aboutLayout;
    this.agreementLayout = agreementLayout;
    this.deleteLayout = deleteLayout;
    this.loginButtonLayout = loginButtonLayout;
    this.loginContainerLayout = loginContainerLayout;
    this.opinionLayout = opinionLayout;
    this.outLayout = outLayout;
    this.privacyLayout = privacyLayout;
    this.shareLayout = shareLayout;
    this.vipLayout = vipLayout;
    // This is the only assignment whose field name differs from its parameter name.
    this.rootLayout = root;
    this.loginStateText = loginStateText;
    this.userNameText = userNameText;
  }
}
