package app.ui;

import android.content.Intent;
import android.view.View;

import app.dialog.LoginDialog;

import com.elnorex.ad.net.CacheUtils;
import com.torneza.hziq.ui.activity.OpinionActivity;
import com.torneza.hziq.ui.activity.PolicyActivity;

import listeners.CloseListener;

/**
 * One listener class for the privacy, feedback and login rows of MineFragment and for the file or
 * URL image of LargeImageActivity; index picks the action and the target's type.
 */
public final class ImagePathClickListener implements View.OnClickListener {
    /**
     * target is a MineFragment for indexes 0 to 2; any other index passes it to CloseListener.
     */
    public final Object target;
    public final int index;

    public ImagePathClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Privacy policy page.
            case 0:
                // 2 selects the privacy policy; SettingActionClickListener passes 1 for the user
                // agreement.
                PolicyActivity.start(((MineFragment) target).requireActivity(), 2);
                break;
            // Feedback page.
            case 1: {
                MineFragment mine = (MineFragment) target;
                mine.startActivity(new Intent(mine.requireActivity(), OpinionActivity.class));
                break;
            }
            // Login row: logged out opens the login dialog, whose success refreshes the tab.
            case 2: {
                MineFragment mine = (MineFragment) target;
                // When already logged in, the tap does nothing.
                if (!CacheUtils.isLogin()) {
                    LoginDialog loginDialog = new LoginDialog(mine.context);
                    loginDialog.listener = new ShowVipCallback(mine);
                    loginDialog.show();
                }
                break;
            }
            // A tap on the large image leaves the viewer.
            default:
                // Every index above 2 lands here, so target must be something CloseListener
                // accepts.
                new CloseListener(target, 1).onClick(view);
                break;
        }
    }
}
