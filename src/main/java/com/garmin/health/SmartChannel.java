package com.garmin.health;

import com.garmin.proto.generated.GDISmartProto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 *  Interface class for Smart messages
 */
public interface SmartChannel {
    /**
     * Send a message and return the reply
     */
    public Object sendRequest(GDISmartProto.Smart request, Continuation<? super GDISmartProto.Smart> Continuation) throws ProtobufException;

    /**
     * Send a message without expecting a reply
     */
    public Object sendMessage(GDISmartProto.Smart request, Continuation<? super Unit> Continuation) throws ProtobufException;

    /**
     * Set the listener for receiving callback
     */
    public void setListener(SmartMessageHandler delegate);
}
