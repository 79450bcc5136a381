package openid;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the device vendor's OpenID service interface (a system AIDL binder that no
 * registry serves): just the stub and proxy that OpenIdClient names.
 */
public interface IOpenId extends IInterface {

    abstract class Stub {
        /** The first call transaction code; OpenIdClient passes it to transact. */
        public static final int transactionCode = IBinder.FIRST_CALL_TRANSACTION;

        /** Wraps the remote binder of the service. */
        public static class Proxy implements IOpenId {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
