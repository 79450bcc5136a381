package app.ui;

import android.view.View;

import app.dialog.TipsDialog;

import com.torneza.hziq.ui.activity.PolicyActivity;

/**
 * One listener class for the user agreement and logout rows of MineFragment; index picks the
 * action.
 */
public final class SettingActionClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int index;

    public SettingActionClickListener(MineFragment mineFragment, int index) {
        this.fragment = mineFragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 means logout.
        switch (index) {
            // User agreement page.
            case 0:
                // 1 selects the user agreement; ImagePathClickListener passes 2 for the privacy
                // policy.
                PolicyActivity.start(fragment.requireActivity(), 1);
                break;
            // Logout asks first; LogoutConfirmListener clears the login and refreshes the tab.
            default:
                TipsDialog tipsDialog = new TipsDialog(fragment.context);
                tipsDialog.setMessage("确定退出登录吗？");
                tipsDialog.callback = new LogoutConfirmListener(fragment);
                tipsDialog.show();
                break;
        }
    }
}
