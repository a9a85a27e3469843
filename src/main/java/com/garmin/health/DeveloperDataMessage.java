/*
 * A typed view over a decoded Message2. Its getters read the fields numbered DATA and DURATION,
 * which the static PROFILE declares with byte and uint32 base types.
 */
package com.garmin.health;

/**
 * DeveloperDataMessage FIT message: the developer data that developer fields belong to, with the
 * application's id bytes and its version.
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its fields are numbered in the order below.
 */
public class DeveloperDataMessage extends Message2 {

    public static final int DATA = 0;

    public static final int DURATION = 1;

    /**
     * The global number is fixed at 12 above MFG_RANGE_MIN.
     */
    protected static final Message2 PROFILE =
        new Message2("developer_data", ManufacturerRange.MFG_RANGE_MIN + 12);

    static {
        PROFILE.addField(new FieldDefinition("data", DATA, 13, 1.0, 0.0, "", false, BaseType.BYTE));
        PROFILE.addField(new FieldDefinition("duration", DURATION, 134, 1.0, 0.0, "", false, BaseType.UINT32));
    }

    public DeveloperDataMessage(Message2 message) {
        super(message);
    }

    /**
     * The application's id bytes.
     */
    public Byte[] getData() {
        // Returns every byte value of the main field as boxed Byte elements.
        return getFieldByteValues(DATA, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The application's version.
     */
    public Long getDuration() {
        // Reads index 0 of the main field as a Long.
        return getFieldLongValue(DURATION, 0, FieldDefinition.MAIN_FIELD);
    }
}
