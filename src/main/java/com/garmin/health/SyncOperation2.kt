/*
 * Runs a subclass's execute under a watchdog timer. invoke arms a timeout job before execute and
 * clears it afterwards, while reportProgress restarts the timer. If the delay elapses, the job
 * calls cancel(). Every change to timeoutJob happens under the mutex, on an IO-dispatcher scope
 * that each instance owns.
 */
package com.garmin.health

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

abstract class SyncOperation2(
    override val name: String,
    override val priority: Int,
    override val timeout: Duration = 5.seconds
) : TimedTask(name, priority, timeout) {


    abstract suspend fun execute(block: (Int) -> Unit):SyncOperationResult

    private val scope = CoroutineScope(CoroutineName("ExpiringSyncOperation") + Dispatchers.IO)
    override suspend operator fun invoke(block: (Int) -> Unit):SyncOperationResult {
        log.debug("SyncTesting: Invoked operation: ${this::class.java.simpleName}")
        // The lock is needed because reportProgress may be replacing timeoutJob at the same time
        // from the scope.
        mutex.withLock {
            resetTimeout()
        }
        val result = execute(block)
        log.debug("SyncTesting: Finalized timeout for, operation finished ${this::class.java.simpleName}")
        mutex.withLock {
            timeoutJob?.cancel()
            timeoutJob = null
        }
        return result
    }

    /**
     * Only disarms the watchdog, and does so asynchronously on the scope; force is not read here.
     */
    override fun cancel(force: Boolean) {
        scope.launch {
            mutex.withLock {
                timeoutJob?.cancel()
                timeoutJob = null
            }
        }
    }

    /**
     * Restarts the timer only while one is armed, so progress reported before invoke or after
     * execute returns has no effect.
     */
    protected fun reportProgress() {
        scope.launch {
            mutex.withLock {
                timeoutJob?.let {
                    log.debug("SyncTesting: Operation did progress for ${this@SyncOperation2::class.java.simpleName}")
                    it.cancel()
                    resetTimeout()
                }
            }
        }
    }

    private fun resetTimeout() {
        log.debug("SyncTesting: Operation timeout reset for ${this::class.java.simpleName}")
        // Cancels the operation unless progress is reported within the timeout
        timeoutJob = scope.launch {
            delay(timeout)
            log.debug("SyncTesting: Operation has timed out!")
            cancel()
        }
    }

    /**
     * Null whenever no watchdog is armed, which is what reportProgress checks before restarting.
     */
    private var timeoutJob: Job? = null
    private val mutex = Mutex()

    companion object {
        private val log = GarminLogger.forClass(SyncOperation2::class.java)
    }
}
