/*
 * Wraps a decoded message in accessors for the capability bit fields. The shared PROFILE is built
 * once, when the class loads, and declares the fields whose numbers the constants below give. Each
 * getter reads value 0 of a field's main value, while extendedFlags reads the byte at the caller's
 * index.
 */
package com.garmin.health;

/**
 * CapabilitiesMessage FIT message: the capabilities a device reports over its FIT channel, as bit
 * flags: its features, its flags, its extended capabilities (one byte each) and its product's
 * capabilities.
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its fields are numbered in the order below.
 */
public class CapabilitiesMessage extends Message2 {

    /**
     * These numbers both build PROFILE and look values up in a decoded message, so the two uses
     * must stay in step.
     */
    public static final int FEATURE_BITS = 0;

    public static final int FLAG_BITS = 1;

    public static final int EXTENDED_FLAGS = 2;

    public static final int PRODUCT_FLAGS = 3;

    /**
     * Filled in by the static block before any accessor can run, so the four fields are always
     * declared.
     */
    protected static final Message2 PROFILE =
        new Message2("capabilities", ManufacturerRange.MFG_RANGE_MIN + 9);

    static {
        PROFILE.addField(new FieldDefinition("feature_bits", FEATURE_BITS, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        PROFILE.addField(new FieldDefinition("flag_bits", FLAG_BITS, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        PROFILE.addField(new FieldDefinition("extended_flags", EXTENDED_FLAGS, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        PROFILE.addField(new FieldDefinition("product_flags", PRODUCT_FLAGS, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
    }

    public CapabilitiesMessage(Message2 message) {
        super(message);
    }

    public Long getFeatureBits() {
        return getFieldLongValue(FEATURE_BITS, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getFlagBits() {
        return getFieldLongValue(FLAG_BITS, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Unlike the other getters it takes the value index, since this field is read as a run of
     * bytes.
     */
    public Short extendedFlags(int index) {
        return getFieldShortValue(EXTENDED_FLAGS, index, FieldDefinition.MAIN_FIELD);
    }

    public Long getProductFlags() {
        return getFieldLongValue(PRODUCT_FLAGS, 0, FieldDefinition.MAIN_FIELD);
    }
}
