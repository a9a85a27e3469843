package com.garmin.health;

/**
 Interface for describing a logged file.
 **/

public interface LoggedFile {

    /**
     * gets the byte contents of the loggedfile
     * @return the byte array containing the contents of this logged file object.
     */
    public byte[] getContent();

    /**
     * gets the start timestamp of the loggedfile
     * @return the time at which this file was started
     */
    public long getStartTimestamp();

    /**
     * gets the end timestamp of the loggedfile
     * @return the time at which this file finished recording
     */
    public long getEndTimestamp();

    /**
     * gets the unique identifier for this logged file
     * @return id long variable representing the 'uid' of the logged file this object corresponds to.
     */
    public long getUid();

    /**
     * gets the state of this logged file
     * @return true if this logged file is currently logging data, false if this log file object has been finished logging data
     */
    public boolean checkIsLoggingFile();
}
