/*
 * Parses a raw byte array into an AppMessage that reports a failed command, holding the app UUID,
 * service id and failed command byte. parse checks the length and two leading header bytes, then
 * reads the remaining fields little-endian, and returns null for any input that does not match.
 */
package com.garmin.health;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Response reporting a failed command.
 */
class FailedCommandResponse extends AppMessage {
    public static final byte RESPONSE_MARKER = (byte) 0xFF;
    
    private final int failedCommand;


    private FailedCommandResponse(long appUuid, int serviceId, int failedCommand) {
        super(RESPONSE_MARKER, appUuid, serviceId);
        
        this.failedCommand = failedCommand;
    }


    static FailedCommandResponse parse(byte[] message) {
        // The minimum of 13 bytes covers two header bytes, an 8-byte UUID, a 2-byte service id and
        // one command byte.
        if (message == null || message.length < 2 + 8 + 2 + 1) {
            return null;
        }
        
        if (message[0] != 0) {
            return null;
        }
        
        if (message[1] != RESPONSE_MARKER) {
            return null;
        }

        try {
            // The buffer starts at offset 2, so getLong reads bytes 2 to 9 and the service id
            // reads bytes 10 and 11.
            ByteBuffer buffer = ByteBuffer.wrap(message, 2, message.length - 2);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
    
            long appUuid = buffer.getLong();
            // Masking keeps the unsigned range 0 to 65535 instead of a negative short.
            int serviceId = buffer.getShort() & 0xFFFF;
            byte failedCommand = buffer.get();
    
            return new FailedCommandResponse(appUuid, serviceId, failedCommand);
            
        } catch (BufferUnderflowException ex) {
            return null;
        }
    }


    public int getFailedCommand() {
        return failedCommand;
    }
}
