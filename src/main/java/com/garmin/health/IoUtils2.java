package com.garmin.health;

import java.io.Closeable;
import java.io.IOException;

/**
 * Utilities for dealing with I/O objects.
 */
class IoUtils2 {

    /**
     * Closes all supplied {@link Closeable}s, throwing an {@link IOException} if one or more actually fail to close.
     *
     * <p>If duplicate {@link Closeable}s are provided, they will be closed two or more times.
     *
     * @param closeables one or more {@link Closeable}s to close
     * @throws IOException if one or more of the {@link Closeable}s fail to close
     * @see Closeable
     */
    public static void closeAll(final Closeable... closeables) throws IOException {
        final IOException error = closeAllAndReturnError(closeables);
        // Every closeable has already been attempted by the time this throws.
        if (error != null) {
            throw error;
        }
    }

    /**
     * Closes all supplied {@link Closeable}s, returning an {@link IOException} if one or more actually fail to close.
     *
     * @param closeables one or more {@link Closeable}s to close
     * @return the last {@link IOException} if one or more of the {@link Closeable}s failed to close; otherwise {@code null}
     * @see #closeAll(Closeable...)
     */
    public static IOException closeAllAndReturnError(final Closeable... closeables) {
        // A null array is treated as nothing to close. Null entries inside the array are skipped.
        if (closeables == null) {
            return null;
        }
        IOException error = null;
        for (final Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (final IOException e) {
                    // Closing continues after a failure, and only the last IOException is kept;
                    // earlier ones are dropped.
                    error = e;
                }
            }
        }
        return error;
    }
}
