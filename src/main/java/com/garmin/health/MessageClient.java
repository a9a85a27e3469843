package com.garmin.health;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import com.google.protobuf.MessageLite;

/**
 * Sends protobuf requests to a device. The Continuation overloads are suspending forms. The Async
 * overloads complete the given SettableFuture with a response of type T.
 */
public interface MessageClient {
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
    <T extends MessageLite> Object sendRequest(String destId, Long device, MessageLite.Builder requestBuilder,
                                               long timeout, TimeUnit unit,
                                               Continuation<? super T> continuation);

    /**
     * Sends a protobuf request to the supplied destination Id.
     *
     * @param destId    Destination ID to send to
     * @param device    Device ID
     * @param requestBuilder Request
     * @param <T>       Response type T
     */
    <T extends MessageLite> Object sendRequest(String destId, Long device, MessageLite.Builder requestBuilder,
                                               Continuation<? super T> continuation);

    <T extends MessageLite> void sendRequestAsync(String destId, Long device, MessageLite.Builder requestBuilder,
                                               SettableFuture<T> response,
                                               long timeout, TimeUnit unit);

    <T extends MessageLite> void sendRequestAsync(String destId, Long device, MessageLite.Builder requestBuilder,
            SettableFuture<T> response);
}
