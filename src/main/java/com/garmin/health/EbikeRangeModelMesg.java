package com.garmin.health;

/**
 * Field definitions for FIT message 350, holding the coefficients and momenta of an e-bike range
 * model.
 */
public class EbikeRangeModelMesg extends Message2 {
    /**
     * field ID constant
     */
    public static final int TIMESTAMP = 253;
    /**
     * field ID constant
     */
    public static final int MANUFACTURER = 0;
    /**
     * field ID constant
     */
    public static final int ANT_CHANNEL_ID = 1;
    /**
     * field ID constant
     */
    public static final int EBIKE_ASSIST_MODE = 2;
    /**
     * field ID constant
     */
    public static final int RANGE_MODEL_VERSION = 3;
    /**
     * field ID constant
     */
    public static final int DISTANCE_COEFFICIENT = 4;
    /**
     * field ID constant
     */
    public static final int ASCENT_COEFFICIENT = 5;
    /**
     * field ID constant
     */
    public static final int DISTANCE_MOMENTUM = 6;
    /**
     * field ID constant
     */
    public static final int ASCENT_MOMENTUM = 7;
    /**
     * field ID constant
     */
    public static final int MODEL_ERROR = 8;
    /**
     * field ID constant
     */
    public static final int CHECKSUM = 252;
    /**
     * field ID constant
     */
    public static final int PAD = 251;
    protected static final Message2 MESG_INFO;

    static {
        // The four FLOAT32 fields below use scale 1 and offset 0, so values are stored unchanged.
        MESG_INFO = new Message2("ebike_range_model_info", 350);
        MESG_INFO.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        MESG_INFO.addField(new FieldDefinition("manufacturer", MANUFACTURER, 132, 1.0, 0.0, "", false, BaseType.MANUFACTURER));
        // ant_channel_id is read and written as a Long to hold the full 32-bit value.
        MESG_INFO.addField(new FieldDefinition("ant_channel_id", ANT_CHANNEL_ID, 140, 1.0, 0.0, "", false, BaseType.ANT_CHANNEL_ID));
        // The unit string states that the meaning of the assist mode comes from the sensor, not
        // from this message.
        MESG_INFO.addField(new FieldDefinition("ebike_assist_mode", EBIKE_ASSIST_MODE, 2, 1.0, 0.0, "depends on sensor", false, BaseType.UINT8));
        MESG_INFO.addField(new FieldDefinition("range_model_version", RANGE_MODEL_VERSION, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        MESG_INFO.addField(new FieldDefinition("distance_coefficient", DISTANCE_COEFFICIENT, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        MESG_INFO.addField(new FieldDefinition("ascent_coefficient", ASCENT_COEFFICIENT, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        MESG_INFO.addField(new FieldDefinition("distance_momentum", DISTANCE_MOMENTUM, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        MESG_INFO.addField(new FieldDefinition("ascent_momentum", ASCENT_MOMENTUM, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        // model_error is a UINT8 percentage, so it can represent only whole values from 0 to 255.
        MESG_INFO.addField(new FieldDefinition("model_error", MODEL_ERROR, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        MESG_INFO.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        MESG_INFO.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public EbikeRangeModelMesg() {
        super(MessageRegistry.createMessage(350));
    }

    public EbikeRangeModelMesg(final Message2 fitMessage) {
        super(fitMessage);
    }

    /**
     * Get manufacturer field
     *
     * @return Field value, null if field does not exist
     */
    public Integer getManufacturer() {
        // manufacturer is a 16-bit field and is returned as an Integer.
        return getFieldIntegerValue(MANUFACTURER, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set manufacturer field
     *
     * @param manufacturer new field value
     */
    public void setManufacturer(final Integer manufacturer) {
        setFieldValue(MANUFACTURER, 0, manufacturer, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get ascent_momentum field
     *
     * @return Field value, null if field does not exist
     */
    public Float getAscentMomentum() {
        return getFieldFloatValue(ASCENT_MOMENTUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set ascent_momentum field
     *
     * @param ascentMomentum new field value
     */
    public void setAscentMomentum(final Float ascentMomentum) {
        setFieldValue(ASCENT_MOMENTUM, 0, ascentMomentum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get ebike_assist_mode field
     *
     * @return Field value, null if field does not exist<br>
     * Units: depends on sensor
     */
    public Short getEbikeAssistMode() {
        return getFieldShortValue(EBIKE_ASSIST_MODE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set ebike_assist_mode field
     *
     * @param ebikeAssistMode<br>
     * Units: depends on sensor
     */
    public void setEbikeAssistMode(final Short ebikeAssistMode) {
        setFieldValue(EBIKE_ASSIST_MODE, 0, ebikeAssistMode, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get timestamp field
     *
     * @return Field value, null if field does not exist<br>
     * Units: s
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Set timestamp field
     *
     * @param timestamp<br>
     * Units: s
     */
    public void setTimestamp(final GarminTime2 timestamp) {
        // A null timestamp throws NullPointerException here.
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get distance_momentum field
     *
     * @return Field value, null if field does not exist
     */
    public Float getDistanceMomentum() {
        return getFieldFloatValue(DISTANCE_MOMENTUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set distance_momentum field
     *
     * @param distanceMomentum new field value
     */
    public void setDistanceMomentum(final Float distanceMomentum) {
        setFieldValue(DISTANCE_MOMENTUM, 0, distanceMomentum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get range_model_version field
     *
     * @return Field value, null if field does not exist
     */
    public Short getRangeModelVersion() {
        return getFieldShortValue(RANGE_MODEL_VERSION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set range_model_version field
     *
     * @param rangeModelVersion new field value
     */
    public void setRangeModelVersion(final Short rangeModelVersion) {
        setFieldValue(RANGE_MODEL_VERSION, 0, rangeModelVersion, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get distance_coefficient field
     *
     * @return Field value, null if field does not exist
     */
    public Float getDistanceCoefficient() {
        return getFieldFloatValue(DISTANCE_COEFFICIENT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set distance_coefficient field
     *
     * @param distanceCoefficient new field value
     */
    public void setDistanceCoefficient(final Float distanceCoefficient) {
        setFieldValue(DISTANCE_COEFFICIENT, 0, distanceCoefficient, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get ascent_coefficient field
     *
     * @return Field value, null if field does not exist
     */
    public Float getAscentCoefficient() {
        return getFieldFloatValue(ASCENT_COEFFICIENT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set ascent_coefficient field
     *
     * @param ascentCoefficient new field value
     */
    public void setAscentCoefficient(final Float ascentCoefficient) {
        setFieldValue(ASCENT_COEFFICIENT, 0, ascentCoefficient, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get model_error field
     *
     * @return Field value, null if field does not exist<br>
     * Units: %
     */
    public Short getModelError() {
        return getFieldShortValue(MODEL_ERROR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set model_error field
     *
     * @param modelError<br>
     * Units: %
     */
    public void setModelError(final Short modelError) {
        setFieldValue(MODEL_ERROR, 0, modelError, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get ant_channel_id field
     *
     * @return Field value, null if field does not exist
     */
    public Long getAntChannelId() {
        return getFieldLongValue(ANT_CHANNEL_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set ant_channel_id field
     *
     * @param antChannelId new field value
     */
    public void setAntChannelId(final Long antChannelId) {
        setFieldValue(ANT_CHANNEL_ID, 0, antChannelId, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum field
     *
     * @return Field value, null if field does not exist
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum field
     *
     * @param checksum new field value
     */
    public void setChecksum(final Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad field
     *
     * @return Field value, null if field does not exist
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad field
     *
     * @param pad new field value
     */
    public void setPad(final Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
