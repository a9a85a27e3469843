package com.garmin.health;

import android.database.Cursor;

import com.garmin.health.customlog.DataOrdering;
import com.garmin.health.customlog.LoggingType;

import java.time.OffsetDateTime;
import java.util.function.Consumer;

/**
 * Provides query and count functionality for custom logs.
 */
public interface CustomLogReader {
    /**
     * Query for custom log entries.
     *
     * @param logName     name of the custom log
     * @param encoding    log's encoding
     * @param beginTime   start date of the query
     * @param endTime     end date of the query
     * @param dataOrder   order of the returned entries
     * @param consumer    callback with custom log entries returned
     */
    void queryLogs(
            String logName,
            LoggingType encoding,
            OffsetDateTime beginTime,
            OffsetDateTime endTime,
            DataOrdering dataOrder,
            Consumer<Cursor> consumer
    );

    /**
     * Get count of custom logs available.
     *
     * @param logName     name of the custom log
     * @param encoding    log's encoding
     * @param beginTime   start date of the query
     * @param endTime     end date of the query
     * @param consumer    callback with count of logs returned
     */
    void countLogs(
            String logName,
            LoggingType encoding,
            OffsetDateTime beginTime,
            OffsetDateTime endTime,
            Consumer<Integer> consumer
    );
}
