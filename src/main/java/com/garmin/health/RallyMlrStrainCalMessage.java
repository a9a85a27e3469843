package com.garmin.health;

/**
 * Accessor class for message 351. The indexed getters and setters address components of array
 * fields.
 */
public class RallyMlrStrainCalMessage extends Message2 {
    /**
     * [Newtons]
     */
    public static final int FORCE = 0;

    /**
     * [Newtons]
     */
    public static final int HANGER = 1;

    /**
     * [Newtons]
     */
    public static final int PEDAL_WEIGHT = 2;

    /**
     * [lsb]
     */
    public static final int OFFSET = 3;

    /**
     * [N/lsb]
     */
    public static final int FP_COEF = 4;

    /**
     * [N/lsb]
     */
    public static final int FN_COEF = 5;

    /**
     * [N*mm/lsb]
     */
    public static final int MP_COEF = 6;

    /**
     * [N*mm/lsb]
     */
    public static final int MN_COEF = 7;

    /**
     * [lsb]
     */
    public static final int VEX_OFFSET = 8;

    /**
     * [mm]
     */
    public static final int PEDAL_PCO = 9;

    /**
     * [K]
     */
    public static final int TEMPERATURE = 10;

    /**
     * [g]
     */
    public static final int G_RANGE = 11;

    /**
     * [Side code]
     */
    public static final int HANDEDNESS = 12;

    public static final int CHECKSUM = 252;

    /**
     * [Pad bits]
     */
    public static final int PAD = 251;

    /**
     * Field definitions are added in a static block, so they are registered once when the class
     * loads.
     */
    protected static final Message2 RALLY_MLR_STRAIN_CAL_TYPE = new Message2("rally_mlr_strain_cal", 351);

    static {
        //create field for force
        BaseType baseTypeForce = BaseType.FLOAT32;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("force", FORCE, 136, 1.0, 0.0, "N", false, baseTypeForce));

        //create field for hanger
        BaseType baseTypeHanger = BaseType.FLOAT32;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("hanger", HANGER, 136, 1.0, 0.0, "N", false, baseTypeHanger));

        //create field for pedal_weight
        BaseType baseTypePedalWeight = BaseType.FLOAT32;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("pedal_weight", PEDAL_WEIGHT, 136, 1.0, 0.0, "N", false, baseTypePedalWeight));

        //create field for offset
        BaseType baseTypeOffset = BaseType.FLOAT32;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("offset", OFFSET, 136, 1.0, 0.0, "lsb", false, baseTypeOffset));

        //create field for fp_coef
        BaseType baseTypeFpCoef = BaseType.FLOAT32;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("fp_coef", FP_COEF, 136, 1.0, 0.0, "N/lsb", false, baseTypeFpCoef));

        //create field for fn_coef
        BaseType baseTypeFnCoef = BaseType.FLOAT32;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("fn_coef", FN_COEF, 136, 1.0, 0.0, "N/lsb", false, baseTypeFnCoef));

        //create field for mp_coef
        BaseType baseTypeMpCoef = BaseType.FLOAT32;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("mp_coef", MP_COEF, 136, 1.0, 0.0, "N*mm/lsb", false, baseTypeMpCoef));

        //create field for mn_coef
        BaseType baseTypeMnCoef = BaseType.FLOAT32;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("mn_coef", MN_COEF, 136, 1.0, 0.0, "N*mm/lsb", false, baseTypeMnCoef));

        //create field for vex_offset
        BaseType baseTypeVexOffset = BaseType.UINT16;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("vex_offset", VEX_OFFSET, 132, 1.0, 0.0, "lsb", false, baseTypeVexOffset));

        //create field for pedal_pco
        BaseType baseTypePedalPco = BaseType.FLOAT32;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("pedal_pco", PEDAL_PCO, 136, 1.0, 0.0, "mm", false, baseTypePedalPco));

        //create field for temperature
        BaseType baseTypeTemperature = BaseType.UINT16;
        // A scale of 32.0 means the stored integer is divided by 32, so raw 9600 reads as 300 K.
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("temperature", TEMPERATURE, 132, 32.0, 0.0, "K", false, baseTypeTemperature));

        //create field for g_range
        BaseType baseTypeGRange = BaseType.UINT8;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("g_range", G_RANGE, 2, 1.0, 0.0, "g", false, baseTypeGRange));

        //create field for handedness
        BaseType baseTypeHandedness = BaseType.SIDE;
        // The handedness field uses the SIDE base type and is exposed as a Side value through
        // getHandedness and setHandedness.
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("handedness", HANDEDNESS, 0, 1.0, 0.0, "", false, baseTypeHandedness));

        //create field for checksum
        BaseType baseTypeChecksum = BaseType.CHECKSUM;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, baseTypeChecksum));

        //create field for pad
        BaseType baseTypePad = BaseType.BYTE;
        RALLY_MLR_STRAIN_CAL_TYPE.addField(
                new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, baseTypePad));

    }

    /**
     * Constructor
     */
    public RallyMlrStrainCalMessage() {
        super(MessageRegistry.createMessage(351));
    }

    /**
     * Get force field
     * Comment: [Newtons]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return force
     */
    public Float getForce(int idx) {
        return getFieldFloatValue(FORCE, idx, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set force field
     *
     * @param force Float
     */
    public void setForce(int idx, Float force) {
        setFieldValue(FORCE, idx, force, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get hanger field
     * Comment: [Newtons]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return hanger
     */
    public Float getHanger() {
        return getFieldFloatValue(HANGER, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set hanger field
     *
     * @param hanger Float
     */
    public void setHanger(Float hanger) {
        setFieldValue(HANGER, 0, hanger, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pedal_weight field
     * Comment: [Newtons]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return pedal_weight
     */
    public Float getPedalWeight() {
        return getFieldFloatValue(PEDAL_WEIGHT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pedal_weight field
     *
     * @param pedalWeight Float
     */
    public void setPedalWeight(Float pedalWeight) {
        setFieldValue(PEDAL_WEIGHT, 0, pedalWeight, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get offset field
     * Comment: [lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return offset
     */
    public Float getOffset(int idx) {
        return getFieldFloatValue(OFFSET, idx, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set offset field
     *
     * @param offset Float
     */
    public void setOffset(int idx, Float offset) {
        setFieldValue(OFFSET, idx, offset, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get fp_coef field
     * Comment: [N/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return fp_coef
     */
    public Float getFpCoef(int idx) {
        return getFieldFloatValue(FP_COEF, idx, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set fp_coef field
     *
     * @param fpCoef Float
     */
    public void setFpCoef(int idx, Float fpCoef) {
        setFieldValue(FP_COEF, idx, fpCoef, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get fn_coef field
     * Comment: [N/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return fn_coef
     */
    public Float getFnCoef(int idx) {
        return getFieldFloatValue(FN_COEF, idx, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set fn_coef field
     *
     * @param fnCoef Float
     */
    public void setFnCoef(int idx, Float fnCoef) {
        setFieldValue(FN_COEF, idx, fnCoef, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get mp_coef field
     * Comment: [N*mm/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return mp_coef
     */
    public Float getMpCoef(int idx) {
        return getFieldFloatValue(MP_COEF, idx, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set mp_coef field
     *
     * @param mpCoef Float
     */
    public void setMpCoef(int idx, Float mpCoef) {
        setFieldValue(MP_COEF, idx, mpCoef, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get mn_coef field
     * Comment: [N*mm/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return mn_coef
     */
    public Float getMnCoef(int idx) {
        return getFieldFloatValue(MN_COEF, idx, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set mn_coef field
     *
     * @param mnCoef Float
     */
    public void setMnCoef(int idx, Float mnCoef) {
        setFieldValue(MN_COEF, idx, mnCoef, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get vex_offset field
     * Comment: [lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return vex_offset
     */
    public Integer getVexOffset(int idx) {
        return getFieldIntegerValue(VEX_OFFSET, idx, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set vex_offset field
     *
     * @param vexOffset Integer
     */
    public void setVexOffset(int idx, Integer vexOffset) {
        setFieldValue(VEX_OFFSET, idx, vexOffset, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pedal_pco field
     * Comment: [mm]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return pedal_pco
     */
    public Float getPedalPco() {
        return getFieldFloatValue(PEDAL_PCO, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pedal_pco field
     *
     * @param pedalPco Float
     */
    public void setPedalPco(Float pedalPco) {
        setFieldValue(PEDAL_PCO, 0, pedalPco, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get temperature field
     * Comment: [K]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return temperature
     */
    public Float getTemperature() {
        return getFieldFloatValue(TEMPERATURE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set temperature field
     *
     * @param temperature Float
     */
    public void setTemperature(Float temperature) {
        setFieldValue(TEMPERATURE, 0, temperature, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get g_range field
     * Comment: [g]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return g_range
     */
    public Short getGRange() {
        return getFieldShortValue(G_RANGE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set g_range field
     *
     * @param gRange Short
     */
    public void setGRange(Short gRange) {
        setFieldValue(G_RANGE, 0, gRange, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get handedness field
     * Comment: [Side code]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return handedness
     */
    public Side getHandedness() {
        // A missing field returns null instead of being converted to a Side.
        Short value = getFieldShortValue(HANDEDNESS, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return Side.fromCode(value);
    }

    /**
     * Set handedness field
     *
     * @param handedness Side
     */
    public void setHandedness(Side handedness) {
        // A null handedness throws a NullPointerException here.
        setFieldValue(HANDEDNESS, 0, handedness.code, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum field
     * <p>
     * Fields from rally_mlr_strain_cal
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
     * Fields from rally_mlr_strain_cal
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

    /**
     * Get force field array
     * Comment: [Newtons]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return force
     */
    public Float[] getForces() {
        return getFieldFloatValues(FORCE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get force field component count
     * Comment: [Newtons]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return force component count
     */
    public int getForceCount() {
        return getNumFieldValues(FORCE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get offset field array
     * Comment: [lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return offset
     */
    public Float[] getOffsets() {
        return getFieldFloatValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get offset field component count
     * Comment: [lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return offset component count
     */
    public int getOffsetCount() {
        return getNumFieldValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get fp_coef field array
     * Comment: [N/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return fp_coef
     */
    public Float[] getFpCoefs() {
        return getFieldFloatValues(FP_COEF, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get fp_coef field component count
     * Comment: [N/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return fp_coef component count
     */
    public int getFpCoefCount() {
        return getNumFieldValues(FP_COEF, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get fn_coef field array
     * Comment: [N/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return fn_coef
     */
    public Float[] getFnCoefs() {
        return getFieldFloatValues(FN_COEF, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get fn_coef field component count
     * Comment: [N/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return fn_coef component count
     */
    public int getFnCoefCount() {
        return getNumFieldValues(FN_COEF, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get mp_coef field array
     * Comment: [N*mm/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return mp_coef
     */
    public Float[] getMpCoefs() {
        return getFieldFloatValues(MP_COEF, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get mp_coef field component count
     * Comment: [N*mm/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return mp_coef component count
     */
    public int getMpCoefCount() {
        return getNumFieldValues(MP_COEF, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get mn_coef field array
     * Comment: [N*mm/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return mn_coef
     */
    public Float[] getMnCoefs() {
        return getFieldFloatValues(MN_COEF, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get mn_coef field component count
     * Comment: [N*mm/lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return mn_coef component count
     */
    public int getMnCoefCount() {
        return getNumFieldValues(MN_COEF, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get vex_offset field array
     * Comment: [lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return vex_offset
     */
    public Integer[] getVexOffsets() {
        return getFieldIntegerValues(VEX_OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get vex_offset field component count
     * Comment: [lsb]
     * <p>
     * Fields from rally_mlr_strain_cal
     *
     * @return vex_offset component count
     */
    public int getVexOffsetCount() {
        return getNumFieldValues(VEX_OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /*
     * Constructor
     *
     * @param underlying Message2 to wrap
     */
    public RallyMlrStrainCalMessage(Message2 underlying) {
        super(underlying);
    }

}
