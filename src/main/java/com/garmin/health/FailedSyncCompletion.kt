/*
 * Represents a sync that has already finished with a failure. It reports done, cannot be
 * cancelled, fails every get with the stored error, and answers every progress query as never
 * requested, started or completed.
 */
package com.garmin.health

import com.garmin.health.sync.SyncCompletion
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Implementation of SyncCompletion that immediately reports sync to have failed.
 *
 * @param mCompletionError Error that caused the failure.
 */
class FailedSyncCompletion internal constructor(private val mCompletionError: Throwable) : SyncCompletion {
  @Throws(ExecutionException::class)
  override fun get(): Void? {
    // Wrapping the error matches how a failed Future reports its cause to callers.
    throw ExecutionException(mCompletionError)
  }

  @Throws(ExecutionException::class)
  override fun get(timeout: Long, timeUnit: TimeUnit): Void? {
    // The timeout is ignored, since the outcome is already decided.
    return get()
  }

  override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
    return false
  }

  override fun isCancelled(): Boolean {
    return false
  }

  override fun isDone(): Boolean {
    return true
  }

  override fun addListener(listener: Runnable, executor: Executor) {
    // The sync is already done, so the listener is handed to the executor at once.
    executor.execute(listener)
  }

  override fun loggingSyncCompleteTimestamp(): Long? {
    // Timestamps are reported as -1 rather than null.
    return -1L
  }

  override fun loggingSyncStartTimestamp(): Long? {
    return -1L
  }

  override fun standardSyncCompleteTimestamp(): Long? {
    return -1L
  }

  override fun standardSyncRequestTimestamp(): Long? {
    return -1L
  }

  override fun standardSyncStartTimestamp(): Long? {
    return -1L
  }

  override fun hasLoggingSyncCompleted(): Boolean {
    return false
  }

  override fun hasLoggingSyncStarted(): Boolean {
    return false
  }

  override fun hasStandardSyncCompleted(): Boolean {
    return false
  }

  override fun hasStandardSyncStarted(): Boolean {
    return false
  }

  override fun wasStandardSyncRequested(): Boolean {
    return false
  }
}
