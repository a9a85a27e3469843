/*
 * Maps the strain_temp_cal_convergence message, number 249, onto a Message2 with three
 * array-valued fields (temperature, vex and offset) plus single checksum and pad fields. The
 * static block registers the definitions on TYPE once. Each instance wraps either a new registry
 * message for 249 or a given Message2. Each array field has a getter by index, a count and an
 * all-values array, and its setter takes an index.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * The namesake of the message is "strain_temp_cal_convergence".
 */
public class StrainTempCalConvergence extends Message2 {
    /**
     * Field Numbers for <code>StrainTempCalConvergence</code>
     */
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    public static final int TEMPERATURE = 0;
    public static final int VEX = 1;
    public static final int OFFSET = 2;

    /**
     * Message2 definition for {@link StrainTempCalConvergence}
     */
    protected static final Message2 TYPE =
            new Message2("strain_temp_cal_convergence", 249);

    static {
        // temperature and vex are UINT16 and come back as Integer, which holds the full unsigned
        // 16-bit range that Short cannot. offset is SINT16 and comes back as Short.
        TYPE.addField(new FieldDefinition("temperature", 0, 132, 1, 0, "", false, BaseType.UINT16));
        TYPE.addField(new FieldDefinition("vex", 1, 132, 1, 0,
                                          "", false, BaseType.UINT16));
        TYPE.addField(new FieldDefinition("offset", 2, 131, 1, 0,
                                          "", false, BaseType.SINT16));
        TYPE.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
        TYPE.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
    }

    public StrainTempCalConvergence() {
        // Starts from a new message that the registry builds for number 249, the same number TYPE
        // was built with.
        super(MessageRegistry.createMessage(249));

    }

    // The last accessor argument selects a sub-field; MAIN_FIELD addresses the main field.

    public Integer getTemperature(int index) {
        // Value indexes start at 0; getTemperatureCount tells how many are stored.
        return getFieldIntegerValue(TEMPERATURE, index, FieldDefinition.MAIN_FIELD);
    }

    public int getTemperatureCount() {
        return getNumFieldValues(TEMPERATURE, FieldDefinition.MAIN_FIELD);
    }

    public Integer[] getTemperatures() {
        return getFieldIntegerValues(TEMPERATURE, FieldDefinition.MAIN_FIELD);
    }

    public Integer getVex(int index) {
        return getFieldIntegerValue(VEX, index, FieldDefinition.MAIN_FIELD);
    }

    public int getVexCount() {
        return getNumFieldValues(VEX, FieldDefinition.MAIN_FIELD);
    }

    public Integer[] getVexes() {
        return getFieldIntegerValues(VEX, FieldDefinition.MAIN_FIELD);
    }

    public Short getOffset(int index) {
        return getFieldShortValue(OFFSET, index, FieldDefinition.MAIN_FIELD);
    }

    public int getOffsetCount() {
        return getNumFieldValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    public Short[] getOffsets() {
        return getFieldShortValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Each setter writes one value at the given index of the main field, so filling an array takes
     * one call per index.
     */
    public void setTemperature(int index, Integer temperature) {
        setFieldValue(TEMPERATURE, index, temperature, FieldDefinition.MAIN_FIELD);
    }

    public void setVex(int index, Integer vex) {
        setFieldValue(VEX, index, vex, FieldDefinition.MAIN_FIELD);
    }

    public void setOffset(int index, Short offset) {
        setFieldValue(OFFSET, index, offset, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps an already built Message2 instead of asking the registry for message 249.
     */
    public StrainTempCalConvergence(Message2 message) {
        super(message);
    }
}
