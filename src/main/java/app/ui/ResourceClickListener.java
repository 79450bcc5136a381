package app.ui;

import android.content.Intent;
import android.view.View;

import app.dialog.TipsDialog;

import com.elnorex.ad.net.CacheUtils;
import com.torneza.hziq.ui.activity.BuyVipActivity;
import com.torneza.hziq.ui.activity.ShareActivity;

/**
 * One listener class for the share, VIP and login-state rows of MineFragment and for the drawable
 * image of LargeImageActivity; index picks the action and the target's type.
 */
public final class ResourceClickListener implements View.OnClickListener {
    /**
     * target is a MineFragment for indexes 0 and 1; any other index passes it on unchanged.
     */
    public final Object target;
    public final int index;

    public ResourceClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Share page.
            case 0: {
                MineFragment mine = (MineFragment) target;
                mine.startActivity(new Intent(mine.requireActivity(), ShareActivity.class));
                break;
            }
            // VIP row: logged in opens the purchase page; logged out asks to log in first:
            // VipPayConfirmListener opens the login, and its PayResultListener the purchase page.
            case 1: {
                MineFragment mine = (MineFragment) target;
                if (CacheUtils.isLogin()) {
                    mine.startActivity(new Intent(mine.requireActivity(), BuyVipActivity.class));
                } else {
                    TipsDialog tipsDialog = new TipsDialog(mine.context);
                    tipsDialog.setMessage("你还未登录，是否立即登录？");
                    tipsDialog.callback = new VipPayConfirmListener(mine, true);
                    tipsDialog.show();
                }
                break;
            }
            // The login-state text (2) acts as the login row; any other index is the large image.
            default:
                // The index is passed on as it is, so 2 reaches ImagePathClickListener's login
                // case.
                new ImagePathClickListener(target, index).onClick(view);
                break;
        }
    }
}
