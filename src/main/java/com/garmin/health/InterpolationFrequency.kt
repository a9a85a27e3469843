/*
 * Lists the fixed interpolation rates, each constant carrying its frequency number.
 */
package com.garmin.health

/**
 * Supported interpolation frequencies.
 */
enum class InterpolationFrequency(val frequency: Int) {
    TWENTYFIVE(25),
    THIRTYTWO(32),
    FIFTY(50),
    SIXTYFOUR(64);
}
