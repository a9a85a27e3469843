package com.garmin.health;

/**
 * Specifies how device data should be synced.
 */
public enum SyncMode {

    /**
     * Sync choices a device can be given for its data.
     */
    STANDARD,

    NEVER_SYNC,

    MUST_SYNC

}
