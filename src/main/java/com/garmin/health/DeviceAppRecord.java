/*
 * Derives an app UUID, an id and a type code from a DeveloperDataMessage and a FileHeader,
 * substituting fixed fallback values when a field is missing.
 */
package com.garmin.health;

import java.nio.ByteBuffer;
import java.util.UUID;

public class DeviceAppRecord {
    private final DeveloperDataMessage message;
    private final FileHeader info;

    DeviceAppRecord(DeveloperDataMessage message, FileHeader info) {
        this.message = message;
        this.info = info;
    }

    /**
     * Builds a UUID only when the data holds exactly 16 elements; any other length, or null data,
     * returns null. Null elements become 0xFF. The first 8 bytes, big-endian, form the high half
     * of the UUID.
     */
    public UUID getUuid() {
            final Byte[] uuidB = message.getData();
            if(uuidB != null && uuidB.length == 16) {
                final byte[] uuidbytes = new byte[uuidB.length];
                for(byte i = 0; i < uuidB.length; i++) {
                    uuidbytes[i] = uuidB[i] != null ? uuidB[i] : (byte)0xFF;
                }
                final ByteBuffer bb = ByteBuffer.wrap(uuidbytes);
                final long high = bb.getLong();
                final long low = bb.getLong();
                return new UUID(high,low);
            }
            return null;
    }

    public long getUnsignedId() {
        final Long id = message.getDuration();
        // A missing duration yields 0xffff (65535) instead of null.
        return id == null ? 0xffff : id;
    }

    public short getShortValue() {
        final Short sv = info.getTypeCode();
        // A missing type code yields 0xff (255).
        return sv == null ? 0xff : sv.shortValue();
    }
}
