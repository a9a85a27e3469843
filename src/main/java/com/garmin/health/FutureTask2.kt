/*
 * A Guava future with no result value, carrying a random request id and a started flag. isPending
 * is true only after markStarted and before completion. complete and fail settle it, and
 * AbstractFuture ignores any later settle call.
 */
package com.garmin.health

import com.garmin.health.sync.SyncException
import com.google.common.util.concurrent.AbstractFuture
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

abstract class FutureTask2 : AbstractFuture<Void>() {
    val requestId = UUID.randomUUID().leastSignificantBits
    private val started = AtomicBoolean(false)
    val isPending get() = started.get() && !isDone
    val isStarted get() = started.get()

    fun markStarted() {
        started.set(true)
    }

    abstract fun dispatch(name: String, state: OperationState)

    fun complete() { set(null) }
    
    fun fail(throwable: IllegalStateException) = super.setException(throwable)
    fun fail(throwable: SyncException) = super.setException(throwable)    
}
