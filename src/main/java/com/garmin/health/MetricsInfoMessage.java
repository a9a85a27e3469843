/*
 * Typed wrapper for message number 241 that stores timestamps, a paused flag, checksum and pad. A
 * static TYPE template lists its field definitions, and each accessor forwards to the generic
 * Message2 field methods by field number, converting GarminTime2 and DisplayMode values to and
 * from raw numbers.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class MetricsInfoMessage extends Message2 {

    public static final int TIMESTAMP = 253;
    public static final int LOCAL_TIMESTAMP = 0;
    public static final int TRAINING_PAUSED = 1;
    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    /**
     * Its number 241 is the same one the no-argument constructor passes to MessageRegistry.
     */
    protected static final Message2 TYPE = new Message2("metrics_info", 241);

    static {
        // Field numbers come from the constants above, so renumbering a constant changes both the
        // definition and every accessor that uses it.
        TYPE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
        TYPE.addField(new FieldDefinition("local_timestamp", LOCAL_TIMESTAMP, 134, 1d, 0d, "s", false, BaseType.LOCAL_DATE_TIME));
        TYPE.addField(new FieldDefinition("training_paused", TRAINING_PAUSED, 0, 1d, 0d, "", false, BaseType.BOOL));
        TYPE.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1d, 0d, "", false, BaseType.CHECKSUM));
        TYPE.addField(new FieldDefinition("pad", PAD, 13, 1d, 0d, "", false, BaseType.BYTE));
    }

    public MetricsInfoMessage() {
        // Obtains the base message from MessageRegistry by number 241 rather than from TYPE
        // directly.
        super(MessageRegistry.createMessage(241));
    }

    public MetricsInfoMessage(Message2 msg) {
        // Passes an existing Message2 to the superclass constructor; no number check happens in
        // this class.
        super(msg);
    }

    /**
     * Set timestamp.
     *
     * @param timestamp
     */
    public void setTimestamp(GarminTime2 timestamp) {
        // Index 0 with sub-field MAIN_FIELD addresses the main field rather than a sub-field. The same
        // pattern is used in every accessor below.
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set local_timestamp.
     *
     * @param localTimestamp
     */
    public void setLocalTimestamp(Long localTimestamp) {
        setFieldValue(LOCAL_TIMESTAMP, 0, localTimestamp, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set training_paused.
     *
     * @param trainingPaused
     */
    public void setTrainingPaused(DisplayMode trainingPaused) {
        // Stores the enum's short value; a null argument throws NullPointerException when value is
        // read.
        setFieldValue(TRAINING_PAUSED, 0, trainingPaused.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum.
     *
     * @param checksum
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad.
     *
     * @param pad
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get timestamp.
     *
     * @return timestamp
     */
    public GarminTime2 getTimestamp() {
        // Reads the raw seconds as a Long and converts them through timestampToDateTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Get checksum.
     *
     * @return checksum
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get local_timestamp.
     *
     * @return local_timestamp
     */
    public Long getLocalTimestamp() {
        return getFieldLongValue(LOCAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad.
     *
     * @return pad
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get training_paused.
     *
     * @return training_paused
     */
    public DisplayMode getTrainingPaused() {
        // A null raw value is returned as null rather than being passed to DisplayMode.fromValue.
        Short enumValue = getFieldShortValue(TRAINING_PAUSED, 0, FieldDefinition.MAIN_FIELD);
        if (enumValue == null) {
            return null;
        }
        return DisplayMode.fromValue(enumValue);
    }

}
