/*
 * Confirmation callback for deleting one history record: on confirm it removes the HistoryBean row
 * with the bean's id through LitePal, then has the owning history screen reload its list; cancel
 * does nothing.
 */
package app.ui;

import app.db.DbManager;
import app.dialog.TipsDialog;

import com.torneza.hziq.bean.HistoryBean;

import java.util.Objects;

import org.litepal.LitePal;

public class DeleteHistoryConfirm implements TipsDialog.ConfirmCallback {
    public final ScenicFragment owner;
    public final HistoryBean bean;

    public DeleteHistoryConfirm(ScenicFragment owner, HistoryBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        DbManager dbManager = DbManager.getInstance();
        int id = bean.getId();
        Objects.requireNonNull(dbManager);
        LitePal.delete(HistoryBean.class, id);
        owner.loadHistory();
    }

    @Override
    public void onCancel() {

    }
}
