/*
 * A contract for sending byte arrays over a named channel, where each send returns a UUID that can
 * later be acknowledged.
 */
package com.garmin.health;

import java.util.UUID;

public interface Transmitter {

    String getChannelName();

    UUID send(final byte[] bytes, AdHocOptions adHocOptions, SendListener sendListener);

    void acknowledge(final UUID uuid);

    @SuppressWarnings("WeakerAccess")
    final class SendDefaults {
        /**
         * Bit 0x4 of n marks the listener as omitted, so it is replaced with null. A non-null o is
         * rejected with UnsupportedOperationException before any send happens.
         */
        public static UUID send(final Transmitter $this, final byte[] bytes, final AdHocOptions adHocOptions, SendListener sendListener, final int n, final Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: send");
            }
            if ((n & 0x4) != 0x0) {
                sendListener = null;
            }
            return $this.send(bytes, adHocOptions, sendListener);
        }
    }
}
