package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.function.Consumer;

/**
 * Interface for performing an asynchronous operation.
 */
public interface AsyncOperation2 {
    /**
     * Whether execute2 may be called now.
     */
    boolean isReady();
    /**
     * Runs the operation, reporting progress through the consumer; the future carries the result.
     */
    ListenableFuture<Boolean> execute2(final Consumer<Integer> reportProgress);
}
