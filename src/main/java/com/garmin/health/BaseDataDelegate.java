package com.garmin.health;

import com.garmin.health.customlog.LoggingResult;
import com.garmin.health.database.GHLoggingDatabaseManager;

import java.util.function.Consumer;

/**
 * Base class for querying log data through a delegate.
 */
public abstract class BaseDataDelegate
{
    /**
     * Every public call forwards to this uploader unchanged, so results come back through the
     * callbacks.
     */
    private final CustomLogUploader delegate;

    /**
     * Construct a new BaseDataDelegate
     * @param dataDelegate delegate for handling asynchronous data messages
     */
    BaseDataDelegate(CustomLogUploader dataDelegate)
    {
        delegate = dataDelegate;
    }

    /**
    * Fetch all logs that are recorded between certain time range.
    *
    * @param  macAddress        Gets logs from the device specified with MAC address.
    * @param  startTimestamp    The starting time since epoch from to get data.
    * @param  endTimestamp      The ending time since epoch from to get data.
    * @param  callback          Receives the logging result.
    */
    public void fetchLogsInRange(String macAddress, long startTimestamp, long endTimestamp, Consumer<LoggingResult> callback)
    {
        delegate.getLoggingData(macAddress, startTimestamp, endTimestamp, callback);
    }

    /**
     * Delete logs in a certain time range.
     *
     * @param  macAddress       Deletes logs from the device specified with MAC address.
     * @param  startTimestamp   The start time since epoch from to delete data.
     * @param  endTimestamp     The end time since epoch from to delete data.
     * @param  callback         Receives whether the logs were deleted.
     */
    public void deleteLogsInRange(String macAddress, long startTimestamp, long endTimestamp, Consumer<Boolean> callback)
    {
        callback.accept(delegate.deleteData(macAddress, startTimestamp, endTimestamp));
    }

    /**
    * Clear all recorded logs from a device.
    *
    * @param  macAddress  The device specified with MAC address.
    * @param  callback    Receives whether the logs were cleared.
    */
    public void clearLogs(String macAddress, Consumer<Boolean> callback)
    {
        // As the logging database's own clearData, 0 through MAX_RTC_VALUE_SECONDS covers every log.
        callback.accept(delegate.deleteData(macAddress, 0L, GHLoggingDatabaseManager.MAX_RTC_VALUE_SECONDS));
    }

}
