package com.garmin.health.service;

import com.garmin.health.GHException;
import com.garmin.health.GarminHealthService;
import com.garmin.health.customlog.LoggingResult;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Collects a result that arrives in several parts. onStatus sets how many parts to expect, and
 * waitFuture is released once that many have arrived, or on failure.
 */
class LoggingResultCallback extends GarminHealthService.IdentifiedClient {
    final SettableFuture<Void> waitFuture;
    final List<LoggingResult> compiledResults;
    private final AtomicInteger receivedPartCount = new AtomicInteger(0);
    /**
     * -1 means no count has been received. A part that arrives before onStatus therefore releases
     * the waiter with nothing collected.
     */
    private final AtomicInteger expectedPartCount = new AtomicInteger(-1);

    LoggingResultCallback(AbstractServiceDeviceManager.DataManagerDelegate delegate, String identifier, SettableFuture<Void> waitFuture, List<LoggingResult> compiledResults) {
        super(identifier);
        this.waitFuture = waitFuture;
        this.compiledResults = compiledResults;
    }

    @Override
    public void onException(GHException exception) {
        waitFuture.setException(exception.getReason());
    }

    @Override
    public void onStatus(int totalResultCount) {
        expectedPartCount.set(totalResultCount);
    }

    @Override
    public void onLoggingResult(LoggingResult result) {
        try {
            synchronized (waitFuture) {
                // without a result or expected parts, release the waiting caller.
                if(result == null || expectedPartCount.get() <= 0) {
                    AbstractServiceDeviceManager.logger.debug("Returning empty logging result, or for size < 1");
                    waitFuture.set(null);
                } else {
                    // The part number is logged before it is incremented, so parts are counted
                    // from 0.
                    AbstractServiceDeviceManager.logger.info("Received LoggingResult Part %d of a Total %d Parts. Estimated size = %d bytes", receivedPartCount.get(), expectedPartCount.get(), result.estimateSize());
                    compiledResults.add(result);
                    // Equality is required: with 3 expected parts, the future is set on the third
                    // part. Any extra parts are added but have no further effect.
                    if(expectedPartCount.get() == receivedPartCount.incrementAndGet()) {
                        waitFuture.set(null);
                    }
                }
            }
        } catch (Throwable t) {
            AbstractServiceDeviceManager.logger.error("Error accepting logging result...", t);
        }
    }
}
