package com.garmin.health;

import java.io.IOException;

import kotlin.coroutines.Continuation;

public interface MessageChannel {

    int getStatus();

    /**
     * Uses the Kotlin suspend convention: it returns the reply bytes, or a suspension marker when
     * the result comes later through the continuation.
     */
    Object exchange(int code, byte[] payload, Continuation<? super byte[]> continuation) throws IOException, RequestException;

    /**
     * Registers handlerContract for messages that carry this code.
     */
    void setHandler(int code, ByteChunkCallback handlerContract);
}
