package com.garmin.health;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * App status reply: a fixed 13-byte frame carrying the destination id and a one-byte status.
 */
public class AppStatusResponse extends AppMessage {
    public static final byte MESSAGE_TYPE = 0x06;

    public static final int STATUS_SUCCESS = 0x00;
    public static final int STATUS_FAILURE = 0x01;

    private final int status;

    private AppStatusResponse(long appUuid, int status) {
        super(MESSAGE_TYPE, appUuid, 0);
        this.status = status;
    }

    /**
     * @return App status.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Tries to parse bytes as AppStatusResponse.
     *
     * @param bytes Input packet.
     * @return AppStatusResponse if parsed successfully; otherwise, null.
     */
    static AppStatusResponse parse(byte[] bytes) {
        // 1 byte protocol id
        // 1 byte message type
        // 8 bytes destination GCID
        // 2 bytes length
        // 1 byte success/failure
        if (bytes == null || bytes.length < 13) {
            // Short or null input gives null, never an exception.
            return null;
        }

        int offset = 0;

        // The byte is read signed, so only an exact 0 is accepted.
        int protocolId = bytes[offset++];
        if (protocolId != 0) {
            return null;
        }

        // Compared signed; this works because MESSAGE_TYPE is a positive byte.
        int messageType = bytes[offset++];
        if (messageType != MESSAGE_TYPE) {
            return null;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, offset, bytes.length - offset);
        // Multi-byte fields are little-endian; the default big-endian order would misread the id.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        long destGcid = byteBuffer.getLong();

        // length, not used
        byteBuffer.getShort();

        // Read signed, so a wire byte 0xFF becomes -1, not 255.
        int status = byteBuffer.get();

        // The destination id is passed in as the app UUID.
        return new AppStatusResponse(destGcid, status);
    }
}
