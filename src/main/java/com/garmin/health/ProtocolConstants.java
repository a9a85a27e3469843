/*
 * Holds six int constants and one shared INSTANCE; the private constructor stops other code from
 * creating more instances.
 */
package com.garmin.health;

public final class ProtocolConstants {
    public static final int CODE_3 = 3;
    public static final int CODE_29 = 29;
    public static final int CODE_48 = 48;
    public static final int CODE_71 = 71;
    public static final int CODE_30 = 30;
    public static final int CODE_31 = 31;

    public static final ProtocolConstants INSTANCE = new ProtocolConstants();

    private ProtocolConstants() {
    }
}
