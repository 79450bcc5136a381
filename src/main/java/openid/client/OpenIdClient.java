/*
 * Fetches an ID string from a bound remote service by writing a binder transaction by hand.
 * getOpenId caches the caller's package name and the SHA1 fingerprint of its first signing
 * certificate. It writes them, together with an action string, into a Parcel and reads back a
 * string. serviceConnection stores the binder proxy in openIdService and notifies lock, so a
 * service must be connected before getOpenId is called; otherwise requireNonNull throws.
 */
package openid.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import openid.IOpenId;

public class OpenIdClient {

    public IOpenId openIdService = null;
    public String packageName = null;
    public String signatureHash = null;
    /**
     * Monitor notified on connection, so a thread can wait on it until openIdService is set.
     */
    public final Object lock = new Object();

    public static class InstanceHolder {
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }

    public final String getOpenId(Context context, String action) throws RemoteException {
        if (TextUtils.isEmpty(this.packageName)) {
            this.packageName = context.getPackageName();
        }

        // If there is no signature or no SHA1 digest, the hash stays null, so the next call
        // retries the computation.
        if (TextUtils.isEmpty(this.signatureHash)) {
            String fingerprint = null;

            Signature[] signatures;
            try {
                signatures = context.getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatures = null;
            }

            if (signatures != null && signatures.length > 0) {
                byte[] certificate = signatures[0].toByteArray();
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        byte[] hash = digest.digest(certificate);
                        StringBuilder builder = new StringBuilder();
                        // Each byte is masked to 0..255 and given the 0x100 bit so its hex always
                        // has three digits: byte -1 gives "1ff" and byte 10 gives "10a", which are
                        // cut to "ff" and "0a".
                        for (byte value : hash) {
                            // two lowercase hex digits per byte
                            builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                        }
                        fingerprint = builder.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            this.signatureHash = fingerprint;
        }

        IOpenId service = this.openIdService;
        // The call goes through the proxy's remote binder, so openIdService must be an
        // IOpenId.Stub.Proxy.
        IOpenId.Stub.Proxy proxy = (IOpenId.Stub.Proxy) service;
        Objects.requireNonNull(proxy);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        String result;
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(this.packageName);
            data.writeString(this.signatureHash);
            data.writeString(action);
            proxy.remote.transact(IOpenId.Stub.transactionCode, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the string is
            // read.
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        // A null or empty reply is normalised to the empty string.
        if (TextUtils.isEmpty(result)) {
            result = "";
        }

        return result;
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IOpenId openId;
            if (service == null) {
                openId = null;
            } else {
                IInterface local = service.queryLocalInterface("com.heytap.openid.IOpenID");
                // A binder from the same process yields its local IOpenId directly; any other
                // binder is wrapped in a Proxy.
                openId = local != null && local instanceof IOpenId ? (IOpenId) local : new IOpenId.Stub.Proxy(service);
            }
            // Assigned before notify so that a woken waiter sees the new value.
            OpenIdClient.this.openIdService = openId;
            synchronized (OpenIdClient.this.lock) {
                OpenIdClient.this.lock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            OpenIdClient.this.openIdService = null;
        }
    };

}
