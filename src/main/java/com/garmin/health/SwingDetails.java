package com.garmin.health;

/**
 * Plain holder for one swing; strings stay null and numbers stay 0 until they are set.
 */
public class SwingDetails {
    private long timeStamp = 0;
    private String sensorSwingPathFile = null;
    private String remoteSwingPathFile = null;
    private String clubName = null;
    private String clubTypeName = null;
    private long clubId = 0;


    /**
     * Sets the club name.
     *
     * @param inName
     */
    public void setClubName(String inName) {
        this.clubName = inName;
    }

    /**
     * Sets the shot time epoch.
     *
     * @param epoch
     */
    public void setTimeStamp(long epoch) {
        // The value is stored exactly as given, with no unit conversion.
        this.timeStamp = epoch;
    }

    /**
     * Attaches the full path to the remote swing path blob file.
     *
     * @param path
     */
    public void setRemoteSwingPathFile(String path) {
        this.remoteSwingPathFile = path;
    }

    /**
     * Attaches the full path to the sensor swing path blob file.
     *
     * @param path
     */
    public void setSensorSwingPathFile(String path) {
        this.sensorSwingPathFile = path;
    }

    /**
     * Returns full path to the sensor swing path blob file or null.
     *
     * @return
     */
    public String getSensorSwingPathFile() {
        return this.sensorSwingPathFile;
    }

    /**
     * Returns the club shot time epoch.
     *
     * @return
     */
    public long getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Returns the club Id.
     *
     * @return
     */
    public long getClubId() {
        return this.clubId;
    }

    /**
     * Returns the club name.
     *
     * @return
     */
    public String getClubName() {
        return this.clubName;
    }

    /**
     * Returns the club type name.
     *
     * @return
     */
    public String getClubTypeName() {
        return this.clubTypeName;
    }

    /**
     * Returns the full path to the remote swing path blob file or null.
     *
     * @return
     */
    public String getRemoteSwingPathFile() {
        return this.remoteSwingPathFile;
    }

    /**
     * Sets the club Id.
     *
     * @param inId
     */
    public void setClubId(long inId) {
        this.clubId = inId;
    }

    /**
     * Sets the name of the club type.
     *
     * @param name
     */
    public void setClubTypeName(String name) {
        this.clubTypeName = name;
    }
}
