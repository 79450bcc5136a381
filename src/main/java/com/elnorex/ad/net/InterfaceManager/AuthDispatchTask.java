package com.elnorex.ad.net.InterfaceManager;

/**
 * Kind 0 verifies payload with value as the code; any other kind registers an account with the two
 * strings.
 */
public final class AuthDispatchTask implements Runnable {
    public final int kind;
    public final String payload;
    public final String value;

    public AuthDispatchTask(String payload, String value, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            LoginInterface.verifyWithCode(this.payload, this.value);
            return;
        }
        RegisterInterface.registerAccount(this.payload, this.value);
    }
}
