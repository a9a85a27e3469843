/*
 * Gives read access to a decoded event log message: getTimestamp converts the stored seconds,
 * getScale reads one UINT8, and the value field holds several UINT8 entries read by index.
 */
package com.garmin.health;

/**
 * EventMesg FIT message: values the device logs with an event, from a base timestamp, with the
 * scale that serves as their interval.
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its fields are numbered in the order below.
 */
public class EventMesg extends Message2 {

    public static final int TIMESTAMP = 253;

    public static final int SCALE = 0;

    public static final int VALUE = 1;

    protected static final Message2 PROFILE =
        new Message2("event_log", ManufacturerRange.MFG_RANGE_MIN + 1);

    static {
        // Field numbers come from the constants, so the profile and the getters use the same
        // numbers.
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("scale", SCALE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("value", VALUE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
    }

    public EventMesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getScale() {
        return getFieldShortValue(SCALE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * getCount and valueAt read the value field as an array; with a count of 3 the valid indexes
     * are 0, 1 and 2.
     */
    public int getCount() {
        return getNumFieldValues(VALUE, FieldDefinition.MAIN_FIELD);
    }

    public Short valueAt(int index) {
        return getFieldShortValue(VALUE, index, FieldDefinition.MAIN_FIELD);
    }
}
