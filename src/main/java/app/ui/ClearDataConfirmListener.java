/*
 * When the account-deletion prompt is confirmed, opens a LogoutDialog on the host fragment's
 * context, with a DialogCallback built from the host and code 3 as its listener; cancelling does
 * nothing.
 */
package app.ui;

import app.dialog.DialogCallback;
import app.dialog.LogoutDialog;
import app.dialog.TipsDialog;

public class ClearDataConfirmListener implements TipsDialog.ConfirmCallback {

    public final MineFragment host;

    public ClearDataConfirmListener(MineFragment mineFragment) {
        this.host = mineFragment;
    }

    @Override
    public void onConfirm() {
        LogoutDialog logoutDialog = new LogoutDialog(host.context);
        logoutDialog.listener = new DialogCallback(host, 3);
        logoutDialog.show();
    }

    @Override
    public void onCancel() {

    }
}
