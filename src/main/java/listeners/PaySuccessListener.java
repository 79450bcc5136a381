package listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.torneza.hziq.ui.activity.BuyVipActivity;
import com.elnorex.ad.net.InterfaceManager.LoginInterface;

import java.util.Objects;

/**
 * Click listener: resets the login date and closes the activity with RESULT_OK.
 */
public final class PaySuccessListener implements DialogInterface.OnClickListener {
    public final BuyVipActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(activity);
        LoginInterface.resetLoginDate();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public PaySuccessListener(BuyVipActivity activity) {
        this.activity = activity;
    }
}
