/*
 * Named short codes for a mode, with a static name table that nameOf and codeOf search in both
 * directions.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class ModeCodes {
    
    public static final short MANUAL = 0x00;
    public static final short TIMER_START_STOP = 0x01;
    public static final short RADAR_ENABLED = 0x02;
    public static final short MANUALLY_ENABLED = 0x03;
    public static final short MANUALLY_DISABLED = 0x04;
    public static final short INVALID = InvalidValues.INVALID_SHORT;
    
    /**
     * Holds every code except INVALID, so INVALID has no name.
     */
    private static final Map<Short, String> NAMES_BY_CODE = new HashMap<Short, String>();
    
    static {
        NAMES_BY_CODE.put(MANUAL, "MANUAL");
        NAMES_BY_CODE.put(TIMER_START_STOP, "TIMER_START_STOP");
        NAMES_BY_CODE.put(RADAR_ENABLED, "RADAR_ENABLED");
        NAMES_BY_CODE.put(MANUALLY_ENABLED, "MANUALLY_ENABLED");
        NAMES_BY_CODE.put(MANUALLY_DISABLED, "MANUALLY_DISABLED");
    }
    
    /**
     * Unknown codes, INVALID and null all give an empty string rather than null.
     */
    public static String nameOf(Short code) {
        return NAMES_BY_CODE.containsKey(code) ? NAMES_BY_CODE.get(code) : "";
    }
    
    /**
     * Scans the table in turn; a null or unmatched name returns INVALID.
     */
    public static Short codeOf(String name) {
        for(Map.Entry<Short, String> entry : NAMES_BY_CODE.entrySet()) {
            if(entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return INVALID;
    }

}
