package com.garmin.health;

public class AccelTempCalMessage extends Message2 {
    public static final int TEMP_START_OFFSET = 0;

    public static final int NUM_POINTS = 1;

    public static final int CHECKSUM = 252;

    /**
     * [Pad bits]
     */
    public static final int PAD = 251;

    /**
     * Field numbers 251 and 252 are registered here alongside the regular fields.
     */
    protected static final Message2 ACCEL_TEMP_CAL_TYPE = new Message2("accel_temp_cal_temp", 117);

    static {
        //create field for temp_start_offset
        BaseType baseTypeTempStartOffset = BaseType.UINT16;
        ACCEL_TEMP_CAL_TYPE.addField(
                new FieldDefinition("temp_start_offset", TEMP_START_OFFSET, 132, 1.0, 0.0, "", false, baseTypeTempStartOffset));

        //create field for num_points
        BaseType baseTypeNumPoints = BaseType.UINT16;
        ACCEL_TEMP_CAL_TYPE.addField(
                new FieldDefinition("num_points", NUM_POINTS, 132, 1.0, 0.0, "", false, baseTypeNumPoints));

        //create field for checksum
        BaseType baseTypeChecksum = BaseType.CHECKSUM;
        ACCEL_TEMP_CAL_TYPE.addField(
                new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, baseTypeChecksum));

        //create field for pad
        BaseType baseTypePad = BaseType.BYTE;
        ACCEL_TEMP_CAL_TYPE.addField(
                new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, baseTypePad));

    }

    /**
     * Constructor
     */
    public AccelTempCalMessage() {
        super(MessageRegistry.createMessage(117));
    }

    /**
     * Get num_points field
     * <p>
     * Fields from accel_temp_cal_temp
     *
     * @return num_points
     */
    public Integer getNumPoints() {
        return getFieldIntegerValue(NUM_POINTS, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set num_points field
     *
     * @param numPoints Integer
     */
    public void setNumPoints(Integer numPoints) {
        setFieldValue(NUM_POINTS, 0, numPoints, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get temp_start_offset field
     * <p>
     * Fields from accel_temp_cal_temp
     *
     * @return temp_start_offset
     */
    public Integer getTempStartOffset() {
        return getFieldIntegerValue(TEMP_START_OFFSET, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set temp_start_offset field
     *
     * @param tempStartOffset Integer
     */
    public void setTempStartOffset(Integer tempStartOffset) {
        setFieldValue(TEMP_START_OFFSET, 0, tempStartOffset, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum field
     * <p>
     * Fields from accel_temp_cal_temp
     *
     * @return checksum
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum field
     *
     * @param checksum Short
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad field
     * Comment: [Pad bits]
     * <p>
     * Fields from accel_temp_cal_temp
     *
     * @return pad
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad field
     *
     * @param pad Byte
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /*
     * Constructor
     *
     * @param underlying Message2 to wrap
     */
    public AccelTempCalMessage(Message2 underlying) {
        super(underlying);
    }

}
