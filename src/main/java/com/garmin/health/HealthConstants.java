package com.garmin.health;

/**
 * Holder of SDK-wide defaults.
 */
public final class HealthConstants {
    /** No LiveTrack feature set: the FIT uint32 invalid value. */
    public static final long DEFAULT_LIVE_TRACK_FEATURES = InvalidValues.INVALID_LONG;
}
