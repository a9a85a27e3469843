/*
 * Lists the ways a download can fail, from device message retrieval to file, network and server
 * problems.
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadError {
    DEVICE_MESSAGE_DOWNLOAD_FAILED,
    INVALID_MESSAGE_DOWNLOAD_RESPONSE,
    FIT_FILE_CONTENT_NOT_FOUND,
    INVALID_SOFTWARE_UPDATE_FILE_URL,
    SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED,
    CONTENT_DOES_NOT_EXIST,
    TEMP_FILE_WRITE_FAILED,
    NO_NETWORK_CONNECTIVITY,
    UNEXPECTED_SERVER_RESPONSE,
    EMPTY_SERVER_RESPONSE;

    public static EnumEntries<DownloadError> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<DownloadError> $ENTRIES;

    static {
        // Builds the list returned by getEntries from the constants in declaration order.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
