package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.TipsDialog;

import com.torneza.hziq.ui.activity.AboutActivity;

import java.util.Objects;

/**
 * One listener class for two settings rows; type picks the action.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Type 0 opens AboutActivity. requireActivity throws if the fragment is not attached.
            case 0:
                Fragment about = fragment;
                int initial2 = MineFragment.INITIAL;
                Objects.requireNonNull(about);
                about.startActivity(new Intent(about.requireActivity(), AboutActivity.class));
                break;
            // Any other type asks for confirmation first. Confirming continues through
            // ClearDataConfirmListener to a LogoutDialog.
            default:
                MineFragment mine = fragment;
                int initial1 = MineFragment.INITIAL;
                Objects.requireNonNull(mine);
                TipsDialog tipsDialog = new TipsDialog(mine.context);
                tipsDialog.setMessage("确定注销该账号吗？\n注销后将会清除该账号所有数据！");
                tipsDialog.callback = new ClearDataConfirmListener(mine);
                tipsDialog.show();
                break;
        }
    }

    public SettingsClickListener(MineFragment mineFragment, int type) {
        this.type = type;
        this.fragment = mineFragment;
    }
}
