package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * Accessors for FIT message 88. Every call passes MAIN_FIELD as the final argument.
 */
public class SsCalDataMessage extends Message2 {

    /** Field number of "bridge_n". */
    public static final int BRIDGE_N = 0;

    /** Field number of "bridge_p". */
    public static final int BRIDGE_P = 1;

    /** Field number of "db_slope". */
    public static final int DB_SLOPE = 2;

    /** Field number of "db_offset". */
    public static final int DB_OFFSET = 3;

    /** Field number of "slope". */
    public static final int SLOPE = 4;

    /** Field number of "offset". */
    public static final int OFFSET = 5;

    /** Field number of "accel_db_angle". */
    public static final int ACCEL_DB_ANGLE = 6;

    /** Field number of "adb_matrix". */
    public static final int ADB_MATRIX = 7;

    /** Field number of "checksum". */
    public static final int CHECKSUM = 252;

    /** Field number of "pad". */
    public static final int PAD = 251;

    /** FIT message definition. */
    protected static final Message2 DEFINITION = new Message2("ss_cal_data", 88);

    static {
        // Arguments are name, field number, base type code, scale, offset, units, a flag and the
        // base type. With scale 16, a stored value is divided by 16 on read.
        DEFINITION.addField(new FieldDefinition("bridge_n", 0, 133, 16.0, 0.0, "", false, BaseType.SINT32));
        DEFINITION.addField(new FieldDefinition("bridge_p", 1, 133, 16.0, 0.0, "", false, BaseType.SINT32));
        DEFINITION.addField(new FieldDefinition("db_slope", 2, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        DEFINITION.addField(new FieldDefinition("db_offset", 3, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        // A scale of 256 gives slope a resolution of 1/256.
        DEFINITION.addField(new FieldDefinition("slope", 4, 132, 256.0, 0.0, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("offset", 5, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("accel_db_angle", 6, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("adb_matrix", 7, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        // Checksum and pad use field numbers 252 and 251, above the ordinary fields 0..7.
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /** Constructor for SsCalDataMessage. */
    public SsCalDataMessage() {
        // Starts from the registry's blank message for number 88, so this class's DEFINITION is
        // not used here.
        super(MessageRegistry.createMessage(88));
    }

    /**
     * Constructor for SsCalDataMessage from an existing message.
     *
     * @param parent The source message.
     */
    public SsCalDataMessage(final Message2 parent) {
        super(parent);
    }

    /**
     * Get adb_matrix.
     *
     * @param index of adbMatrix
     * @return adbMatrix
     */
    public Short getAdbMatrix(final int index) {
        // The index picks one element of the array field. getNumAdbMatrix gives the valid range.
        return getFieldShortValue(ADB_MATRIX, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get bridge_n.
     *
     * @param index of bridgeN
     * @return bridgeN
     */
    public Float getBridgeN(final int index) {
        return getFieldFloatValue(BRIDGE_N, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get bridge_p.
     *
     * @param index of bridgeP
     * @return bridgeP
     */
    public Float getBridgeP(final int index) {
        return getFieldFloatValue(BRIDGE_P, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get db_offset.
     *
     * @param index of dbOffset
     * @return dbOffset
     */
    public Integer getDbOffset(final int index) {
        return getFieldIntegerValue(DB_OFFSET, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get db_slope.
     *
     * @param index of dbSlope
     * @return dbSlope
     */
    public Integer getDbSlope(final int index) {
        return getFieldIntegerValue(DB_SLOPE, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get offset.
     *
     * @param index of offset
     * @return offset
     */
    public Float getOffset(final int index) {
        return getFieldFloatValue(OFFSET, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get slope.
     *
     * @param index of slope
     * @return slope
     */
    public Float getSlope(final int index) {
        return getFieldFloatValue(SLOPE, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set bridge_n.
     *
     * @param index   index of bridgeN
     * @param bridgeN value
     */
    public void setBridgeN(final int index, final Float bridgeN) {
        setFieldValue(BRIDGE_N, index, bridgeN, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set bridge_p.
     *
     * @param index   index of bridgeP
     * @param bridgeP value
     */
    public void setBridgeP(final int index, final Float bridgeP) {
        setFieldValue(BRIDGE_P, index, bridgeP, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set db_slope.
     *
     * @param index   index of dbSlope
     * @param dbSlope value
     */
    public void setDbSlope(final int index, final Integer dbSlope) {
        setFieldValue(DB_SLOPE, index, dbSlope, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set slope.
     *
     * @param index index of slope
     * @param slope value
     */
    public void setSlope(final int index, final Float slope) {
        setFieldValue(SLOPE, index, slope, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get all accel_db_angle values.
     *
     * @return accelDbAngle
     */
    public Integer[] getAccelDbAngle() {
        return getFieldIntegerValues(ACCEL_DB_ANGLE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get all adb_matrix values.
     *
     * @return adbMatrix
     */
    public Short[] getAdbMatrix() {
        return getFieldShortValues(ADB_MATRIX, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get all bridge_n values.
     *
     * @return bridgeN
     */
    public Float[] getBridgeN() {
        return getFieldFloatValues(BRIDGE_N, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get all bridge_p values.
     *
     * @return bridgeP
     */
    public Float[] getBridgeP() {
        return getFieldFloatValues(BRIDGE_P, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum.
     *
     * @return checksum
     */
    public Short getChecksum() {
        // Single-valued field, so the index is always 0.
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get all db_offset values.
     *
     * @return dbOffset
     */
    public Integer[] getDbOffset() {
        return getFieldIntegerValues(DB_OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get all db_slope values.
     *
     * @return dbSlope
     */
    public Integer[] getDbSlope() {
        return getFieldIntegerValues(DB_SLOPE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get number of accel_db_angle values.
     *
     * @return numAccelDbAngle
     */
    public int getNumAccelDbAngle() {
        return getNumFieldValues(ACCEL_DB_ANGLE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get number of adb_matrix values.
     *
     * @return numAdbMatrix
     */
    public int getNumAdbMatrix() {
        return getNumFieldValues(ADB_MATRIX, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get number of bridge_n values.
     *
     * @return numBridgeN
     */
    public int getNumBridgeN() {
        return getNumFieldValues(BRIDGE_N, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get number of bridge_p values.
     *
     * @return numBridgeP
     */
    public int getNumBridgeP() {
        return getNumFieldValues(BRIDGE_P, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get number of db_offset values.
     *
     * @return numDbOffset
     */
    public int getNumDbOffset() {
        return getNumFieldValues(DB_OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get number of db_slope values.
     *
     * @return numDbSlope
     */
    public int getNumDbSlope() {
        return getNumFieldValues(DB_SLOPE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get number of offset values.
     *
     * @return numOffset
     */
    public int getNumOffset() {
        return getNumFieldValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get number of slope values.
     *
     * @return numSlope
     */
    public int getNumSlope() {
        return getNumFieldValues(SLOPE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get all offset values.
     *
     * @return offset
     */
    public Float[] getOffset() {
        return getFieldFloatValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get all slope values.
     *
     * @return slope
     */
    public Float[] getSlope() {
        return getFieldFloatValues(SLOPE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set accel_db_angle.
     *
     * @param index        index of accelDbAngle
     * @param accelDbAngle value
     */
    public void setAccelDbAngle(final int index, final Integer accelDbAngle) {
        setFieldValue(ACCEL_DB_ANGLE, index, accelDbAngle, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set db_offset.
     *
     * @param index    index of dbOffset
     * @param dbOffset value
     */
    public void setDbOffset(final int index, final Integer dbOffset) {
        setFieldValue(DB_OFFSET, index, dbOffset, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set offset.
     *
     * @param index  index of offset
     * @param offset value
     */
    public void setOffset(final int index, final Float offset) {
        setFieldValue(OFFSET, index, offset, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get accel_db_angle.
     *
     * @param index of accelDbAngle
     * @return accelDbAngle
     */
    public Integer getAccelDbAngle(final int index) {
        return getFieldIntegerValue(ACCEL_DB_ANGLE, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set adb_matrix.
     *
     * @param index     index of adbMatrix
     * @param adbMatrix value
     */
    public void setAdbMatrix(final int index, final Short adbMatrix) {
        setFieldValue(ADB_MATRIX, index, adbMatrix, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum.
     *
     * @param checksum value
     */
    public void setChecksum(final Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad.
     *
     * @return pad
     */
    public Byte getPad() {
        // Pad is single-valued and read at index 0.
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad.
     *
     * @param pad value
     */
    public void setPad(final Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

}
