package com.garmin.health;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions seen from Java. Each method takes the Continuation last and returns
 * either its result or the coroutine suspension marker.
 */
public interface MessageSender {

    Object sendRequest(final DeviceInfo deviceInfo,
            final FileKey data, OperationException completion, Continuation<? super Unit> continuation);

    Object isSupported(final DeviceInfo deviceInfo, final UUID uuid,
            Continuation<? super Boolean> continuation);
}
