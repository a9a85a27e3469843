/*
 * Mutable bean of five independent strings (part number, major and minor version, path and file
 * name), each with a getter and setter and no validation or parsing.
 */
package com.garmin.health;

public class FirmwareInfo {

    /**
     * Every field starts null and stays so until its setter runs; versions are strings, so any
     * ordering is left to the caller.
     */
    private String partNumber;
    private String majorVersion;
    private String minorVersion;
    private String path;
    private String fileName;

    public String getFileName() {
        return this.fileName;
    }

    public String getMajorVersion() {
        return this.majorVersion;
    }

    public String getMinorVersion() {
        return this.minorVersion;
    }

    public String getPartNumber() {
        return this.partNumber;
    }

    public String getPath() {
        return this.path;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public void setMajorVersion(final String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public void setMinorVersion(final String minorVersion) {
        this.minorVersion = minorVersion;
    }

    public void setPartNumber(final String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPath(final String path) {
        this.path = path;
    }

}
