/*
 * On confirmation, opens a LoginDialog on the host fragment's context and passes openVipPage on
 * through a PayResultListener, so a successful login can lead on to the VIP purchase screen;
 * cancelling does nothing.
 */
package app.ui;

import app.dialog.LoginDialog;
import app.dialog.TipsDialog;

public class VipPayConfirmListener implements TipsDialog.ConfirmCallback {
    public final MineFragment host;
    public final boolean openVipPage;


    public VipPayConfirmListener(MineFragment mineFragment, boolean openVipPage) {
        this.host = mineFragment;
        this.openVipPage = openVipPage;
    }

    @Override
    public void onConfirm() {
        LoginDialog loginDialog = new LoginDialog(host.context);
        loginDialog.listener = new PayResultListener(this, openVipPage);
        loginDialog.show();
    }

    @Override
    public void onCancel() {

    }
}
