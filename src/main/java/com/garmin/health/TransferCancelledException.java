package com.garmin.health;

/**
 * Exception thrown when a transfer is cancelled.
 */
public final class TransferCancelledException extends RequestException3 {
    public TransferCancelledException() {
        super("Transfer cancelled", null);
    }
}
