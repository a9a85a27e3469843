/*
 * Holds one audit entry: row id, creation timestamp, device info, audit text and app version. All
 * are fixed by the constructor and read only through getters.
 */
package com.garmin.health;

public class AuditRecord {

    /**
     * The constructor checks nothing, so null strings or any long value are stored and returned as
     * given.
     */
    private final long rowId;
    private final long createdTimestamp;
    private final String deviceInfo;
    private final String auditText;
    private final String appVersion;

    public AuditRecord(long rowId, long createdTimestamp, String deviceInfo, String auditText, String appVersion) {
        this.rowId = rowId;
        this.createdTimestamp = createdTimestamp;
        this.deviceInfo = deviceInfo;
        this.auditText = auditText;
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getAuditText() {
        return this.auditText;
    }

    public long getCreatedTimestamp() {
        return this.createdTimestamp;
    }

    public String getDeviceInfo() {
        return this.deviceInfo;
    }

    public long getRowId() {
        return this.rowId;
    }
}
