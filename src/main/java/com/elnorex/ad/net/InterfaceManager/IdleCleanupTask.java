/*
 * Each pass of the cleanup loop locks the pool, scans its connections and picks one of three
 * outcomes: evict the longest-idle connection, wait, or stop. Stopping clears pool.cleanupRunning
 * and ends the task. The pool object is the lock for its connection list and that flag, and is
 * also the monitor the task waits on between passes.
 */
package com.elnorex.ad.net.InterfaceManager;

import pool.IdleConnectionPool;
import pool.PaymentHost;
import util.Closeables;

/**
 * For kind 0, payload is a phone number passed to sendSmsCode. For any other kind, payload
 * must be an IdleConnectionPool and this runs its eviction loop until the pool has no connections.
 */
public final class IdleCleanupTask implements Runnable {
    public final int kind;
    public final Object payload;

    public IdleCleanupTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            LoginInterface.sendSmsCode((String) this.payload);
            return;
        }
        IdleConnectionPool pool = (IdleConnectionPool) this.payload;
        // Evict the longest idle connection, or wait until the next one may expire; stop when the pool is empty.
        while (true) {
            // One timestamp per pass, so every idle duration in the scan is measured against the
            // same instant.
            long now = System.nanoTime();
            long waitNanos;
            compute: {
                PaymentHost longestIdle;
                synchronized (pool) {
                    longestIdle = null;
                    // Starting at Long.MIN_VALUE makes the first idle connection found the
                    // eviction candidate.
                    long longestIdleDuration = Long.MIN_VALUE;
                    int idleCount = 0;
                    int inUseCount = 0;
                    for (PaymentHost connection : pool.connections) {
                        // Connections with live allocations count as in use and are never evicted.
                        if (pool.allocationCount(connection, now) > 0) {
                            inUseCount++;
                            continue;
                        }
                        idleCount++;
                        long idleDuration = now - connection.idleAtNanos;
                        if (idleDuration > longestIdleDuration) {
                            longestIdle = connection;
                            longestIdleDuration = idleDuration;
                        }
                    }
                    waitNanos = pool.keepAliveNanos;
                    // Nothing is evicted while the oldest idle time is under keepAlive and the
                    // idle count is within the limit. Example: keepAlive 300 s, oldest idle 120 s,
                    // 2 idle with a limit of 5, so the task waits 180 s.
                    if (longestIdleDuration < waitNanos && idleCount <= pool.maxIdleConnections) {
                        if (idleCount > 0) {
                            waitNanos -= longestIdleDuration;
                            break compute;
                        }
                        // With only in-use connections, wait the full keepAlive, since none can
                        // expire sooner.
                        if (inUseCount > 0) {
                            break compute;
                        }
                        pool.cleanupRunning = false;
                        waitNanos = -1L;
                        break compute;
                    }
                    pool.connections.remove(longestIdle);
                }
                // The socket is closed outside the lock. A wait of 0 makes the next pass start at
                // once to look for more to evict.
                Closeables.closeQuietly(longestIdle.socket);
                waitNanos = 0L;
            }
            if (waitNanos == -1L) {
                return;
            }
            if (waitNanos > 0L) {
                // Object.wait takes millis plus a nanosecond part below one million. Example:
                // 1,500,000 ns gives 1 ms and 500,000 ns.
                long millis = waitNanos / 1000000L;
                long nanos = waitNanos - 1000000L * millis;
                synchronized (pool) {
                    try {
                        // Waiting releases the pool's monitor, and a notify on the pool ends it
                        // early. An interrupt is ignored and the loop simply rescans.
                        pool.wait(millis, (int) nanos);
                    } catch (InterruptedException interruptedException) {
                    }
                }
            }
        }
    }
}
