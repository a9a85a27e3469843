/*
 * Tracks a sync session as a future that also records when each phase of the sync happened.
 * dispatch maps an operation name to a SyncRequestType and, on STARTED or FINISHED, stamps the
 * request time, the standard-sync start and completion, or the logging-sync start and completion.
 * Each stamp is set once and then kept. The has and was methods report whether a stamp exists, and
 * each timestamp getter may be called only after its matching check returns true. The finished
 * block is added as a listener on the IO executor when the object is built.
 */
package com.garmin.health

import com.garmin.health.OperationState.FINISHED
import com.garmin.health.OperationState.STARTED
import com.garmin.health.SyncRequestType.HSA_LOGGING
import com.garmin.health.SyncRequestType.HSA_LOGGING_PROCESSING
import com.garmin.health.SyncRequestType.REQUEST
import com.garmin.health.SyncRequestType.WELLNESS
import com.garmin.health.SyncRequestType.WELLNESS_PROCESSING
import com.garmin.health.sync.SyncCompletion
import java.lang.System.currentTimeMillis

/**
 * A future-based implementation for tracking a sync session's progress
 *
 * @param mFinishedBlock a callback to be made when the future is completed
 */
class SyncCompletionFuture(
    mFinishedBlock: () -> Unit = {}
) : FutureTask2(), SyncCompletion {
                  // create uses the default no-op finished block and calls setException only when
                  // e is non-null.
                  companion object SyncCompletionFactory {
                    private val LOG = GarminLogger.forClass(SyncCompletion::class.java)

                    /**
                     * Creates a SyncCompletion, failed with [e] when it is not null.
                     */
                    @JvmStatic
                    fun create(e: Throwable?): SyncCompletion {
                      val aj = SyncCompletionFuture()
                      if (e != null) aj.setException(e)
                      return aj
                    }
                  }

                  init {
                    // The finished block is handed to the IO executor rather than being called on
                    // the completing thread.
                    addListener(Runnable { mFinishedBlock() }, AsyncUtils.getIoExecutor())
                  }

                  // Null means the phase has not been seen yet. Otherwise the value is epoch
                  // milliseconds from currentTimeMillis, written by its mark method.
                  private var standardSyncRequestTime: Long? = null
                  private var standardSyncStartTime: Long? = null
                  private var standardSyncCompleteTime: Long? = null
                  private var loggingSyncStartTime: Long? = null
                  private var loggingSyncCompleteTime: Long? = null

                  // Each mark method keeps the first stamp, so a repeated event for the same phase
                  // never moves the time later.
                  private fun markLoggingSyncCompleted() {
                    if (loggingSyncCompleteTime == null) {
                      loggingSyncCompleteTime = currentTimeMillis()
                    }
                  }

                  private fun markLoggingSyncStarted() {
                    if (loggingSyncStartTime == null) {
                      loggingSyncStartTime = currentTimeMillis()
                    }
                  }

                  private fun markStandardSyncRequested() {
                    if (standardSyncRequestTime == null) {
                      standardSyncRequestTime = currentTimeMillis()
                    }
                  }

                  private fun markStandardSyncCompleted() {
                    if (standardSyncCompleteTime == null) {
                      standardSyncCompleteTime = currentTimeMillis()
                    }
                  }

                  private fun markStandardSyncStarted() {
                    if (standardSyncStartTime == null) {
                      standardSyncStartTime = currentTimeMillis()
                    }
                  }

                  override fun hasLoggingSyncCompleted(): Boolean {
                    return loggingSyncCompleteTime != null
                  }

                  override fun hasLoggingSyncStarted(): Boolean {
                    return loggingSyncStartTime != null
                  }

                  override fun hasStandardSyncCompleted(): Boolean {
                    return standardSyncCompleteTime != null
                  }

                  override fun hasStandardSyncStarted(): Boolean {
                    return standardSyncStartTime != null
                  }

                  // Each of these getters throws NullPointerException if its stamp is still null.
                  override fun loggingSyncCompleteTimestamp(): Long {
                    return loggingSyncCompleteTime!!
                  }

                  override fun loggingSyncStartTimestamp(): Long {
                    return loggingSyncStartTime!!
                  }

                  override fun standardSyncCompleteTimestamp(): Long {
                    return standardSyncCompleteTime!!
                  }

                  override fun standardSyncRequestTimestamp(): Long {
                    return standardSyncRequestTime!!
                  }

                  override fun standardSyncStartTimestamp(): Long {
                    return standardSyncStartTime!!
                  }

                  // The request stamp is independent of the start stamp. A WELLNESS start with no
                  // prior REQUEST leaves this false while hasStandardSyncStarted is true.
                  override fun wasStandardSyncRequested(): Boolean {
                    return standardSyncRequestTime != null
                  }

                  override fun dispatch(
                      operationName: String,
                      operationState: OperationState
                  ) {
                    try {
                      // valueOf matches constant names exactly and throws for any other name, and
                      // the catch below swallows that, so unknown operations are ignored. For
                      // example, dispatch("WELLNESS", STARTED) stamps the standard start, while
                      // dispatch("WELLNESS", FINISHED) changes nothing.
                      when (SyncRequestType.valueOf(operationName)) {
                        REQUEST -> {
                          if (operationState == STARTED) markStandardSyncRequested()
                        }
                        WELLNESS -> {
                          if (operationState == STARTED) markStandardSyncStarted()
                        }
                        // Standard sync counts as complete only when its processing step finishes,
                        // not when the WELLNESS transfer ends.
                        WELLNESS_PROCESSING -> {
                          if (operationState == FINISHED) markStandardSyncCompleted()
                        }
                        HSA_LOGGING -> {
                          if (operationState == OperationState.STARTED) {
                            markLoggingSyncStarted()
                          }
                        }
                        // Likewise, logging sync completes on the FINISHED event of its processing
                        // step, not of HSA_LOGGING itself.
                        HSA_LOGGING_PROCESSING -> {
                          if (operationState == OperationState.FINISHED) {
                            markLoggingSyncCompleted()
                          }
                        }
                        else -> {}
                      }
                    } catch (e: Throwable) {
                      // Operation names that are not sync request types are ignored.
                    }
                  }
                }
