/*
 * Receives the remote cursor for queryLogs, wraps it in a LoggingCursor and passes it to the
 * consumer; an error is logged with its root cause and reported to the consumer as null on the
 * main thread.
 */
package com.garmin.health.service;

import android.database.Cursor;

import com.garmin.health.GHException;
import com.garmin.health.GarminHealthService;
import com.garmin.health.LoggedDataCursor;
import com.google.common.base.Throwables;

import java.util.function.Consumer;

class LoggingStreamCallback extends GarminHealthService.IdentifiedClient {
    final Consumer<Cursor> consumer;

    LoggingStreamCallback(AbstractServiceDeviceManager.DataManagerDelegate delegate, String identifier, Consumer<Cursor> consumer) {
        super(identifier);
        this.consumer = consumer;
    }

    @Override
    public void onException(GHException exception) {
        AbstractServiceDeviceManager.logger.error("Issue Producing Logging Stream for Partner Call", Throwables.getRootCause(exception.getReason()));
        AbstractServiceDeviceManager.postToMainThread(() -> consumer.accept(null));
    }

    @Override
    public void onCursor(LoggedDataCursor stream) {
        try {
            // A null stream reaches the consumer as null; the cursor is delivered on the calling
            // thread, not posted, and an exception thrown by the consumer is only logged.
            consumer.accept(stream == null ? null : new AbstractServiceDeviceManager.LoggingCursor(stream));
        } catch (Throwable t) {
            AbstractServiceDeviceManager.logger.error("Error accepting logging result...", t);
        }
    }
}
