package com.elnorex.ad.net;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The library's background thread. Network work runs here one task at a time, in the order it was
 * handed in, so a login finishes before the requests that follow it.
 */
public final class AppExecutors {

    private static final Executor NETWORK_IO = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "network-io");
        // A daemon thread, so a pending task does not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });

    private AppExecutors() {
    }

    public static void runNetworkIO(Runnable task) {
        // Tasks queue without limit behind the one that is running.
        NETWORK_IO.execute(task);
    }
}
