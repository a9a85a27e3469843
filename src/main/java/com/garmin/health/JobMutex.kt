package com.garmin.health

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs suspending blocks one at a time under a shared mutex.
 */
class JobMutex {
    private val mutex = Mutex()
    /**
     * Blocks run one at a time in call order of lock acquisition, so a slow block delays every
     * later caller.
     */
    public suspend fun <T> withLock(block: suspend () -> T) =
        mutex.withLock { block() }
}
