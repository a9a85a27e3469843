/*
 * Holds one sync analytics record. The sync type and download bitmask are fixed at construction,
 * setDeviceInfo fills in the device details, and recordStep fills in the step fields. The
 * constructor and both mutators are package-private, so code outside this package can only read
 * the record through the getters.
 */
package com.garmin.android.lib.connectdevicesync;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnalyticEvent {
    private String action;
    private String detail;
    private long deviceId;
    private String deviceName;
    private final long downloadBitmask;
    private int productNumber;
    private int softwareVersion;
    private String trace;
    private final int syncType;
    private String type;

    /**
     * SOURCE retention keeps uses of these annotations out of the class files, so they only mark
     * accepted values for tools; the constants inside are ordinary compile-time constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SyncMode {
        public static final int MODE_FULL = 1;
        public static final int MODE_PARTIAL = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SyncTypeName {
        public static final String DOWNLOAD = "SYNC DOWNLOAD";
        public static final String TIME = "SYNC TIME";
        public static final String UPLOAD = "SYNC UPLOAD";
    }

    AnalyticEvent(int syncType, long downloadBitmask) {
        this.syncType = syncType;
        this.downloadBitmask = downloadBitmask;
    }

    public long getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getAction() {
        return this.action;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getTrace() {
        return this.trace;
    }

    public String getType() {
        return this.type;
    }

    public int getProductNumber() {
        return this.productNumber;
    }

    public int getSoftwareVersion() {
        return this.softwareVersion;
    }

    public long getDownloadBitmask() {
        return this.downloadBitmask;
    }

    public int getSyncType() {
        return this.syncType;
    }

    void setDeviceInfo(long deviceId, String deviceName, int softwareVersion, int productNumber) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.softwareVersion = softwareVersion;
        this.productNumber = productNumber;
    }

    // The first step is kept whole; later steps are appended to the detail.
    void recordStep(String action, String type, String detail, String trace) {
        // A null action means no step has been kept yet, so the first call with a non-null action
        // fixes all four fields; a call with a null action leaves the record open.
        if (this.action == null) {
            this.action = action;
            this.type = type;
            this.detail = detail;
            this.trace = trace;
        } else if (!"NOT_STARTED".equals(type)) {
            this.detail += " | " + action + "-" + type;
        }
    }
}
