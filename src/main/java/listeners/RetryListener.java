package listeners;

import android.content.DialogInterface;

import com.torneza.hziq.ui.activity.BuyVipActivity;
import com.elnorex.ad.net.InterfaceManager.PayInterface;

public class RetryListener implements DialogInterface.OnClickListener {
    public final BuyVipActivity activity;

    public RetryListener(BuyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showProgress();
        PayInterface.getVipList();
    }
}
