/*
 * Typed wrapper over a generic Message2 for message number 90, named spindle_enter_cal_mode. A
 * static definition lists its seven fields with field numbers, scales, units and base types. Each
 * setter and getter reads or writes one field by number, at index 0 of the main field, through
 * Message2. One constructor starts from the registry's message for number 90, and the other wraps
 * an existing Message2.
 */
package com.garmin.health;

/**
 * SpindleCalModeMesg message
 */
public class SpindleCalModeMesg extends Message2 {

    /**
     * Field numbers for each field type
     */
    public static final int TIMESTAMP = 253;
    /**
     * These field numbers are the keys passed to setFieldValue and the getters; timestamp,
     * checksum and pad use 253, 252 and 251, while the others run from 0 to 3.
     */
    public static final int FRACTIONAL_TIMESTAMP = 0;
    public static final int HANDEDNESS = 1;
    public static final int FLASH_KEY = 2;
    public static final int G_RANGE = 3;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;


    protected static final Message2 definition = new Message2("spindle_enter_cal_mode", 90);

    static {
        definition.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0, "s", false, BaseType.DATE_TIME));
        // The 32768.0 scale lets the UINT16 field hold fractions of a second; under the FIT
        // divide-by-scale rule, a raw 16384 reads as 0.5 s.
        definition.addField(new FieldDefinition("fractional_timestamp", FRACTIONAL_TIMESTAMP, 132, 32768.0, 0, "s", false, BaseType.UINT16));
        definition.addField(new FieldDefinition("handedness", HANDEDNESS, 0, 1.0, 0, "", false, BaseType.SIDE));
        definition.addField(new FieldDefinition("flash_key", FLASH_KEY, 2, 1.0, 0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition("g_range", G_RANGE, 2, 1.0, 0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0, "", false, BaseType.BYTE));
    }

    /**
     * Constructor
     */
    public SpindleCalModeMesg() {
        // Starts from MessageRegistry's message for number 90, the same number given to the static
        // definition.
        super(MessageRegistry.createMessage(90));
    }

    /**
     * Constructor
     */
    public SpindleCalModeMesg(Message2 message) {
        super(message);
    }

    /**
     * Set timestamp field
     */
    public void setTimestamp(GarminTime2 timestamp) {
        // Only getSeconds() is stored, and a null argument throws NullPointerException before the
        // field is touched.
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set fractional_timestamp field
     */
    public void setFractionalTimestamp(Float fractionalTimestamp) {
        setFieldValue(FRACTIONAL_TIMESTAMP, 0, fractionalTimestamp, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set handedness field
     */
    public void setHandedness(Side handedness) {
        // Handedness is stored as the Side's code, and a null Side throws NullPointerException.
        setFieldValue(HANDEDNESS, 0, handedness.code, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set flash_key field
     */
    public void setFlashKey(Short flashKey) {
        setFieldValue(FLASH_KEY, 0, flashKey, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set g_range field
     */
    public void setGRange(Short gRange) {
        setFieldValue(G_RANGE, 0, gRange, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum field
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad field
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get timestamp field
     */
    public GarminTime2 getTimestamp() {
        Long value = getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
        // The stored seconds, which can be null when the field is absent, are turned back into a
        // time by the inherited timestampToDateTime.
        return timestampToDateTime(value);
    }

    /**
     * Get fractional_timestamp field
     */
    public Float getFractionalTimestamp() {
        return getFieldFloatValue(FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get handedness field
     */
    public Side getHandedness() {
        Short value = getFieldShortValue(HANDEDNESS, 0, FieldDefinition.MAIN_FIELD);
        // A missing handedness field returns null without calling Side.fromCode.
        return (null == value) ? null : Side.fromCode(value);
    }

    /**
     * Get flash_key field
     */
    public Short getFlashKey() {
        return getFieldShortValue(FLASH_KEY, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get g_range field
     */
    public Short getGRange() {
        return getFieldShortValue(G_RANGE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum field
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad field
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }


}
