/*
 * Wraps a decoded Message2 as an actigraphy epoch, reading each field at index 0 by the number
 * constants below against a static PROFILE that the static block fills once. Values come back as
 * boxed types sized to their base type: the UINT8 instance as Short, the UINT16 duration as
 * Integer, the UINT32 counts as Long and the FLOAT32 time as Float. The timestamp becomes a
 * GarminTime2 through timestampToDateTime.
 */
package com.garmin.health;

/**
 * ActigraphyMesg FIT message: one actigraphy epoch of the device, from the message's timestamp, for
 * one actigraphy instance. Its accessors are named as ActigraphyDataListener reads them.
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its fields are numbered in the order below.
 */
public class ActigraphyMesg extends Message2 {

    /**
     * AccelerometerMessage uses the same field number, 253, for its timestamp.
     */
    public static final int TIMESTAMP = 253;

    public static final int INSTANCE = 0;

    public static final int DURATION = 1;

    public static final int TOTAL_ENERGY = 2;

    public static final int ZERO_CROSSING_COUNT = 3;

    public static final int TIME_ABOVE_THRESHOLD = 4;

    /**
     * The global number is an offset from ManufacturerRange.MFG_RANGE_MIN, so it moves if that
     * bound changes.
     */
    protected static final Message2 PROFILE =
        new Message2("actigraphy_log", ManufacturerRange.MFG_RANGE_MIN + 8);

    static {
        // Field numbers 0 to 4 follow the order in which the fields are added below, while
        // timestamp keeps 253.
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("instance", INSTANCE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("duration", DURATION, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("total_energy", TOTAL_ENERGY, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        PROFILE.addField(new FieldDefinition("zero_crossing_count", ZERO_CROSSING_COUNT, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        PROFILE.addField(new FieldDefinition("time_above_threshold", TIME_ABOVE_THRESHOLD, 136, 1.0, 0.0, "s", false, BaseType.FLOAT32));
    }

    public ActigraphyMesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * The actigraphy instance; 0 names none.
     */
    public Short getInstance() {
        // A Short holds the whole UINT8 range of 0 to 255, which a signed byte could not.
        return getFieldShortValue(INSTANCE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The epoch's duration, in seconds.
     */
    public Integer getDuration() {
        // An Integer holds the whole UINT16 range, up to 65535.
        return getFieldIntegerValue(DURATION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The total energy over the epoch.
     */
    public Long getTotalEnergy() {
        // A Long is used because UINT32 values up to 4294967295 overflow an int;
        // getZeroCrossingCount follows the same rule.
        return getFieldLongValue(TOTAL_ENERGY, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The zero crossings counted over the epoch.
     */
    public Long getZeroCrossingCount() {
        return getFieldLongValue(ZERO_CROSSING_COUNT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The time above threshold over the epoch.
     */
    public Float getTimeAboveThreshold() {
        // The FLOAT32 field is returned unconverted as a Float.
        return getFieldFloatValue(TIME_ABOVE_THRESHOLD, 0, FieldDefinition.MAIN_FIELD);
    }
}
