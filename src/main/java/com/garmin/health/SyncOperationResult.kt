/*
 * Outcome of starting a sync, by default with no auditor and started.
 */
package com.garmin.health

data class SyncOperationResult(
    val auditor: FileSource? = null,
    val operationStarted: Boolean = true,
)
