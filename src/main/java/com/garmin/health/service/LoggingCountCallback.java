/*
 * Receives a log count from the service for countLogs and passes it to the consumer; an error is
 * logged with its root cause and reported to the consumer as null on the main thread.
 */
package com.garmin.health.service;

import com.garmin.health.GHException;
import com.garmin.health.GarminHealthService;
import com.google.common.base.Throwables;

import java.util.function.Consumer;

class LoggingCountCallback extends GarminHealthService.IdentifiedClient {
    final Consumer<Integer> consumer;

    LoggingCountCallback(AbstractServiceDeviceManager.DataManagerDelegate delegate, String identifier, Consumer<Integer> consumer) {
        super(identifier);
        this.consumer = consumer;
    }

    @Override
    public void onException(GHException exception) {
        AbstractServiceDeviceManager.logger.error("Issue Producing Logging Stream for Partner Call", Throwables.getRootCause(exception.getReason()));
        AbstractServiceDeviceManager.postToMainThread(() -> consumer.accept(null));
    }

    @Override
    public void onStatus(int count) {
        try {
            // A count of zero or less becomes null, so 0 gives null and 12 gives 12; unlike
            // errors, this is not posted, so the consumer runs on the thread that delivered the
            // status.
            consumer.accept(count <= 0 ? null : count);
        } catch (Throwable t) {
            AbstractServiceDeviceManager.logger.error("Error accepting logging result...", t);
        }
    }
}
