/*
 * Posts a new PayFinishEvent on the event bus for any dialog button click, whatever the button
 * index; one shared INSTANCE serves every dialog because it holds no state.
 */
package app.ui;

import android.content.DialogInterface;

import com.torneza.hziq.event.PayFinishEvent;

import events.EventBusHelper;

public final class PayFinishClickListener implements DialogInterface.OnClickListener {
    public static final PayFinishClickListener INSTANCE = new PayFinishClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventBusHelper.getInstance().post(new PayFinishEvent());
    }

}
