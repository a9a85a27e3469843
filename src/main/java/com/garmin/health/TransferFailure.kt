package com.garmin.health

/**
 * Helpers for managing failures from transfer operations.
 */
internal val ProcessingException.errorCode: ErrorCode? get() {
    // Null unless the cause is an OperationException.
    return (cause as? OperationException)?.failure
}
