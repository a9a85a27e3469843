package com.garmin.health;

/**
 *  Callback for data written to a {@link MessageType2} of a custom characteristic.
 **/
public interface DataCallback2 extends ByteChunkCallback {
    /**
     * Invoked when a message type was written to by a remote.
     * Override this method to provide custom behavior.
     *
     * @param characteristicId the characteristic that was written to
     * @param messageType the message type that was written to
     * @param value the payload of the message type
     */
    void onData(int characteristicId, MessageType2 messageType, byte[] value);
    
}
