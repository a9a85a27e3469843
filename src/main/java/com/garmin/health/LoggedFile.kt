package com.garmin.health

/**
 Interface for describing a logged file.
 **/

interface LoggedFile {

    /**
     * the byte contents of the loggedfile
     */
    val content: ByteArray?

    /**
     * the time at which this file was started
     */
    val startTimestamp: Long

    /**
     * the time at which this file finished recording
     */
    val endTimestamp: Long

    /**
     * the 'uid' of the logged file this object corresponds to.
     */
    val uid: Long

    /**
     * gets the state of this logged file
     * @return true if this logged file is currently logging data, false if this log file object has been finished logging data
     */
    fun checkIsLoggingFile(): Boolean
}
