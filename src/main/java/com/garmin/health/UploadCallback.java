package com.garmin.health;

import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncFailureReason;

import java.io.IOException;

/**
 * Reports the result of a file download; both methods carry the id of the downloaded item.
 */
public interface UploadCallback
{
    /**
     * Invoked when the download succeeded.
     */
    void onDownloadComplete(long calendarDateOfLog, String logFileName, String gcid, long logFileSize, String phoneIdentifier) throws IOException;

    /**
     * Invoked when the download failed.
     */
    void onDownloadFailed(long calendarDateOfLog, SyncFailureReason statusCode, String error, Exception e);
}
