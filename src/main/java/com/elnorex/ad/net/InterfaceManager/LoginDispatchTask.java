package com.elnorex.ad.net.InterfaceManager;

/**
 * Kind 0 logs in with payload and value; any other kind passes the same two strings to
 * updateCredentials.
 */
public final class LoginDispatchTask implements Runnable {
    public final int kind;
    public final String payload;
    public final String value;

    public LoginDispatchTask(String payload, String value, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            LoginInterface.loginWithCredentials(this.payload, this.value);
            return;
        }
        LoginInterface.updateCredentials(this.payload, this.value);
    }
}
