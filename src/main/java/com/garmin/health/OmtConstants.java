/*
 * Holds the OMT# prefix string and one shared instance of this class.
 */
package com.garmin.health;

public final class OmtConstants {
    private OmtConstants() {}

    public static final OmtConstants INSTANCE = new OmtConstants();
    public static final String PREFIX = "OMT#";
}
