/*
 * Reads a beat-to-beat log message whose entries pack an interval with two flag bits. getIntervals
 * strips the flags to give plain intervals, while entryAt returns each raw entry with the flags
 * still set. getSampleCount gives the same count as getEntryCount.
 */
package com.garmin.health;

/**
 * BbiRecord FIT message: beat-to-beat intervals logged by the device from the message's timestamp
 * and offset. Each entry holds the interval in its low 14 bits (milliseconds), a confidence bit (14)
 * and a gap flag (15).
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its fields are numbered in the order below.
 */
public class BbiRecord extends Message2 {

    public static final int TIMESTAMP = 253;

    public static final int OFFSET = 0;

    public static final int ENTRY = 1;

    /**
     * Keeps bits 0 to 13, the interval, and drops bit 14 (confidence) and bit 15 (gap).
     */
    private static final int INTERVAL_MASK = 0x3FFF;

    protected static final Message2 PROFILE =
        new Message2("bbi_log", ManufacturerRange.MFG_RANGE_MIN + 4);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("offset", OFFSET, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("entry", ENTRY, 132, 1.0, 0.0, "", false, BaseType.UINT16));
    }

    public BbiRecord(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Offset of the first entry from the timestamp; 0 when not set.
     */
    public int getOffsetSeconds() {
        Integer offset = getFieldIntegerValue(OFFSET, 0, FieldDefinition.MAIN_FIELD);
        // A missing offset counts as 0, putting the first entry at the timestamp itself.
        return offset == null ? 0 : offset;
    }

    public int getEntryCount() {
        return getNumFieldValues(ENTRY, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The entry at index; null where the device logged an invalid value.
     */
    public Integer entryAt(int index) {
        return getFieldIntegerValue(ENTRY, index, FieldDefinition.MAIN_FIELD);
    }

    public int getSampleCount() {
        return getEntryCount();
    }

    /**
     * The intervals of the entries, without their flag bits; 0 for an invalid entry.
     */
    public int[] getIntervals() {
        // Sized by the entry count, so a record without entries yields an empty array.
        int[] intervals = new int[getEntryCount()];
        for (int i = 0; i < intervals.length; i++) {
            Integer entry = entryAt(i);
            // For example entry 0xC320, with both flags set, masks to 0x0320, an interval of 800;
            // a null entry gives 0, the same as a zero interval.
            intervals[i] = entry == null ? 0 : entry & INTERVAL_MASK;
        }
        return intervals;
    }
}
