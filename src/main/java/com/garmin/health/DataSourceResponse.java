/*
 * Wraps a response payload and reads its status from the first byte. toString names the status
 * through ResponseCode and prints null for a byte with no code.
 */
package com.garmin.health;

import java.util.Locale;

/**
 * The device's response to a GNCS data source message. Its first byte is the status, with the
 * codes of the GFDI file data response.
 */
public class DataSourceResponse {

    /**
     * Status of a data source chunk, by the device's status byte.
     */
    public enum ResponseCode {
        TRANSFER_SUCCESSFUL(0),
        RESEND_LAST_DATA_PACKET(1),
        ABORT_REQUEST(2),
        ERROR_CRC_MISMATCH(3),
        ERROR_DATA_OFFSET_MISMATCH(4);

        private final int value;

        ResponseCode(final int value) {
            this.value = value;
        }

        /**
         * Returns null for a status byte with no code.
         */
        public static ResponseCode fromValue(final int value) {
            for (ResponseCode code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return null;
        }
    }

    /**
     * Held as given, not copied; only byte 0 is read.
     */
    private final byte[] payload;

    public DataSourceResponse(final byte[] payload) {
        // An empty payload has no status byte; a null payload throws NullPointerException here.
        if (payload.length < 1) {
            throw new IllegalArgumentException("Data source response is empty");
        }
        this.payload = payload;
    }

    public int getCode() {
        // Masked so bytes above 0x7F read as 128 to 255 instead of negative numbers.
        return payload[0] & 0xFF;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "[data source response] msg id: %d, status: %d (%s)",
                GncsDataSource.GNCS_MESSAGE_ID, getCode(), ResponseCode.fromValue(getCode()));
    }
}
