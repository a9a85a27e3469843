/*
 * A transfer handle that can be started, awaited, cancelled and reprioritised. deadline may be
 * null, and await and setPriorityAsync can fail with RequestException3.
 */
package com.garmin.health

import java.util.UUID

/**
 * A file transfer started on the device; its suspend members are what [FileTransferTask]
 * implements.
 */
interface PendingOperation {
    fun cancel()

    val deadline: Long?

    val priority: Int

    val uuid: UUID

    @Throws(RequestException3::class)
    suspend fun await()

    /**
     * The listener takes the processed and the total byte counts.
     */
    fun setCompletionListener(listener: (processed: Long, total: Long) -> Unit)

    @Throws(RequestException3::class)
    suspend fun setPriorityAsync(priority: Int)

    suspend fun start()
}
