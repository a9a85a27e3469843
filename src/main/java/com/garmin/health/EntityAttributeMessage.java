/*
 * Packs an entity ID, an attribute ID and an update-flags byte, followed by a raw payload, into
 * one byte array; each toByteArray call builds a new array.
 */
package com.garmin.health;

public class EntityAttributeMessage {
    private final byte entityID;
    private final byte attributeID;
    private final byte entityUpdateFlags;
    private final byte[] payload;

    public EntityAttributeMessage(byte entityID, byte attributeID, byte entityUpdateFlags, byte[] value) {
        this.entityID = entityID;
        this.attributeID = attributeID;
        this.entityUpdateFlags = entityUpdateFlags;
        this.payload = value;
    }

    public byte[] toByteArray() {
        // Three header bytes come before the payload, so a 4-byte payload gives a 7-byte array.
        final byte[] result = new byte[payload.length + 3];
        result[0] = entityID;
        result[1] = attributeID;
        result[2] = entityUpdateFlags;
        System.arraycopy(payload, 0, result, 3, payload.length);

        return result;
    }
}
