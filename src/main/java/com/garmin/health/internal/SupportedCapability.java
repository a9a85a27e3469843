/*
 * A constant's position is its number: HOST_INITIATED_SYNC_REQUESTS is 0 and REALTIME_SETTINGS is
 * 4.
 */
package com.garmin.health.internal;

/**
 * Capabilities a device and the SDK exchange. A capability is sent and checked by its ordinal, so
 * the order of the constants is the capability numbering.
 */
public enum SupportedCapability {
    HOST_INITIATED_SYNC_REQUESTS,
    CONNECTIQ_APP_MANAGEMENT,
    GNCS,
    SYNC_2,
    REALTIME_SETTINGS
}
