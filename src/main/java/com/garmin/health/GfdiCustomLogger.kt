/*
 * Forwards every logging call to a wrapped GfdiLogger on a coroutine, so the caller returns at
 * once and never sees the wrapped logger's exceptions. Each method launches its own coroutine in
 * one shared scope and catches any Exception from the delegate inside it. With the multi-threaded
 * default dispatcher, launched calls may run concurrently and out of call order, including flush
 * relative to earlier log calls.
 */
package com.garmin.health

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class is open and the delegate is protected, so subclasses can reach the wrapped logger
 * directly.
 */
open class GfdiCustomLogger(
    protected val logger: GfdiLogger,
    coroutineContext: CoroutineContext = Dispatchers.Default,
) : GfdiLogger {
    /**
     * CoroutineScope adds a Job when the context lacks one, and the name tags every launched
     * coroutine.
     */
    private val scope = CoroutineScope(coroutineContext + CoroutineName("GfdiCustomLogger"))

    override fun logInbound(messageId: Int?, timestamp: Int, payload: ByteArray) {
        scope.launch {
            try {
                logger.logInbound(messageId, timestamp, payload)
            } catch (e: Exception) {
                // Failures of the wrapped logger are ignored
            }
        }
    }

    override fun logInboundStatus(
        messageId: Int?,
        timestamp: Int,
        status: MessageType2,
        payload: ByteArray,
    ) {
        scope.launch {
            try {
                logger.logInboundStatus(messageId, timestamp, status, payload)
            } catch (e: Exception) {
                // Failures of the wrapped logger are ignored
            }
        }
    }

    override fun logOutbound(messageId: Int?, timestamp: Int, payload: ByteArray) {
        scope.launch {
            try {
                logger.logOutbound(messageId, timestamp, payload)
            } catch (e: Exception) {
                // Failures of the wrapped logger are ignored
            }
        }
    }

    override fun logOutboundStatus(
        messageId: Int?,
        timestamp: Int,
        status: MessageType2,
        payload: ByteArray,
    ) {
        scope.launch {
            try {
                logger.logOutboundStatus(messageId, timestamp, status, payload)
            } catch (e: Exception) {
                // Failures of the wrapped logger are ignored
            }
        }
    }

    override fun logError(error: String) {
        scope.launch {
            try {
                logger.logError(error)
            } catch (e: Exception) {
                // Failures of the wrapped logger are ignored
            }
        }
    }

    /**
     * Like the log calls, flush only schedules the delegate's flush and returns before it runs.
     */
    override fun flush() {
        scope.launch {
            try {
                logger.flush()
            } catch (e: Exception) {
                // Failures of the wrapped logger are ignored
            }
        }
    }
}
