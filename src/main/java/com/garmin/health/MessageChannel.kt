/*
 * Exchanges byte payloads keyed by an integer message code: exchange suspends until it returns the
 * reply bytes, and setHandler routes incoming messages of a code to a callback.
 */
package com.garmin.health

import java.io.IOException

interface MessageChannel {

    val status: Int

    /**
     * Sends the payload under the given message code and returns the reply bytes.
     */
    @Throws(IOException::class, RequestException::class)
    suspend fun exchange(code: Int, payload: ByteArray): ByteArray

    /**
     * Registers handlerContract for messages that carry this code.
     */
    fun setHandler(code: Int, handlerContract: ByteChunkCallback)
}
