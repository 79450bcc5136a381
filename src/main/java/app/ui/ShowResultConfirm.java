package app.ui;

import app.dialog.LoginDialog;
import app.dialog.TipsDialog;

import com.torneza.hziq.bean.HistoryBean;

/**
 * Confirming the login prompt opens the login dialog. Cancelling forgets the record, so no later
 * payment opens it.
 */
public class ShowResultConfirm implements TipsDialog.ConfirmCallback {
    public final ScenicFragment owner;
    public final HistoryBean bean;

    public ShowResultConfirm(ScenicFragment owner, HistoryBean bean) {
        this.owner = owner;
        this.bean = bean;
    }
    @Override
    public void onConfirm() {
        //登录对话框
        LoginDialog loginDialog = new LoginDialog(owner.context);
        // The login outcome for this history record is handled by PayResultCallback.
        loginDialog.listener = new PayResultCallback(this, bean);
        loginDialog.show();
    }

    @Override
    public void onCancel() {
        owner.lastBean = null;
    }
}
