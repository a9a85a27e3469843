/*
 * Gives typed access to message number 78, which holds a repeated time field plus checksum and
 * pad. Time values are Floats addressed by a caller-supplied index, with count and array getters,
 * while checksum and pad always use index 0. The no-argument constructor starts from
 * MessageRegistry's message for 78; the other wraps an existing Message2.
 */
package com.garmin.health;

public class HrvMessage extends Message2 {

    public static final int TIME_NUM = 0;
    public static final int CHECKSUM_NUM = 252;
    public static final int PAD_NUM = 251;

    protected static final Message2 HRV_DEFINITION = new Message2("hrv", 78);

    static {
        // Time is the only entry here with a unit string, "s", and the only one whose accessors
        // take an index.
        HRV_DEFINITION.addField(new FieldDefinition(
                "time",
                TIME_NUM,
                132,
                1000.0,
                0.0,
                "s",
                false,
                BaseType.UINT16
        ));
        HRV_DEFINITION.addField(new FieldDefinition(
                "checksum",
                CHECKSUM_NUM,
                2,
                1.0,
                0.0,
                "",
                false,
                BaseType.CHECKSUM
        ));
        HRV_DEFINITION.addField(new FieldDefinition(
                "pad",
                PAD_NUM,
                13,
                1.0,
                0.0,
                "",
                false,
                BaseType.BYTE
        ));
    }

    /**
     * Constructs a {@code HrvMessage}
     */
    public HrvMessage() {
        // Built from the registry's message for 78, the same number HRV_DEFINITION uses.
        super(
                MessageRegistry.createMessage(
                        78
                )
        );
    }

    /**
     * Constructs a populated {@code HrvMessage}
     */
    public HrvMessage(Message2 message) {
        super(message);
    }


    /**
     * Writes one Float at fieldIndex of field 0; getTimeCount and getTimes report what has been
     * stored across indices.
     */
    public void setTime(int fieldIndex, Float time) {
        setFieldValue(
                TIME_NUM,
                fieldIndex,
                time,
                FieldDefinition.MAIN_FIELD
        );
    }

    public void setChecksum(Short checksum) {
        setFieldValue(
                CHECKSUM_NUM,
                0,
                checksum,
                FieldDefinition.MAIN_FIELD
        );
    }

    public Short getChecksum() {
        return getFieldShortValue(
                CHECKSUM_NUM,
                0,
                FieldDefinition.MAIN_FIELD
        );
    }

    /**
     * The number of time values, useful as the bound when calling getTime.
     */
    public int getTimeCount() {
        return getNumFieldValues(
                TIME_NUM,
                FieldDefinition.MAIN_FIELD
        );
    }

    public Byte getPad() {
        return getFieldByteValue(
                PAD_NUM,
                0,
                FieldDefinition.MAIN_FIELD
        );
    }

    /**
     * Returns every time value in one array, the bulk counterpart of getTime.
     */
    public Float[] getTimes() {
        return getFieldFloatValues(
                TIME_NUM,
                FieldDefinition.MAIN_FIELD
        );
    }

    public Float getTime(int fieldIndex) {
        return getFieldFloatValue(
                TIME_NUM,
                fieldIndex,
                FieldDefinition.MAIN_FIELD
        );
    }

    public void setPad(Byte pad) {
        setFieldValue(
                PAD_NUM,
                0,
                pad,
                FieldDefinition.MAIN_FIELD
        );
    }
}
