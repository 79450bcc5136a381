/*
 * Runs one of two actions picked by kind, with the three Object fields cast to what that action
 * needs. Kind 0 reads them as three strings and registers with a code. Any other kind reports a
 * failure: first is the forwarding callback, second the ResultCallback and payload the Throwable.
 */
package com.elnorex.ad.net.InterfaceManager;

import calls.CallAdapters;
import calls.ResultCallback;

public final class CallbackDispatchTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object payload;

    public CallbackDispatchTask(Object first, Object second, Object payload, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            RegisterInterface.registerWithCode((String) this.first, (String) this.second, (String) this.payload);
            return;
        }
        // A field of the wrong type fails here with a ClassCastException before any callback runs.
        CallAdapters.ExecutorCall.ForwardingCallback forwarding = (CallAdapters.ExecutorCall.ForwardingCallback) this.first;
        ResultCallback callback = (ResultCallback) this.second;
        Throwable error = (Throwable) this.payload;
        // The failure is reported against the forwarding callback's outer call, not against the
        // forwarding callback itself.
        callback.onFailure(forwarding.outer, error);
    }
}
