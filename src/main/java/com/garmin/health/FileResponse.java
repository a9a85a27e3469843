/*
 * Wraps a single FileResultCode outcome for a file operation, with RESPONSE_MESSAGE_TYPE giving
 * the message type number of the response.
 */
package com.garmin.health;

public class FileResponse
{
    public static final int RESPONSE_MESSAGE_TYPE = 5006;
    private final FileResultCode response;

    public enum FileResultCode {
        Ok(0),
        FileDoesNotExist(1),
        FileCannotBeDeleted(2),
        NotReady(3);

        private byte value;
        /**
         * Each code is narrowed to a byte; the current values 0 to 3 fit unchanged.
         */
        FileResultCode(int value) {
            this.value = (byte)value;
        }

        public byte getCode() {
            return value;
        }
    }

    public FileResponse(FileResultCode response) {
        this.response = response;
    }

    public FileResultCode getResponse() {
        return response;
    }
}
