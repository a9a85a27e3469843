/*
 * Holds five string properties for a versioned file behind plain getters and setters; each field
 * stays null until its setter runs, and setters store values without any check.
 */
package com.garmin.health;

public class VersionInfo2 {

    private String fileName;
    /**
     * The versions are strings, so comparing them as text would put "10" before "9".
     */
    private String majorVersion;
    private String minorVersion;
    private String partNumber;
    private String path;

    public String getFileName() {
        return fileName;
    }

    public String getMajorVersion() {
        return majorVersion;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPath() {
        return path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
