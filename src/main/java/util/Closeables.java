package util;

import java.io.Closeable;

/**
 * Closing that must not fail the caller.
 */
public final class Closeables {

    private Closeables() {
    }

    /**
     * A null closeable is a no-op, and any Exception from close(), runtime ones included, is
     * swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // Nothing more can be done with a resource that fails to close.
        }
    }
}
