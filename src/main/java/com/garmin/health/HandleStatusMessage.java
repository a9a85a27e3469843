package com.garmin.health;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A message reporting the status of an application handle.
 */
public final class HandleStatusMessage extends AppMessage {

    /**
     * Message type assigned to this specific subclass of {@link AppMessage}
     */
    public static final byte HANDLE_STATUS_TYPE = 3;

    /**
     * Status: success
     */
    public static final int STATUS_SUCCESS = 0;

    /**
     * Status: the handle is invalid
     */
    public static final int STATUS_INVALID_HANDLE = 1;

    /**
     * Status: no connection
     */
    public static final int STATUS_NO_CONNECTION = 2;

    /**
     * Unsigned 0–255, read from a single byte.
     */
    private final int handle;
    /**
     * A signed byte, so values from 0x80 upward come out negative.
     */
    private final int status;

    private HandleStatusMessage(long uuid, int appId, int handle, int status) {
        super(HANDLE_STATUS_TYPE, uuid, appId);
        this.handle = handle;
        this.status = status;
    }

    /**
     * The handle value that was returned from this status message
     *
     * @return The handle whose status is being reported
     */
    public int getHandle() {
        return handle;
    }

    /**
     * The status given by this message
     *
     * @return The status of the handle
     */
    public int getStatus() {
        return status;
    }

    /**
     * Attempts to construct a HandleStatusMessage from the specified byte array. If the byte array
     * does not fit the definition of a valid HandleStatusMessage, the method will return null
     * instead of throwing an exception
     *
     * @param data The byte array to parse
     * @return The corresponding HandleStatusMessage constructed from the byte array
     */
    static HandleStatusMessage parse(byte[] data) {
        if (data == null || data.length < 14) {
            return null;
        }

        if (data[0] != 0) {
            return null;
        }

        if (data[1] != HANDLE_STATUS_TYPE) {
            return null;
        }

        try {
            // The buffer starts reading at offset 2, after the two header bytes checked above.
            ByteBuffer buf = ByteBuffer.wrap(data, 2, data.length - 2);
            buf.order(ByteOrder.LITTLE_ENDIAN);

            long uuid = buf.getLong();
            int appId = buf.getShort() & 0xFFFF;
            int handle = buf.get() & 0xFF;
            int status = buf.get();

            return new HandleStatusMessage(uuid, appId, handle, status);
        } catch (BufferUnderflowException e) {
            return null;
        }
    }

    /**
     * Creates a string representation of the status used to open a handle
     *
     * @param status The status
     * @return A string representation of that status
     */
    public static String statusToString(int status) {
        switch (status) {
            case STATUS_SUCCESS:
                return "SUCCESS";
            case STATUS_INVALID_HANDLE:
                return "INVALID_HANDLE";
            case STATUS_NO_CONNECTION:
                return "NO_CONNECTION";
            default:
                return "Unknown status: " + status;
        }
    }
}
