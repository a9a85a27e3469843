package com.garmin.health;

/**
 * Two setup choices, SIMPLE_SETUP and STANDARD, with no attached codes.
 */
public enum  SetupMode {
    SIMPLE_SETUP,
    STANDARD,
}
