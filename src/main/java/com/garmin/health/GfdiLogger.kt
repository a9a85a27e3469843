/*
 * Implementations receive each message with a nullable id, an int timestamp and the raw payload.
 * The Status variants add a MessageType2 status, and logError takes text only.
 */
package com.garmin.health

/**
 * Observer of a GFDI connection's traffic: each request and response read from or written to the
 * device, reader errors, and the end of the connection.
 */
interface GfdiLogger {
    fun logInbound(messageId: Int?, timestamp: Int, payload: ByteArray)

    fun logInboundStatus(messageId: Int?, timestamp: Int, status: MessageType2, payload: ByteArray)

    fun logOutbound(messageId: Int?, timestamp: Int, payload: ByteArray)

    fun logOutboundStatus(messageId: Int?, timestamp: Int, status: MessageType2, payload: ByteArray)

    fun logError(error: String)

    fun flush()
}
