package com.garmin.health;

import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncFailureReason;

import java.io.IOException;

/**
 * Reports the result of a log upload; both methods carry the log's calendar date.
 */
public interface UploadCallback
{
    /**
     * Invoked when the upload succeeded.
     */
    void onSuccess(long calendarDateOfLog, String logFileName, String gcid, long logFileSize, String phoneIdentifier) throws IOException;

    /**
     * Invoked when the upload failed.
     */
    void onFailure(long calendarDateOfLog, SyncFailureReason statusCode, String error, Exception e);
}
