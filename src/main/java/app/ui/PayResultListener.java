/*
 * After a successful login, refreshes the login state of the MineFragment reached through the
 * confirm listener's host. Then, if openVipPage was set, it starts BuyVipActivity from that
 * fragment's context, so the refresh happens before any navigation.
 */
package app.ui;

import android.content.Intent;

import app.dialog.LoginDialog;

import com.torneza.hziq.ui.activity.BuyVipActivity;

public final class PayResultListener implements LoginDialog.LoginListener {

    public final VipPayConfirmListener host;
    public final boolean openVipPage;


    @Override
    public final void onLoginSuccess() {
        host.host.refreshLoginState();
        if (openVipPage) {
            host.host.context.startActivity(new Intent(host.host.context, BuyVipActivity.class));
        }
    }

    public PayResultListener(VipPayConfirmListener confirmListener, boolean showActivity) {
        this.host = confirmListener;
        this.openVipPage = showActivity;
    }

}
