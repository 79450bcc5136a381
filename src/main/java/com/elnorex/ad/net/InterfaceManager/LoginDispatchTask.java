package com.elnorex.ad.net.InterfaceManager;

/**
 * Kind 0 logs in with userName and password; any other kind passes the same two strings to
 * reloginQuietly.
 */
public final class LoginDispatchTask implements Runnable {
    public final int kind;
    public final String userName;
    public final String password;

    public LoginDispatchTask(String userName, String password, int kind) {
        this.kind = kind;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            LoginInterface.loginWithCredentials(this.userName, this.password);
            return;
        }
        LoginInterface.reloginQuietly(this.userName, this.password);
    }
}
