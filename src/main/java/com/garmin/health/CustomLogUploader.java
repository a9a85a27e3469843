/*
 * Extends CustomLogReader with operations keyed by a device MAC address and an optional start and
 * end time. They delete logged data, check asynchronously whether any exists, and retrieve it into
 * a Consumer of LoggingResult, while the returned ListenableFuture tracks the retrieval.
 */
package com.garmin.health;

import com.garmin.health.customlog.LoggingResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.function.Consumer;

public interface CustomLogUploader extends CustomLogReader {
    boolean deleteData(String macAddress, long startTime, long endTime);

    void hasLoggingData(String macAddress, Consumer<Boolean> resultConsumer);

    void hasLoggingData(String macAddress, long startTime, long endTime, Consumer<Boolean> resultConsumer);

    ListenableFuture<Void> getLoggingData(String macAddress, long startTime, long endTime, Consumer<LoggingResult> resultConsumer);
}
