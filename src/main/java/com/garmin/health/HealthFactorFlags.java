package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Single-bit flags that can be ORed into a mask; NONE is the invalid marker, not a zero mask.
 */
public class HealthFactorFlags {

    public static final long LIGHT                 = 0x1;
    public static final long SLEEP                 = 0x2;
    public static final long PHYSICAL_ACTIVITY     = 0x4;
    public static final long CAFFEINE              = 0x8;
    public static final long MELATONIN             = 0x10;
    public static final long NAPS                  = 0x20;
    public static final long NUTRITION             = 0x40;
    public static final long NONE                  = InvalidValues.INVALID_LONG;

    private static final Map<Long, String> NAMES_BY_FLAG;

    static {
        Map<Long, String> namesByFlag = new HashMap<>();
        namesByFlag.put(LIGHT, "LIGHT");
        namesByFlag.put(SLEEP, "SLEEP");
        namesByFlag.put(PHYSICAL_ACTIVITY, "PHYSICAL_ACTIVITY");
        namesByFlag.put(CAFFEINE, "CAFFEINE");
        namesByFlag.put(MELATONIN, "MELATONIN");
        namesByFlag.put(NAPS, "NAPS");
        namesByFlag.put(NUTRITION, "NUTRITION");
        NAMES_BY_FLAG = namesByFlag;
    }

    /**
     * Returns the name of a single flag, or an empty string if the value is not a known flag
     */
    public static String toName(Long raw) {
        // Unknown values and null both give "" rather than null.
        String result = "";
        if (NAMES_BY_FLAG.containsKey(raw)) {
            result = NAMES_BY_FLAG.get(raw);
        }
        return result;
    }
    /**
     * Returns the flag with the given name, or NONE if no flag has that name
     */
    public static Long fromName(String raw) {
        // A linear search is fine because there are only seven entries; an unmatched or null name
        // gives NONE.
        Long result = NONE;
        for (Map.Entry<Long, String> entry : NAMES_BY_FLAG.entrySet()) {
            if (entry.getValue().equals(raw)) {
                result = entry.getKey();
                break;
            }
        }
        return result;
    }
}
