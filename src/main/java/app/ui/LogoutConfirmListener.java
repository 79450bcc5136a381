/*
 * On confirmation, shows a short toast, clears the login through CacheUtils.exitLogin, and then
 * has the host fragment refresh, so the refresh sees the cleared login. Cancelling does nothing.
 */
package app.ui;

import android.widget.Toast;

import app.dialog.TipsDialog;

import com.elnorex.ad.net.CacheUtils;

public class LogoutConfirmListener implements TipsDialog.ConfirmCallback {
    public final MineFragment host;

    public LogoutConfirmListener(MineFragment mineFragment) {
        this.host = mineFragment;
    }

    @Override
    public void onConfirm() {
        Toast.makeText(this.host.context, "已退出登录", Toast.LENGTH_SHORT).show();
        CacheUtils.exitLogin();
        this.host.refreshLoginState();
    }

    @Override
    public void onCancel() {

    }
}
