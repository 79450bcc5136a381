package app.ui;

import android.content.Intent;

import app.dialog.LoginDialog;

import com.torneza.hziq.ui.activity.BuyVipActivity;

public final class PayResultListener implements LoginDialog.LoginListener {

    public final VipPayConfirmListener host;
    public final boolean openVipPage;


    @Override
    public final void onLoginSuccess() {
        VipPayConfirmListener data = this.host;
        boolean isShowVipActivity = this.openVipPage;
        // Refreshes the MineFragment that created the VipPayConfirmListener, before any
        // navigation.
        data.host.refreshLoginState();
        // BuyVipActivity opens only when openVipPage was set, and is started from that fragment's
        // context.
        if (isShowVipActivity) {
            data.host.context.startActivity(new Intent(data.host.context, BuyVipActivity.class));
        }
    }

    public PayResultListener(VipPayConfirmListener confirmListener, boolean showActivity) {
        this.host = confirmListener;
        this.openVipPage = showActivity;
    }

}
