/*
 * Reads the zero crossing message's fields through typed getters over a wrapped Message2. The
 * static block fills the shared PROFILE once per class, and each getter reads element 0 of the
 * main value for its field number. The timestamp is converted through timestampToDateTime.
 */
package com.garmin.health;

/**
 * ZeroCrossingMesg FIT message: the zero crossings of the accelerometer's signal that the device
 * counted over one stretch of time, with the energy over it and the deadband used.
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its fields are numbered in the order below.
 */
public class ZeroCrossingMesg extends Message2 {

    /**
     * Field number 253 stands apart from the data fields numbered 0 to 3; ZeroCrossingListener
     * requires it along with elapsed time, energy and count, but not deadband.
     */
    public static final int TIMESTAMP = 253;

    public static final int TIME_ELAPSED = 0;

    public static final int ENERGY_TOTAL = 1;

    public static final int ZERO_CROSSING_COUNT = 2;

    public static final int DEADBAND = 3;

    protected static final Message2 PROFILE =
        new Message2("zero_crossing_log", ManufacturerRange.MFG_RANGE_MIN + 7);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("time_elapsed", TIME_ELAPSED, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("energy_total", ENERGY_TOTAL, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        PROFILE.addField(new FieldDefinition("zero_crossing_count", ZERO_CROSSING_COUNT, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("deadband", DEADBAND, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    }

    /**
     * Wraps a message that has already been decoded, unlike UserProfileMesg, which builds its own
     * through MessageRegistry.
     */
    public ZeroCrossingMesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        // ZeroCrossingListener drops the whole message when this returns null.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Integer getTimeElapsed() {
        return getFieldIntegerValue(TIME_ELAPSED, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getEnergyTotal() {
        return getFieldLongValue(ENERGY_TOTAL, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getZeroCrossingCount() {
        return getFieldIntegerValue(ZERO_CROSSING_COUNT, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getDeadband() {
        return getFieldIntegerValue(DEADBAND, 0, FieldDefinition.MAIN_FIELD);
    }
}
