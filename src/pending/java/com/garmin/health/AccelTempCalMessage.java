package com.garmin.health;

public class AccelTempCalMessage extends FitMessage {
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
    protected static final FitMessage ACCEL_TEMP_CAL_TYPE = new FitMessage("accel_temp_cal_temp", 117);

    static {
        //create field for temp_start_offset
        BaseTypeInfo.BaseType baseTypeTempStartOffset = BaseTypeInfo.BaseType.UINT16;
        ACCEL_TEMP_CAL_TYPE.addField(
                new FieldDefinition("temp_start_offset", TEMP_START_OFFSET, 132, 1.0, 0.0, "", false, baseTypeTempStartOffset));

        //create field for num_points
        BaseTypeInfo.BaseType baseTypeNumPoints = BaseTypeInfo.BaseType.UINT16;
        ACCEL_TEMP_CAL_TYPE.addField(
                new FieldDefinition("num_points", NUM_POINTS, 132, 1.0, 0.0, "", false, baseTypeNumPoints));

        //create field for checksum
        BaseTypeInfo.BaseType baseTypeChecksum = BaseTypeInfo.BaseType.CHECKSUM;
        ACCEL_TEMP_CAL_TYPE.addField(
                new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, baseTypeChecksum));

        //create field for pad
        BaseTypeInfo.BaseType baseTypePad = BaseTypeInfo.BaseType.BYTE;
        ACCEL_TEMP_CAL_TYPE.addField(
                new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, baseTypePad));

    }

    /**
     * Constructor
     */
    public AccelTempCalMessage() {
        super(MessageTypes.byNumber(117));
    }

    /**
     * Get num_points field
     * <p>
     * Fields from accel_temp_cal_temp
     *
     * @return num_points
     */
    public Integer getNumPoints() {
        return getIntegerField(NUM_POINTS, 0, 0xFFFF);
    }

    /**
     * Set num_points field
     *
     * @param numPoints Integer
     */
    public void setNumPoints(Integer numPoints) {
        setField(NUM_POINTS, 0, numPoints, 0xFFFF);
    }

    /**
     * Get temp_start_offset field
     * <p>
     * Fields from accel_temp_cal_temp
     *
     * @return temp_start_offset
     */
    public Integer getTempStartOffset() {
        return getIntegerField(TEMP_START_OFFSET, 0, 0xFFFF);
    }

    /**
     * Set temp_start_offset field
     *
     * @param tempStartOffset Integer
     */
    public void setTempStartOffset(Integer tempStartOffset) {
        setField(TEMP_START_OFFSET, 0, tempStartOffset, 0xFFFF);
    }

    /**
     * Get checksum field
     * <p>
     * Fields from accel_temp_cal_temp
     *
     * @return checksum
     */
    public Short getChecksum() {
        return getShortField(CHECKSUM, 0, 0xFFFF);
    }

    /**
     * Set checksum field
     *
     * @param checksum Short
     */
    public void setChecksum(Short checksum) {
        setField(CHECKSUM, 0, checksum, 0xFFFF);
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
        return getByteField(PAD, 0, 0xFFFF);
    }

    /**
     * Set pad field
     *
     * @param pad Byte
     */
    public void setPad(Byte pad) {
        setField(PAD, 0, pad, 0xFFFF);
    }

    /*
     * Constructor
     *
     * @param underlying FitMessage to wrap
     */
    public AccelTempCalMessage(FitMessage underlying) {
        super(underlying);
    }

}
