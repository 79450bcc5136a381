/*
 * Login success handler for the history screen's login prompt. Once logged in, it re-checks the
 * payment lock and either opens the VIP page or opens the chosen record's result, with true as the
 * last argument, on the history fragment's activity.
 */
package app.ui;

import app.dialog.LoginDialog;

import com.torneza.hziq.bean.HistoryBean;
import com.torneza.hziq.ui.activity.IQResultActivity;
import com.torneza.hziq.ui.activity.IQShowVipActivity;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.constants.FeatureEnum;

import java.util.Objects;

public final class PayResultCallback implements LoginDialog.LoginListener
{
  public final ShowResultConfirm owner;
  public final HistoryBean bean;

  public PayResultCallback(ShowResultConfirm owner, HistoryBean bean) {
    this.owner = owner;
    this.bean = bean;
  }

  @Override
  public final void onLoginSuccess() {
    Objects.requireNonNull(owner);
    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.TORNEZA)) {
      IQShowVipActivity.start(owner.owner.requireActivity());
    } else {
      IQResultActivity.start(owner.owner.requireActivity(), bean.getDesEnum(),
        bean.getScore(), true);
    }
  }
}
