/*
 * Classifies each transfer failure by three flags given to the constructor in the order retryable,
 * final, causes interrupt. getCategory turns the flags into one ErrorCategory, and
 * includesQueuedDuration leaves out queued time for interrupting codes.
 */
package com.garmin.health;

/**
 * Why a file transfer or sync item failed.
 * <p>A retryable failure comes from a passing condition (connection, network, busy device,
 * timeout, interruption), so the item may be tried again later. A final failure is the device's
 * or the user's decision about the item and is kept as it is. A failure that causes an interrupt
 * stopped the whole session, not only the item.</p>
 */
public enum ErrorCode {
    /**
     * No code here has both retryable and finalFailure set.
     */
    INTERNAL_ERROR(false, false, false),
    AGENT_INTERNAL_ERROR(false, false, false),
    LEGACY_IMPLEMENTATION_FAILURE(false, false, false),
    DATA_SPECIFIC_ERROR(false, false, false),
    /**
     * Final codes are reported as DECLINED and have retryable false.
     */
    SKIPPED(false, true, false),
    CANCELLED_BY_APP(false, true, false),
    CANCELLED_BY_DEVICE(false, false, false),
    CONSENT_NOT_GRANTED(false, true, false),
    /**
     * Every interrupting code is also retryable, but getCategory checks the interrupt first, so
     * these report as INTERRUPTED rather than TRANSIENT.
     */
    APP_INTERRUPTED(true, false, true),
    DEVICE_INTERRUPTED(true, false, true),
    DEVICE_NOT_CONNECTED(true, false, true),
    DEVICE_CONNECTION_LOST(true, false, true),
    DEVICE_REMOVED(true, false, true),
    /**
     * Retryable without interrupting the session, so these report as TRANSIENT and keep their
     * queued time.
     */
    DEVICE_IS_BUSY(true, false, false),
    INACTIVITY_TIMEOUT(true, false, false),
    DEVICE_FAILED_TRANSFER(false, false, false),
    DEVICE_LIST_FILES_FAILED(false, false, false),
    DEVICE_DISABLED_ITEM(false, true, false),
    DEVICE_UNKNOWN_ITEM(false, true, false),
    ARCHIVED_BY_DEVICE(false, true, false),
    FILE_NOT_SUPPORTED(false, true, false),
    NO_SPACE(false, false, false),
    NETWORK_UNAVAILABLE(true, false, false),
    RESOURCE_UNAVAILABLE(true, false, false),
    DESTINATION_TIMEOUT(true, false, false),
    DESTINATION_FAILED(false, false, false),
    DESTINATION_LOAD_FAILED(false, false, false),
    SOURCE_FAILED(false, false, false),
    SOURCE_LIST_FILES_FAILED(false, false, false);

    private final boolean retryable;
    private final boolean finalFailure;
    private final boolean causesInterrupt;

    ErrorCode(boolean retryable, boolean finalFailure, boolean causesInterrupt) {
        this.retryable = retryable;
        this.finalFailure = finalFailure;
        this.causesInterrupt = causesInterrupt;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isFinal() {
        return finalFailure;
    }

    public boolean getCausesInterrupt() {
        return causesInterrupt;
    }

    /**
     * The group this failure is reported under: a stopped session, a passing condition, a final
     * decision about the item, or a failure of the transfer itself.
     */
    public ErrorCategory getCategory() {
        // The order of checks decides codes with several flags; e.g. DEVICE_REMOVED, retryable and
        // interrupting, gives INTERRUPTED, SKIPPED, only final, gives DECLINED, and NO_SPACE, with
        // none set, gives FAILED.
        if (causesInterrupt) {
            return ErrorCategory.INTERRUPTED;
        } else if (retryable) {
            return ErrorCategory.TRANSIENT;
        } else if (finalFailure) {
            return ErrorCategory.DECLINED;
        }
        return ErrorCategory.FAILED;
    }

    /**
     * A failure that stopped the whole session says nothing about how long the item waited in
     * the queue, so its report leaves the queued time out.
     */
    public boolean includesQueuedDuration() {
        return !causesInterrupt;
    }
}
