/*
 * Typed accessors over a Message2 record for message number 394, covering a validity flag, start,
 * end and seed times, a seed latitude and longitude in semicircles, and a timestamp. The static
 * PROFILE lists the fields, and every getter and setter reaches its field through a *_NUM constant
 * at sub-index 0 of the main field. The four time fields are kept as raw seconds: getters pass the
 * stored long to timestampToDateTime and setters store GarminTime2.getSeconds(). The validity flag
 * is read and written as a DisplayMode code.
 */
package com.garmin.health;

/**
 * EphemerisStatsMessage: gpe_ephemeris_stats message profile (#394)
 */
public class EphemerisStatsMessage extends Message2 {
    public static final int TIMESTAMP_NUM = 253;
    public static final int VALID_NUM = 0;
    public static final int START_TIME_NUM = 1;
    public static final int END_TIME_NUM = 2;
    public static final int SEED_TIME_NUM = 3;
    public static final int SEED_POSITION_LAT_NUM = 4;
    public static final int SEED_POSITION_LONG_NUM = 5;
    public static final int CHECKSUM_NUM = 252;
    public static final int PAD_NUM = 251;

    /**
     * Layout of message 394, built once at class load; its field numbers 253, 252 and 251 must
     * stay equal to TIMESTAMP_NUM, CHECKSUM_NUM and PAD_NUM.
     */
    protected static final Message2 PROFILE;
    static {
        PROFILE = new Message2("gpe_ephemeris_stats", 394);
        PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1, 0, "", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("valid", 0, 0, 1, 0, "", false, BaseType.BOOL));
        PROFILE.addField(new FieldDefinition("start_time", 1, 134, 1, 0, "", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("end_time", 2, 134, 1, 0, "", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("seed_time", 3, 134, 1, 0, "", false, BaseType.DATE_TIME));
        // Latitude and longitude share the same signed 32-bit form and semicircle units, which is
        // why their getters and setters use Integer rather than Float.
        PROFILE.addField(new FieldDefinition("seed_position_lat", 4, 133, 1, 0, "semicircles", false, BaseType.SINT32));
        PROFILE.addField(new FieldDefinition("seed_position_long", 5, 133, 1, 0, "semicircles", false, BaseType.SINT32));
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
    }

    /**
     * Creates a blank message 394 from the registry, matching the number PROFILE is built with.
     */
    public EphemerisStatsMessage() {
        super(MessageRegistry.createMessage(394));
    }

    public EphemerisStatsMessage(Message2 message) {
        super(message);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getEndTime() {
        return timestampToDateTime(getFieldLongValue(END_TIME_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the stored semicircle count as an Integer; this class applies no conversion to
     * degrees.
     */
    public Integer getSeedPositionLat() {
        return getFieldIntegerValue(SEED_POSITION_LAT_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getSeedPositionLong() {
        return getFieldIntegerValue(SEED_POSITION_LONG_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getSeedTime() {
        return timestampToDateTime(getFieldLongValue(SEED_TIME_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    public GarminTime2 getStartTime() {
        return timestampToDateTime(getFieldLongValue(START_TIME_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    public DisplayMode getValid() {
        // Null when the valid field holds no value; otherwise the short code is mapped through
        // DisplayMode.fromValue.
        Short value = getFieldShortValue(VALID_NUM, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : DisplayMode.fromValue(value);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The GarminTime2 setters call getSeconds directly, so null arguments throw.
     */
    public void setEndTime(GarminTime2 endTime) {
        setFieldValue(END_TIME_NUM, 0, endTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the semicircle count unchanged; no range check is made here.
     */
    public void setSeedPositionLat(Integer seedPositionLat) {
        setFieldValue(SEED_POSITION_LAT_NUM, 0, seedPositionLat, FieldDefinition.MAIN_FIELD);
    }

    public void setSeedPositionLong(Integer seedPositionLong) {
        setFieldValue(SEED_POSITION_LONG_NUM, 0, seedPositionLong, FieldDefinition.MAIN_FIELD);
    }

    public void setSeedTime(GarminTime2 seedTime) {
        setFieldValue(SEED_TIME_NUM, 0, seedTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setStartTime(GarminTime2 startTime) {
        setFieldValue(START_TIME_NUM, 0, startTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setTimestamp(GarminTime2 timestamp) {
        setFieldValue(TIMESTAMP_NUM, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setValid(DisplayMode valid) {
        // valid must be non-null, because its value field is read directly; this is the reverse of
        // getValid's lookup.
        setFieldValue(VALID_NUM, 0, valid.value, FieldDefinition.MAIN_FIELD);
    }
}
