/*
 * Wraps message 329 ("gnss_injct_posn"). A static DEFINITION lists its nine fields, and each field
 * has a typed getter and setter that go through Message2 by field number. Every accessor passes 0
 * and FieldDefinition.MAIN_FIELD along with that number. The no-argument constructor builds its
 * backing message from MessageRegistry under the same number 329, while the other constructor
 * wraps a Message2 the caller already has.
 */
package com.garmin.health;

public class GnssInjectPositionMessage extends Message2 {

    /**
     * Field numbers are the keys DEFINITION and every accessor share; 251 to 253 sit apart from
     * the position fields 0 to 5.
     */
    public static final int TIMESTAMP_FIELD = 253;
    public static final int POSN_LAT_FIELD = 0;
    public static final int POSN_LON_FIELD = 1;
    public static final int AGE_FIELD = 2;
    public static final int ACCURACY_FIELD = 3;
    public static final int ALTITUDE_FIELD = 4;
    public static final int ALT_INFO_FIELD = 5;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /**
     * Shared by all instances and filled once by the static block when the class is initialized.
     */
    protected static final Message2 DEFINITION;

    static {
        // Registered under 329, the same number the no-argument constructor passes to
        // MessageRegistry.createMessage.
        DEFINITION = new Message2("gnss_injct_posn", 329);
        DEFINITION.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 134, 1, 0, "s", false, BaseType.DATE_TIME));
        // Latitude and longitude are signed 32-bit values in semicircles and are exposed as
        // Integer, which holds that full signed range.
        DEFINITION.addField(new FieldDefinition("posn_lat", POSN_LAT_FIELD, 133, 1, 0, "semicircles", false, BaseType.SINT32));
        DEFINITION.addField(new FieldDefinition("posn_lon", POSN_LON_FIELD, 133, 1, 0, "semicircles", false, BaseType.SINT32));
        DEFINITION.addField(new FieldDefinition("age", AGE_FIELD, 134, 1, 0, "s", false, BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("accuracy", ACCURACY_FIELD, 134, 1, 0, "m", false, BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("altitude", ALTITUDE_FIELD, 136, 1, 0, "m", false, BaseType.FLOAT32));
        DEFINITION.addField(new FieldDefinition("alt_info", ALT_INFO_FIELD, 2, 1, 0, "enum", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1, 0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1, 0, "", false, BaseType.BYTE));
    }

    public GnssInjectPositionMessage() {
        super(MessageRegistry.createMessage(329));
    }

    public GnssInjectPositionMessage(Message2 definitionMessage) {
        super(definitionMessage);
    }

    public void setPosnLat(Integer value) {
        setFieldValue(POSN_LAT_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores value.getSeconds() rather than the object itself; a null argument throws
     * NullPointerException before anything is written.
     */
    public void setTimestamp(GarminTime2 value) {
        setFieldValue(TIMESTAMP_FIELD, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Age and accuracy are unsigned 32-bit fields, so they travel as Long; a value such as
     * 3,000,000,000 would overflow int.
     */
    public void setAccuracy(Long value) {
        setFieldValue(ACCURACY_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPosnLon(Integer value) {
        setFieldValue(POSN_LON_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * This UINT8 field is carried as Short, because Byte cannot hold 128 to 255.
     */
    public void setAltInfo(Short value) {
        setFieldValue(ALT_INFO_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setAge(Long value) {
        setFieldValue(AGE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Long getAccuracy() {
        return this.getFieldLongValue(ACCURACY_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setAltitude(Float value) {
        setFieldValue(ALTITUDE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Long getAge() {
        return this.getFieldLongValue(AGE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getAltInfo() {
        return this.getFieldShortValue(ALT_INFO_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getAltitude() {
        return this.getFieldFloatValue(ALTITUDE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getPosnLat() {
        return this.getFieldIntegerValue(POSN_LAT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getPosnLon() {
        return this.getFieldIntegerValue(POSN_LON_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads the raw seconds as Long and leaves the conversion to a time object to
     * timestampToDateTime.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
