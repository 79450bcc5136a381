/*
 * Retry action for ShowVipFragment's load-failure dialog: asks PayInterface for the VIP product
 * list again, which ShowVipFragment.VipBus handles when a list arrives over EventBus.
 */
package app.ui;

import android.content.DialogInterface;

import com.elnorex.ad.net.InterfaceManager.PayInterface;

import java.util.Objects;

public class RetryVipListener implements DialogInterface.OnClickListener {
    public final ShowVipFragment owner;

    public RetryVipListener(ShowVipFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(owner);
        //获取最新价格
        PayInterface.getVipList();
    }
}
