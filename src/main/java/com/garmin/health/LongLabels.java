package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * A map between {@link java.lang.Long}s and their human-readable labels.
 */
public class LongLabels {

    /**
     *  Returned when no value is associated with a label.
     */
    public static final long DEFAULT_VALUE = InvalidValues.INVALID_LONG;

    public static final long OFF_VALUE = 0L;

    private static final Map<Long, String> labels = new HashMap<>();

    static {
        labels.put(OFF_VALUE, "OFF");
    }

    /**
     * Returns the label associated with the specified value.  Returns empty string if
     * no label is associated with the specified value.
     *
     * @param value Value to lookup
     *
     * @return Label associated with the value
     */
    public static String labelOf(Long value) {
        // A HashMap accepts a null key lookup, so labelOf(null) returns the empty string.
        if (labels.containsKey(value)) {
            return labels.get(value);
        } else {
            return "";
        }
    }

    /**
     * Returns the value associated with the specified label.  Returns default
     * value when no value is associated with the specified label.
     *
     * @param label Label to lookup
     *
     * @return Value associated with the label
     */
    public static Long valueFor(String label) {
        // HashMap iteration order is unspecified. If two values ever shared a label, which one is
        // returned would not be fixed.
        for (Map.Entry<Long, String> entry : labels.entrySet()) {
            if (entry.getValue().equals(label)) {
                return entry.getKey();
            }
        }

        // A null or unknown label falls through to DEFAULT_VALUE, because equals(null) is false.
        return DEFAULT_VALUE;
    }
}
