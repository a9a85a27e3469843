/*
 * Two modes, STANDARD and COMPANION, that carry no codes or other data.
 */
package com.garmin.health;

public enum CompanionMode {
    STANDARD,
    COMPANION
}
