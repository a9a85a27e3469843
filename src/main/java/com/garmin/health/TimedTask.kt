/*
 * A named, prioritized task with a default five-second timeout that is itself a suspend function
 * taking a progress callback.
 */
package com.garmin.health

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

abstract class TimedTask(
    open val name: String,
    open val priority: Int,
    open val timeout: Duration = 5.seconds,
) : suspend ((Int) -> Unit) -> SyncOperationResult {
        abstract fun cancel(force: Boolean = false)

        abstract fun isRunning(): Boolean
}
