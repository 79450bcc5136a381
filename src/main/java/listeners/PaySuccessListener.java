package listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.torneza.hziq.ui.activity.BuyVipActivity;
import com.elnorex.ad.net.InterfaceManager.LoginInterface;

import java.util.Objects;

/**
 * Click listener: resets the login date and closes the activity with a result of -1.
 */
public final class PaySuccessListener implements DialogInterface.OnClickListener {
    public final BuyVipActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity self = this.activity;
        int defaultIndex = BuyVipActivity.DEFAULT_CODE;
        Objects.requireNonNull(self);
        LoginInterface.resetLoginDate();
        self.setResult(-1);
        self.finish();
    }

    public PaySuccessListener(BuyVipActivity activity) {
        this.activity = activity;
    }
}
