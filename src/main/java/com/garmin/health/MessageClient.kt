/*
 * Sends a request built from a MessageLite.Builder to a destination id and device, and yields a
 * response of the caller's type T. Each style has one overload with an explicit timeout and unit
 * and one without.
 */
package com.garmin.health

import com.google.common.util.concurrent.SettableFuture

import java.util.concurrent.TimeUnit

import com.google.protobuf.MessageLite

/**
 * Sends protobuf requests to a device. The suspend overloads wait for the response. The Async
 * overloads complete the given SettableFuture with a response of type T.
 */
interface MessageClient {
    /**
     * Sends a protobuf request to the supplied destination Id.
     *
     * @param destId    Destination ID to send to
     * @param device    Device ID
     * @param requestBuilder Request
     * @param timeout   Timeout
     * @param unit      TimeUnit
     * @param <T>       Response type T
     */
    suspend fun <T : MessageLite> sendRequest(destId: String?, device: Long?, requestBuilder: MessageLite.Builder?,
                                              timeout: Long, unit: TimeUnit): T

    /**
     * Sends a protobuf request to the supplied destination Id.
     *
     * @param destId    Destination ID to send to
     * @param device    Device ID
     * @param requestBuilder Request
     * @param <T>       Response type T
     */
    suspend fun <T : MessageLite> sendRequest(destId: String?, device: Long?, requestBuilder: MessageLite.Builder?): T

    /**
     * Unlike the suspend overloads, destId must be non-null here, and the response goes into the
     * given future instead of being returned.
     */
    fun <T : MessageLite> sendRequestAsync(destId: String, device: Long?, requestBuilder: MessageLite.Builder?,
                                           response: SettableFuture<T>,
                                           timeout: Long, unit: TimeUnit)

    fun <T : MessageLite> sendRequestAsync(destId: String, device: Long?, requestBuilder: MessageLite.Builder?,
                                           response: SettableFuture<T>)
}
