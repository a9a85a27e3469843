/*
 * Parses a register-response packet into an immutable value holding status, handle, flags,
 * revision and, for the already-in-use status, a characteristic UUID. The constructor is private,
 * so parse is the only way to build one, and it returns null on malformed or short input instead
 * of throwing. describeStatus turns a status code into a name for toString.
 */
package com.garmin.health;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final public class RegisterResponse extends AppMessage {

    static final byte MESSAGE_TYPE = (byte)0x01;

    public final static int SUCCESS = 0;
    public final static int INVALID_SERVICE_ID = 1;
    public final static int PENDING_AUTH = 2;
    public final static int ALREADY_IN_USE = 3;
    public final static int REJECTED = 4;

    private final static int FLAG_BIT = 1;

    private final int status;
    private final int handle;
    private final UUID characteristic;
    private final int flags;
    private final int revision;

    private RegisterResponse(long appId, int sId, int status, int handle, UUID chUuid, int flags, int revision) {

        super(MESSAGE_TYPE, appId, sId);
        this.status = status;
        this.handle = handle;
        this.characteristic = chUuid;
        this.flags = flags;
        this.revision = revision;
    }

    public UUID getCharacteristic() {

        return  characteristic;
    }

    public int getHandle() {

        return handle;
    }

    public int getRevision() {

        return revision;
    }

    public int getStatus() {

        return status;
    }

    /**
     * Tests bit 0 of flags; a flags byte of 0xFF is read as -1 and still has that bit set.
     */
    public boolean hasFlag() {

        return (flags & FLAG_BIT) != 0;
    }

    @Override
    public String toString() {

        return "RegisterResponse: " + describeStatus(this.getStatus()) + ", flags:" + flags;
    }

    // Static methods

    public static RegisterResponse parse(byte [] data) {

        int status, handle, flags = 0, revision = 0;
        UUID chId = null;

        // 13 bytes is the smallest valid packet: two header bytes, an 8-byte app id, a 2-byte
        // service id and a 1-byte status.
        if (data == null || data.length < 13) {

            return null;
        }

        // The message type identifier must be 0
        if (data[0] != 0) {

            return null;
        }

        // The message type byte must be 1
        if (data[1] != RegisterResponse.MESSAGE_TYPE) {

            return null;
        }

        try {

            // Wrapping from offset 2 puts the position at the app id and the limit at the array's
            // end, so the remaining-byte checks below see the true length.
            ByteBuffer bb = ByteBuffer.wrap(data, 2, data.length - 2);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            long appId = bb.getLong();
            int sId = bb.getShort() & 0xFFFF;
            // Read as a signed byte, so a raw 0xFF becomes -1 and describeStatus reports Unknown
            // Status: -1.
            status = bb.get();

            // Only SUCCESS carries a handle, optionally followed by a flags byte and a revision
            // byte, each read only while bytes remain and otherwise left at 0.
            if (status == RegisterResponse.SUCCESS) {

                // A SUCCESS packet needs at least 14 bytes for this handle; a 13-byte one
                // underflows here and parse returns null.
                handle = bb.get() & 0xFF;

                // The following bytes are optional

                // Flags
                if (bb.position() < bb.limit())
                    flags = bb.get();

                // Revision
                if (bb.position() < bb.limit())
                    revision = bb.get();
            }
            else {

                // Failures carry no handle, and only ALREADY_IN_USE adds a characteristic UUID;
                // every other status leaves it null.
                handle = 0;

                // If the status is 'already in use', the UUID of the
                // characteristic follows.
                if (status == RegisterResponse.ALREADY_IN_USE) {

                    int chN = bb.getShort() & 0xFFFF;

                    // The 16-bit number fills the first four hex digits of a fixed UUID template;
                    // bytes 0x34 0x12 give 0x1234 and so 6A4E1234-667B-11E3-949A-0800200C9A66.
                    String s = String.format(Locale.US, "6A4E%04X-667B-11E3-949A-0800200C9A66", chN);

                    chId = UUID.fromString(s);
                }
            }

            return new RegisterResponse(appId, sId, status, handle, chId, flags, revision);
        }
        catch(BufferUnderflowException e) {

            Logger logger = LoggerFactory.getLogger("ML#RegisterResponse");
            logger.error("Failed to parse RegisterResponse. Not enough data");
            return null;
        }

    }

    public static String describeStatus(int status) {

        String s;

        switch (status) {

            case RegisterResponse.SUCCESS: s = "SUCCESS"; break;
            case RegisterResponse.INVALID_SERVICE_ID: s = "INVALID_SERVICE_ID"; break;
            case RegisterResponse.PENDING_AUTH: s = "PENDING_AUTH"; break;
            case RegisterResponse.ALREADY_IN_USE: s = "ALREADY_IN_USE"; break;
            case RegisterResponse.REJECTED: s = "REJECTED"; break;
            default: s = "Unknown Status: " + status;
        }

        return s;
    }
}
