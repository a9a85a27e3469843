/*
 * Declares sending a protobuf smart message to the peered device in the form Java sees for a
 * Kotlin suspend function: a completion continuation plus an Object return.
 */
package com.garmin.health;

import com.garmin.proto.generated.GDISmartProto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SmartMessageSender {
    /**
     * Send an outbound message to the peered device
     *
     * @param message the smart message to send
     * @throws ProtobufException if an error occurs during sending
     */
    Object sendSmartMessage(GDISmartProto.Smart message, Continuation<? super Unit> completionCallback)
            throws ProtobufException;
}
