/*
 * Screen orientations coded 0 to 3 in declaration order, plus INVALID; it offers no lookup from a
 * code.
 */
package com.garmin.health;

public enum DisplayOrientation5 {
    PORTRAIT((short) 0),
    LANDSCAPE((short) 1),
    PORTRAIT_FLIPPED((short) 2),
    LANDSCAPE_FLIPPED((short) 3),
    INVALID((short) 0xFF);

    protected short value;

    private DisplayOrientation5(short value) {
        this.value = value;
    }
}
