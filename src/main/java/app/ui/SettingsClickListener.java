/*
 * Handles a settings click by type: 0 opens the about screen, and any other value asks the user to
 * confirm account deletion in a TipsDialog whose confirm callback is a ClearDataConfirmListener.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.dialog.TipsDialog;

import com.torneza.hziq.ui.activity.AboutActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Any type other than 0, including negative values, falls through to the deletion
            // prompt.
            case 0:
                fragment.startActivity(new Intent(fragment.requireActivity(), AboutActivity.class));
                break;
            default:
                TipsDialog tipsDialog = new TipsDialog(fragment.context);
                tipsDialog.setMessage("确定注销该账号吗？\n注销后将会清除该账号所有数据！");
                tipsDialog.callback = new ClearDataConfirmListener(fragment);
                tipsDialog.show();
                break;
        }
    }

    public SettingsClickListener(MineFragment mineFragment, int type) {
        this.type = type;
        this.fragment = mineFragment;
    }
}
