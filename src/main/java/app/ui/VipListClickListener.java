/*
 * On a dialog click, requires a non-null host and then asks PayInterface for the VIP list,
 * whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.elnorex.ad.net.InterfaceManager.PayInterface;

import java.util.Objects;

public class VipListClickListener implements DialogInterface.OnClickListener {

    public final VipBuySheet host;

    public VipListClickListener(VipBuySheet vipBuySheet) {
        this.host = vipBuySheet;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Throws NullPointerException before the request if the listener was built with a null
        // host.
        Objects.requireNonNull(this.host);
        PayInterface.getVipList();
    }
}
