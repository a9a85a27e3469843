/*
 * Single-bit record flag masks, each with a display name. The names differ from the constant
 * names: DIRTY_FLAG maps to "IS_DIRTY_RECORD_BIT". nameOf looks up only exact keys, and fromName
 * finds a key by exact name, falling back to DEFAULT_VALUE.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class RecordFlags {
    /**
     * Each flag occupies its own bit, so flags combine with | and are tested with &. RESERVED_FLAG
     * is the top bit of a 16-bit field.
     */
    public static final int DIRTY_FLAG = 0x0001;
    public static final int NEW_FLAG = 0x0002;
    public static final int SELECTED_FLAG = 0x0004;
    public static final int DELETED_FLAG = 0x0008;
    public static final int RESERVED_FLAG = 0x8000;
    public static final int DEFAULT_VALUE = InvalidValues.INVALID_INT;

    private static final Map<Integer, String> FLAG_NAMES = new HashMap<>();

    static {
        FLAG_NAMES.put(0x0001, "IS_DIRTY_RECORD_BIT");
        FLAG_NAMES.put(0x0002, "IS_NEW_RECORD_BIT");
        FLAG_NAMES.put(0x0004, "IS_SELECTED_RECORD_BIT");
        FLAG_NAMES.put(0x0008, "IS_DELETED_RECORD_BIT");
        FLAG_NAMES.put(0x8000, "RESERVED");
    }

    public static String nameOf(Integer code) {
        // Only single-flag values are keys, so a combined mask such as 0x0003 (dirty plus new)
        // gives the empty string.
        if (FLAG_NAMES.containsKey(code)) {
            return FLAG_NAMES.get(code);
        }

        return "";
    }

    public static Integer fromName(String text) {
        for (Map.Entry<Integer, String> entry : FLAG_NAMES.entrySet()) {
            if (entry.getValue().equals(text)) {
                return entry.getKey();
            }
        }

        return DEFAULT_VALUE;
    }
}
