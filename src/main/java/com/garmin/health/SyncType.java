package com.garmin.health;

/**
 * A simple enum to catalog the different types of sync when they are started and stopped.
 */

public enum SyncType {
    /**
     * Each constant carries the lower-case name returned by getSyncTypeName.
     */
    USER_VISIBLE("user-visible"),

    SILENT("silent"),

    @Deprecated
    PENDING("pending"),

    /** Sync type not known or determined yet */
    @Deprecated
    UNKNOWN("unknown"),

    AUTOMATIC("automatic");

    private String syncTypeName;

    SyncType(final String syncTypeName) {
        this.syncTypeName = syncTypeName;
    }

    public String getSyncTypeName() {
        return syncTypeName;
    }
}
