/*
 * Wraps a decoded Message2 as accelerometer data, reading fields by the number constants below
 * against a static PROFILE that the static block fills once. The axis fields are arrays: the count
 * methods give how many samples the message holds, and the value methods read one sample by index.
 * The timestamp fields are read at index 0 only, and timestamp becomes a GarminTime2 through
 * timestampToDateTime.
 */
package com.garmin.health;

/**
 * AccelerometerMessage FIT message: the x, y and z samples of one stretch of accelerometer data,
 * with the 32768 Hz tick counter at its start; laid out as the hsa_gyroscope_data message
 * ({@link HsaGyroscopeDataMessage}).
 * <p>
 * Its message number is the public FIT profile's hsa_accelerometer_data (302).
 */
public class AccelerometerMessage extends Message2 {

    /**
     * ActigraphyMesg uses the same field number, 253, for its timestamp.
     */
    public static final int TIMESTAMP = 253;

    public static final int ACCEL_X = 2;

    public static final int ACCEL_Y = 3;

    public static final int ACCEL_Z = 4;

    public static final int TIMESTAMP_32K = 5;

    /**
     * One profile is shared by all instances; the static block adds its fields once when the class
     * loads.
     */
    protected static final Message2 PROFILE =
        new Message2("hsa_accelerometer_data", 302);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // The three axis fields are SINT16 samples with no units, while timestamp_32k counts
        // 1/32768 s ticks as a UINT32.
        PROFILE.addField(new FieldDefinition("accel_x", ACCEL_X, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        PROFILE.addField(new FieldDefinition("accel_y", ACCEL_Y, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        PROFILE.addField(new FieldDefinition("accel_z", ACCEL_Z, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        PROFILE.addField(new FieldDefinition("timestamp_32k", TIMESTAMP_32K, 134, 1.0, 0.0, "1/32768 s", false, BaseType.UINT32));
    }

    public AccelerometerMessage(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        // The raw long at index 0 is converted through timestampToDateTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Long getTimestamp32k() {
        return getFieldLongValue(TIMESTAMP_32K, 0, FieldDefinition.MAIN_FIELD);
    }

    public int getXCount() {
        // Number of X samples in this message; valid indices for getXValue run from 0 to this
        // count minus one.
        return getNumFieldValues(ACCEL_X, FieldDefinition.MAIN_FIELD);
    }

    public int getYCount() {
        return getNumFieldValues(ACCEL_Y, FieldDefinition.MAIN_FIELD);
    }

    public int getZCount() {
        return getNumFieldValues(ACCEL_Z, FieldDefinition.MAIN_FIELD);
    }

    public Float getXValue(int index) {
        // Each axis sample is read by index as a Float, and the Y and Z axes work the same way.
        return getFieldFloatValue(ACCEL_X, index, FieldDefinition.MAIN_FIELD);
    }

    public Float getYValue(int index) {
        return getFieldFloatValue(ACCEL_Y, index, FieldDefinition.MAIN_FIELD);
    }

    public Float getZValue(int index) {
        return getFieldFloatValue(ACCEL_Z, index, FieldDefinition.MAIN_FIELD);
    }
}
