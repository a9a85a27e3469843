package com.garmin.health;

/**
 * A class for sending data to the peer channel attribute table.
 */
public class AttributeUpdate {


    /**
     * The entity id the attribute update refers to.
     */
    public final int entityId;

    /**
     * The attribute id this attribute update refers to.
     */
    public final int attributeId;

    /**
     * The update flags for the attribute table entry.
     */
    public final int entityUpdateFlags;

    /**
     * The bytes of the string value the attribute should be updated to; empty when no value was given.
     */
    public final byte[] value;

    AttributeUpdate(int entityId, int attributeId, int entityUpdateFlags, String value) {
        this.entityId = entityId;
        this.attributeId = attributeId;
        this.entityUpdateFlags = entityUpdateFlags;
        // A null value becomes an empty array so value is never null; non-null strings are encoded
        // with the platform default charset, so non-ASCII text may encode differently across
        // systems.
        this.value = (value != null) ? value.getBytes() : new byte[0];
    }

}
