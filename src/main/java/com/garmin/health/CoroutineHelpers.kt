/*
 * launchSupervised starts a new coroutine that runs the block inside supervisorScope, so failing
 * children do not cancel each other. sendResponse uses it to write a status and payload without
 * making the caller wait.
 */
package com.garmin.health

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.slf4j.LoggerFactory

internal fun CoroutineScope.launchSupervised(block: suspend CoroutineScope.() -> Unit) {
    this.launch { supervisorScope { block() } }
}

internal fun ByteSink2.sendResponse(
    coroutineScope: CoroutineScope,
    status: MessageType2,
    payload: ByteArray = ByteArray(0)
) {
    coroutineScope.launchSupervised {
        try {
            // Only IOException is caught and logged here.
            this@sendResponse.write(status, payload)
        } catch (e: IOException) {
            LoggerFactory.getLogger(GfdiTag.buildTag("ByteSink2", this, null)).warn("Failed to send response")
        }
    }
}
