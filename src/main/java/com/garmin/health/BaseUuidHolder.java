/*
 * Singleton exposing one fixed UUID, parsed once in the static initializer and returned unchanged
 * by every getBaseUuid call.
 */
package com.garmin.health;

import java.util.UUID;

public final class BaseUuidHolder {
    public static final BaseUuidHolder INSTANCE = new BaseUuidHolder();
    private static final UUID BASE_UUID;

    private BaseUuidHolder() {
    }

    static {
        UUID fromString = UUID.fromString("00000000-0000-A5A5-0000-00000000A5A5");

        BASE_UUID = fromString;
    }

    public final UUID getBaseUuid() {
        return BASE_UUID;
    }
}
