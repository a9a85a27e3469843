/*
 * Defines message 141's fields in a static block and wraps a Message2 with typed accessors: times
 * are stored as seconds and exposed as GarminTime2, seed positions as raw Integer semicircle
 * values, and the valid field through DisplayMode. Getters go through timestampToDateTime or
 * DisplayMode.fromValue, and setters write the matching raw value back at sub-index 0.
 */
package com.garmin.health;

public class GpsEphemerisStats extends Message2 {
    public static final int FIELD_TIMESTAMP = 253;
    public static final int FIELD_VALID = 0;
    public static final int FIELD_START_TIME = 1;
    public static final int FIELD_END_TIME = 2;
    public static final int FIELD_SEED_TIME = 3;
    public static final int FIELD_SEED_POSITION_LAT = 4;
    public static final int FIELD_SEED_POSITION_LONG = 5;
    public static final int FIELD_CHECKSUM = 252;
    public static final int FIELD_PAD = 251;

    /**
     * Static layout shared by the class and filled once, when the class initialises, by the block
     * below.
     */
    protected static final Message2 GPS_EPHEMERIS_STATS = new Message2("gps_ephemeris_stats", 141);

    static {
        GPS_EPHEMERIS_STATS.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        // Registered as BaseType.BOOL, while getValid and setValid convert it through DisplayMode.
        GPS_EPHEMERIS_STATS.addField(new FieldDefinition("valid", 0, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        GPS_EPHEMERIS_STATS.addField(new FieldDefinition("start_time", 1, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        GPS_EPHEMERIS_STATS.addField(new FieldDefinition("end_time", 2, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        GPS_EPHEMERIS_STATS.addField(new FieldDefinition("seed_time", 3, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        // SINT32 in semicircles, so Integer holds the full signed range; GeoMath.toDegrees turns
        // such a value into degrees.
        GPS_EPHEMERIS_STATS.addField(new FieldDefinition("seed_position_lat", 4, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        GPS_EPHEMERIS_STATS.addField(new FieldDefinition("seed_position_long", 5, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        GPS_EPHEMERIS_STATS.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        GPS_EPHEMERIS_STATS.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public GpsEphemerisStats() {
        // Starts from the registry's message for 141, the number GPS_EPHEMERIS_STATS is declared
        // with.
        super(MessageRegistry.createMessage(141));
    }

    public GpsEphemerisStats(Message2 component) {
        super(component);
    }

    public Short getChecksum() {
        return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Like the other time getters, hands the stored seconds to timestampToDateTime.
     */
    public GarminTime2 getEndTime() {
        return timestampToDateTime(getFieldLongValue(FIELD_END_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    public Byte getPad() {
        return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Raw semicircles, e.g. 1073741824 (2^30) is 90 degrees by GeoMath.toDegrees.
     */
    public Integer getSeedPositionLat() {
        return getFieldIntegerValue(FIELD_SEED_POSITION_LAT, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getSeedPositionLong() {
        return getFieldIntegerValue(FIELD_SEED_POSITION_LONG, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getSeedTime() {
        return timestampToDateTime(getFieldLongValue(FIELD_SEED_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    public GarminTime2 getStartTime() {
        return timestampToDateTime(getFieldLongValue(FIELD_START_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    public DisplayMode getValid() {
        // Read as a Short code first so a missing value can be checked before any conversion.
        Short value = getFieldShortValue(FIELD_VALID, 0, FieldDefinition.MAIN_FIELD);
        // Returns null for an absent field rather than passing null on to DisplayMode.fromValue.
        if(value == null) {
            return null;
        }
        return DisplayMode.fromValue(value);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(FIELD_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setChecksum(Short value) {
        setFieldValue(FIELD_CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setEndTime(GarminTime2 value) {
        // The GarminTime2 setters all store getSeconds() and throw on a null value.
        setFieldValue(FIELD_END_TIME, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(FIELD_PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the Integer unchanged; a position in degrees must go through GeoMath.toSemicircles
     * first, e.g. 90.0 gives 1073741824.
     */
    public void setSeedPositionLat(Integer value) {
        setFieldValue(FIELD_SEED_POSITION_LAT, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSeedPositionLong(Integer value) {
        setFieldValue(FIELD_SEED_POSITION_LONG, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSeedTime(GarminTime2 value) {
        setFieldValue(FIELD_SEED_TIME, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setStartTime(GarminTime2 value) {
        setFieldValue(FIELD_START_TIME, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the enum's value field directly, so a null DisplayMode throws NullPointerException.
     */
    public void setValid(DisplayMode value) {
        setFieldValue(FIELD_VALID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setTimestamp(GarminTime2 value) {
        setFieldValue(FIELD_TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

}
