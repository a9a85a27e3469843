package com.garmin.health.sync

import com.google.common.util.concurrent.ListenableFuture

/** A ListenableFuture indicating the completion of a sync. */
interface SyncCompletion : ListenableFuture<Void?> {
  /** Returns true or false based on whether or not a standard sync was requested. */
  fun wasStandardSyncRequested(): Boolean

  /** Returns true if the logging sync has been completed. Returns false otherwise. */
  fun hasLoggingSyncCompleted(): Boolean

  /** Returns true if the logging sync has been started. Returns false otherwise. */
  fun hasLoggingSyncStarted(): Boolean

  /**
   * Returns the start timestamp of the logging sync, if the logging sync has started, or null
   * otherwise.
   */
  fun loggingSyncStartTimestamp(): Long?

  /**
   * Returns the completion timestamp of the logging sync, if the logging sync has completed, or
   * null otherwise.
   */
  fun loggingSyncCompleteTimestamp(): Long?

  /** Returns true if the standard sync has been completed. Returns false otherwise. */
  fun hasStandardSyncCompleted(): Boolean

  /** Returns true if the standard sync has been started. Returns false otherwise. */
  fun hasStandardSyncStarted(): Boolean

  /** Returns the request timestamp of the standard sync, or null otherwise. */
  fun standardSyncRequestTimestamp(): Long?

  /**
   * Returns the start timestamp of the standard sync, if the standard sync has started, or null
   * otherwise.
   */
  fun standardSyncStartTimestamp(): Long?

  /**
   * Returns the completion timestamp of the standard sync, if the standard sync has completed, or
   * null otherwise.
   */
  fun standardSyncCompleteTimestamp(): Long?
}
