package pool;

import com.elnorex.ad.net.InterfaceManager.IdleCleanupTask;

import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Keeps finished connections to the API host open, so their kept-alive sockets serve the next
 * calls, and closes those idle longer than keepAliveNanos or beyond maxIdleConnections. The
 * closing runs as an IdleCleanupTask, started with the first connection and ending when the pool
 * is empty.
 */
public final class IdleConnectionPool {
    /**
     * The threads are daemons, so a running cleanup never keeps the process alive.
     */
    public static final Executor executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "connection-cleanup");
        thread.setDaemon(true);
        return thread;
    });

    public final Deque<PaymentHost> connections = new ArrayDeque<>();
    public final long keepAliveNanos = TimeUnit.SECONDS.toNanos(5);
    public final int maxIdleConnections = 5;
    public boolean cleanupRunning;

    /** Registers a connection about to carry a call. */
    public synchronized PaymentHost acquire(HttpURLConnection connection) {
        PaymentHost host = new PaymentHost(connection);
        connections.add(host);
        // At most one cleanup task is started while cleanupRunning stays true.
        if (!cleanupRunning) {
            cleanupRunning = true;
            executor.execute(new IdleCleanupTask(this, 1));
        }
        return host;
    }

    /** The call on host has ended; it is idle from now on. */
    public synchronized void release(PaymentHost host) {
        // Must run under the pool's lock, since it changes what the cleanup task reads.
        host.allocations = 0;
        host.idleAtNanos = System.nanoTime();
        // Wakes threads waiting on this pool, such as a cleanup task waiting for connections to go
        // idle.
        notifyAll();
    }

    /** Calls still running on host (0 or 1: a connection carries one call). */
    public int allocationCount(PaymentHost host, long now) {
        return host.allocations;
    }
}
