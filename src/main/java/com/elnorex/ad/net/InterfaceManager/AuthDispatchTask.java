package com.elnorex.ad.net.InterfaceManager;

/**
 * Kind 0 deletes the account userName after the server checks password; any other kind registers
 * an account with the two strings.
 */
public final class AuthDispatchTask implements Runnable {
    public final int kind;
    public final String userName;
    public final String password;

    public AuthDispatchTask(String userName, String password, int kind) {
        this.kind = kind;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            LoginInterface.deleteAccount(this.userName, this.password);
            return;
        }
        RegisterInterface.registerAccount(this.userName, this.password);
    }
}
