package com.garmin.health;

/**
 * Global message 32, the course point. Fields must be added in the order shown, because sub-fields
 * are attached by list position.
 */
public class CoursePointMessage extends Message2 {

    public static final int MESSAGE_INDEX_FIELD = 254;
    public static final int TIMESTAMP_FIELD = 1;
    public static final int POSITION_LAT_FIELD = 2;
    public static final int POSITION_LONG_FIELD = 3;
    public static final int DISTANCE_FIELD = 4;
    public static final int TYPE_FIELD = 5;
    public static final int NAME_FIELD = 6;
    public static final int UUID_FIELD = 7;
    public static final int FAVORITE_FIELD = 8;
    public static final int SYMBOL_FIELD = 9;
    public static final int ROUTING_MODE_FIELD = 10;
    public static final int LABEL_FIELD = 11;
    public static final int DATA_FIELD = 12;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;
    /**
     * Profile definition of 'course_point' message
     */
    protected static final Message2 COURSE_POINT_MESSAGE;

    static {
        COURSE_POINT_MESSAGE = new Message2("course_point",
                32);

        FieldDefinition messageIndex = new FieldDefinition("message_index",
                MESSAGE_INDEX_FIELD, 132, 1.0, 0.0, "",
                false, BaseType.MESSAGE_INDEX);
        COURSE_POINT_MESSAGE.addField(messageIndex);

        FieldDefinition timestamp = new FieldDefinition("timestamp",
                TIMESTAMP_FIELD, 134, 1.0, 0.0, "",
                false, BaseType.DATE_TIME);
        COURSE_POINT_MESSAGE.addField(timestamp);

        FieldDefinition positionLat = new FieldDefinition("position_lat",
                POSITION_LAT_FIELD, 133, 1.0, 0.0,
                "semicircles", false, BaseType.SINT32);
        COURSE_POINT_MESSAGE.addField(positionLat);

        FieldDefinition positionLong = new FieldDefinition(
                "position_long", POSITION_LONG_FIELD, 133, 1.0,
                0.0, "semicircles", false,
                BaseType.SINT32);
        COURSE_POINT_MESSAGE.addField(positionLong);

        // Scale 100: the stored integer is hundredths of a metre, so 1234 on the wire reads as
        // 12.34 m.
        FieldDefinition distance = new FieldDefinition("distance",
                DISTANCE_FIELD, 134, 100.0, 0.0, "m", false,
                BaseType.UINT32);
        COURSE_POINT_MESSAGE.addField(distance);

        FieldDefinition type = new FieldDefinition("type", TYPE_FIELD, 0,
                1.0, 0.0, "", false,
                BaseType.COURSE_POINT);
        COURSE_POINT_MESSAGE.addField(type);

        FieldDefinition name = new FieldDefinition("name", NAME_FIELD, 7,
                1.0, 0.0, "", false,
                BaseType.STRING);
        COURSE_POINT_MESSAGE.addField(name);

        FieldDefinition uuid = new FieldDefinition("uuid", UUID_FIELD, 7,
                1.0, 0.0, "", false,
                BaseType.STRING);
        COURSE_POINT_MESSAGE.addField(uuid);

        FieldDefinition favorite = new FieldDefinition("favorite",
                FAVORITE_FIELD, 0, 1.0, 0.0, "", false,
                BaseType.BOOL);
        COURSE_POINT_MESSAGE.addField(favorite);

        FieldDefinition symbol = new FieldDefinition("symbol",
                SYMBOL_FIELD, 132, 1.0, 0.0, "", false,
                BaseType.LOCATION_SYMBOL);
        COURSE_POINT_MESSAGE.addField(symbol);

        FieldDefinition routingMode = new FieldDefinition("routing_mode",
                ROUTING_MODE_FIELD, 0, 1.0, 0.0, "",
                false, BaseType.ROUTING_MODE);
        COURSE_POINT_MESSAGE.addField(routingMode);

        FieldDefinition label = new FieldDefinition("label", LABEL_FIELD,
                7, 1.0, 0.0, "", false,
                BaseType.STRING);
        COURSE_POINT_MESSAGE.addField(label);

        FieldDefinition data = new FieldDefinition("data", DATA_FIELD,
                134, 1.0, 0.0, "", false,
                BaseType.UINT32);
        COURSE_POINT_MESSAGE.addField(data);

        // 'data' is the 13th field added; its first sub-field applies for type values 60..77
        ItemBase roundaboutExit = new ItemBase("roundabout_exit", 134, 1.0, 0.0, "");
        // Index 12 is the 13th field added, which is data. Moving or inserting a field earlier
        // breaks this link.
        COURSE_POINT_MESSAGE.fields.get(12).subFields.add(roundaboutExit);
        // Condition on field 5 (type). The sub-field applies when the type is any value from 60 to
        // 77, one condition per value.
        roundaboutExit.addCondition(5, 60L);
        roundaboutExit.addCondition(5, 61L);
        roundaboutExit.addCondition(5, 62L);
        roundaboutExit.addCondition(5, 63L);
        roundaboutExit.addCondition(5, 64L);
        roundaboutExit.addCondition(5, 65L);
        roundaboutExit.addCondition(5, 66L);
        roundaboutExit.addCondition(5, 67L);
        roundaboutExit.addCondition(5, 68L);
        roundaboutExit.addCondition(5, 69L);
        roundaboutExit.addCondition(5, 70L);
        roundaboutExit.addCondition(5, 71L);
        roundaboutExit.addCondition(5, 72L);
        roundaboutExit.addCondition(5, 73L);
        roundaboutExit.addCondition(5, 74L);
        roundaboutExit.addCondition(5, 75L);
        roundaboutExit.addCondition(5, 76L);
        roundaboutExit.addCondition(5, 77L);

        FieldDefinition checksum = new FieldDefinition("checksum",
                CHECKSUM_FIELD, 2, 1.0, 0.0, "", false,
                BaseType.CHECKSUM);
        COURSE_POINT_MESSAGE.addField(checksum);

        FieldDefinition pad = new FieldDefinition("pad", PAD_FIELD, 13,
                1.0, 0.0, "", false,
                BaseType.BYTE);
        COURSE_POINT_MESSAGE.addField(pad);
    }

    public CoursePointMessage() {
        super(MessageRegistry.createMessage(32));
    }

    /**
     * Sets the value of the 'type' field.
     *
     * @param type The desired value of the 'type' field
     */
    public void setType(CoursePointType type) {
        // Throws if type is null.
        setFieldValue(TYPE_FIELD, 0, type.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'message_index' field
     *
     * @return (Integer) The value of the 'message_index' field
     */
    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'message_index' field.
     *
     * @param newValue The desired value of the 'message_index' field
     */
    public void setMessageIndex(Integer newValue) {
        setFieldValue(MESSAGE_INDEX_FIELD, 0, newValue,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'timestamp' field
     *
     * @return (GarminTime2) The value of the 'timestamp' field
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0,
                FieldDefinition.MAIN_FIELD));
    }

    /**
     * Sets the value of the 'timestamp' field.
     *
     * @param newValue The desired value of the 'timestamp' field
     */
    public void setTimestamp(GarminTime2 newValue) {
        setFieldValue(TIMESTAMP_FIELD, 0, newValue.getSeconds(),
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'position_lat' field
     *
     * @return (Integer) The value of the 'position_lat' field
     */
    public Integer getPositionLat() {
        return getFieldIntegerValue(POSITION_LAT_FIELD, 0,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'position_lat' field.
     *
     * @param newValue The desired value of the 'position_lat' field
     */
    public void setPositionLat(Integer newValue) {
        setFieldValue(POSITION_LAT_FIELD, 0, newValue,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'position_long' field
     *
     * @return (Integer) The value of the 'position_long' field
     */
    public Integer getPositionLong() {
        return getFieldIntegerValue(POSITION_LONG_FIELD, 0,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'position_long' field.
     *
     * @param newValue The desired value of the 'position_long' field
     */
    public void setPositionLong(Integer newValue) {
        setFieldValue(POSITION_LONG_FIELD, 0, newValue,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'distance' field
     *
     * @return (Float) The value of the 'distance' field
     */
    public Float getDistance() {
        return getFieldFloatValue(DISTANCE_FIELD, 0,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'distance' field.
     *
     * @param newValue The desired value of the 'distance' field
     */
    public void setDistance(Float newValue) {
        setFieldValue(DISTANCE_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'name' field.
     *
     * @param newValue The desired value of the 'name' field
     */
    public void setName(String newValue) {
        setFieldValue(NAME_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'name' field
     *
     * @return (String) The value of the 'name' field
     */
    @Override
    public String getName() {
        return getFieldStringValue(NAME_FIELD, 0,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'uuid' field.
     *
     * @param newValue The desired value of the 'uuid' field
     */
    public void setUuid(String newValue) {
        setFieldValue(UUID_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'uuid' field
     *
     * @return (String) The value of the 'uuid' field
     */
    public String getUuid() {
        return getFieldStringValue(UUID_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'favorite' field
     *
     * @return DisplayMode
     */
    public DisplayMode getFavorite() {
        // An absent field returns null; otherwise the raw value is mapped, and unknown values fall
        // to DisplayMode's own fallback.
        Short v = getFieldShortValue(FAVORITE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (v == null) {
            return null;
        }
        return DisplayMode.fromValue(v);
    }

    /**
     * Sets the value of the 'favorite' field from the given enum
     */
    public void setFavorite(DisplayMode val) {
        // Throws if val is null.
        setFieldValue(FAVORITE_FIELD, 0, val.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'symbol' field.
     *
     * @param newValue The desired value of the 'symbol' field
     */
    public void setSymbol(Integer newValue) {
        setFieldValue(SYMBOL_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'symbol' field
     *
     * @return (Integer) The value of the 'symbol' field
     */
    public Integer getSymbol() {
        return getFieldIntegerValue(SYMBOL_FIELD, 0,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'routing_mode' field.
     *
     * @param sportType The desired value of the 'routing_mode' field
     */
    public void setRoutingMode(CourseSportType sportType) {
        // Stores the sport type's code; throws for a null argument.
        setFieldValue(ROUTING_MODE_FIELD, 0, sportType.code,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'routing_mode' field
     *
     * @return The value of the 'routing_mode' field
     */
    public CourseSportType getRoutingMode() {
        // An absent field gives null rather than an invalid enum value.
        Short s = getFieldShortValue(ROUTING_MODE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (s == null) {
            return null;
        }
        return CourseSportType.fromCode(s);
    }

    /**
     * Sets the value of the 'label' field.
     *
     * @param newValue The desired value of the 'label' field
     */
    public void setLabel(String newValue) {
        setFieldValue(LABEL_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'label' field
     *
     * @return (String) The value of the 'label' field
     */
    public String getLabel() {
        return getFieldStringValue(LABEL_FIELD, 0,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'data' field.
     *
     * @param newValue The desired value of the 'data' field
     */
    public void setData(Long newValue) {
        setFieldValue(DATA_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'data' field through its 'roundabout_exit' sub-field.
     *
     * @param newValue The desired value of the 'roundabout_exit' sub-field
     */
    public void setDataRaw(Long newValue) {
        // Sub-field index 0 addresses roundabout_exit rather than the main data field (MAIN_FIELD).
        setFieldValue(DATA_FIELD, 0, newValue,
                0);
    }

    /**
     * Retrieves the value of the 'data' field
     *
     * @return (Long) The value of the 'data' field
     */
    public Long getData() {
        return getFieldLongValue(DATA_FIELD, 0,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'data' field through its 'roundabout_exit' sub-field
     *
     * @return (Long) The value of the 'roundabout_exit' sub-field
     */
    public Long getDataRaw() {
        // Reads through sub-field 0, the roundabout_exit view of data.
        return getFieldLongValue(DATA_FIELD, 0,
                0);
    }

    /**
     * Sets the value of the 'checksum' field.
     *
     * @param newValue The desired value of the 'checksum' field
     */
    public void setChecksum(Short newValue) {
        setFieldValue(CHECKSUM_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'checksum' field
     *
     * @return (Short) The value of the 'checksum' field
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0,
                FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'pad' field.
     *
     * @param newValue The desired value of the 'pad' field
     */
    public void setPad(Byte newValue) {
        setFieldValue(PAD_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'pad' field
     *
     * @return (Byte) The value of the 'pad' field
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'type' field
     *
     * @return (CoursePointType) The value of the 'type' field
     */
    public CoursePointType getType() {
        // Null when absent; otherwise decoded by CoursePointType.
        Short v = getFieldShortValue(TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (v == null) {
            return null;
        }
        return CoursePointType.fromValue(v);
    }

    public CoursePointMessage(Message2 message) {
        super(message);
    }
}
