/*
 * Acts as one callback object for several dialogs and as a list predicate. The int kind chooses
 * what onLoginSuccess does, and target holds the object that branch acts on. LoginDialog builds
 * one with kind 0 for the RegisterDialog it opens. LogoutDialog casts its listener to this class
 * and calls onLoginSuccess once its DeleteUserEvent reports success. As a predicate, test ignores
 * kind and treats target as a FeatureEnum to match against each user feature.
 */
package app.dialog;

import android.widget.Toast;

import app.ui.MineFragment;
import app.ui.ReviewFragment;
import app.ui.ShowVipFragment;

import com.torneza.hziq.ui.activity.IQResultActivity;
import com.torneza.hziq.ui.activity.IQShowVipActivity;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.InterfaceManager.PayInterface;
import com.elnorex.ad.net.Linq;
import com.elnorex.ad.net.common.vo.UserFeatureVO;
import com.elnorex.ad.net.constants.FeatureEnum;

import java.util.Objects;

public final class DialogCallback implements RegisterDialog.RegisterCallback, LoginDialog.LoginListener, LogoutDialog.LogoutListener, Linq.Predicate {

    /**
     * Chooses the onLoginSuccess branch: 0, 1, 2, or any other value.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes target first and kind second, as in new DialogCallback(this, 0).
     */
    public DialogCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }



    // kind selects which owner this callback acts for
    @Override
    public void onLoginSuccess() {
        switch (kind) {
            case 0:
                // LoginDialog uses kind 0 for the RegisterDialog it opens, so target is that
                // LoginDialog and the registration toast uses its context.
                LoginDialog loginDialog = (LoginDialog) target;
                Toast.makeText(loginDialog.context, "注册成功", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                ReviewFragment.ResultCallback resultCallback = (ReviewFragment.ResultCallback) target;
                Objects.requireNonNull(resultCallback);
                // The result page opens when payment is not required or TORNEZA is usable;
                // otherwise the VIP page opens.
                if (!CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.TORNEZA)) {
                    IQResultActivity.start(resultCallback.owner.requireActivity(), resultCallback.owner.desEnum, resultCallback.owner.score, false);
                } else {
                    IQShowVipActivity.start(resultCallback.owner.requireActivity());
                }
                break;
            case 2:
                ShowVipFragment vipFragment = (ShowVipFragment) target;
                Objects.requireNonNull(vipFragment);
                // vipFragment is only null-checked; the VIP list is requested without using it.
                PayInterface.getVipList();
                break;
            default:
                // Every kind other than 0, 1 and 2 lands here, so such a callback must hold a
                // MineFragment.
                MineFragment mineFragment = (MineFragment) target;
                mineFragment.refreshLoginState();
                break;
        }
    }

    @Override
    public boolean test(Object userFeature) {
        // Kind plays no part here; target must be a FeatureEnum or the cast throws.
        return CacheUtils.matchesFeature((FeatureEnum) target, (UserFeatureVO) userFeature);
    }
}
