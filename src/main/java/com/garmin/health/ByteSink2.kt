/*
 * The one-argument write sends the response with an empty payload.
 */
package com.garmin.health

interface ByteSink2 {
    suspend fun write(response: MessageType2) {
        write(response, ByteArray(0))
    }

    suspend fun write(response: MessageType2, data: ByteArray)
}
