/*
 * Holds one shared float ceiling, 1E25.
 */
package com.garmin.health;

public class LimitConstants {
    public static final float MAX_VALUE = 1E25f;
}
