package pool;

import java.io.Closeable;
import java.net.HttpURLConnection;

/**
 * One connection to the API host. socket closes it: disconnecting drops the kept-alive socket
 * behind it.
 */
public final class PaymentHost {
    public final Closeable socket;
    /** When the last call on it ended; meaningful only while it is idle. */
    public long idleAtNanos;
    /**
     * Starts at 1: a host is created in acquire, already carrying its call.
     */
    int allocations = 1;

    PaymentHost(HttpURLConnection connection) {
        // Closing the host only disconnects the connection; it closes no stream itself.
        this.socket = connection::disconnect;
    }
}
