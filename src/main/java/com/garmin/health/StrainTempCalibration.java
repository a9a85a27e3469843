package com.garmin.health;

/**
 * Strain Temperature Calibration Message
 *
 */
public class StrainTempCalibration extends Message2 {

    /**
    * Field Values
    */

    /**
    * @see FieldDefinition
    */
    public static final int OFFSET = 0;

    /**
    * @see FieldDefinition
    */
    public static final int BIN_FILLED = 1;

    /**
    * @see FieldDefinition
    */
    public static final int CHECKSUM = 252;

    /**
    * @see FieldDefinition
    */
    public static final int PAD = 251;

    /** Creates this message from an existing message. */
    public StrainTempCalibration(Message2 message) {
        super(message);
    }

    public StrainTempCalibration() {
        // Builds an empty message from registry entry 248, which is the number PROFILE uses.
        super(MessageRegistry.createMessage(248));
    }

    protected static final Message2 PROFILE;

    static {
        PROFILE = new Message2("strain_temp_cal_offset", 248);
        // The offset field is an array of signed 16-bit values with scale 1 and offset 0, so each
        // stored value is reported unchanged.
        PROFILE.addField(new FieldDefinition("offset", 0, 131, (double) 1.0, (double) 0.0, "", false, BaseType.SINT16));
        // bin_filled is a single value formatted as TEMP_CAL_BIN_STATUS, not as a plain number.
        PROFILE.addField(new FieldDefinition("bin_filled", 1, 2, (double) 1.0, (double) 0.0, "", false, BaseType.TEMP_CAL_BIN_STATUS));
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, (double) 1.0, (double) 0.0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("pad", 251, 13, (double) 1.0, (double) 0.0, "", false, BaseType.BYTE));
    }

    /**
    * Sets n element of array offset.
    *
    * @param index The array item to set
    * @param offset The field value to set
    */
    public void setOffset(int index, Short offset) {
        // The index selects which offset element is written. The other setters always write to
        // index 0.
        setFieldValue(OFFSET, index, offset, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Sets bin_filled.
    *
    * @param binFilled The field value to set
    */
    public void setBinFilled(Short binFilled) {
        setFieldValue(BIN_FILLED, 0, binFilled, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Sets pad.
    *
    * @param pad The field value to set
    */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Sets checksum.
    *
    * @param checksum The field value to set
    */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets the number of elements in the offset array.
    *
    * @return number of elements as int
    */
    public int getOffsetCount() {
        // The element count gives the valid index range for getOffset.
        return getNumFieldValues(0, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets the offset array.
    *
    * @return field as Short[]
    */
    public Short[] getOffsetArray() {
        return getFieldShortValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets n element of array offset.
    *
    * @param index The array item 
    * @return The field as Short
    */
    public Short getOffset(int index) {
        return getFieldShortValue(OFFSET, index, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets bin_filled.
    *
    * @return The field as Short
    */
    public Short getBinFilled() {
        // Reads the single bin_filled value from index 0.
        return getFieldShortValue(BIN_FILLED, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets pad.
    *
    * @return The field as Byte
    */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
    * Gets checksum.
    *
    * @return The field as Short
    */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }
}
