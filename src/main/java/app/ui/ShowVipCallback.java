/*
 * Login listener that refreshes MineFragment's login state after a successful login; the owner
 * must be a MineFragment or the cast throws.
 */
package app.ui;

import app.dialog.LoginDialog;
import app.torneza.ui.TextAnswerAdapter;

public final class ShowVipCallback implements TextAnswerAdapter.TextAnswerListener, LoginDialog.LoginListener
{
  public final Object owner;

  public ShowVipCallback(BaseBindingFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onLoginSuccess() {
    MineFragment mineFragment = (MineFragment) owner;

    mineFragment.refreshLoginState();
  }
}
