/*
 * Pairs each media command with a key code and a one-byte command id, and finds a command from its
 * id.
 */
package com.garmin.health;

public enum MediaCommand {

    // Android key code, followed by the command id
    TOGGLE_PLAY_PAUSE(85, (byte) 0),
    SKIP_TO_NEXT_ITEM(87, (byte) 1),
    SKIP_TO_PREVIOUS_ITEM(88, (byte) 2),
    VOLUME_UP(24, (byte) 3),
    VOLUME_DOWN(25, (byte) 4),
    PLAY(126, (byte) 5),
    PAUSE(127, (byte) 6),
    SKIP_FORWARD(272, (byte) 7),
    SKIP_BACKWARDS(273, (byte) 8);

    final int keyCode;
    final byte id;

    MediaCommand(int keyCode, byte id) {
        this.keyCode = keyCode;
        this.id = id;
    }

    /**
     * Scans values() in declaration order; an id with no constant, such as 9, throws
     * IllegalArgumentException instead of returning null.
     */
    static MediaCommand fromId(byte id) {
        for (MediaCommand value : MediaCommand.values()) {
            if (value.id == id) {
                return value;
            }
        }
        throw new IllegalArgumentException("Unsupported ID: " + id);
    }
}
