/*
 * Bit flags for notification categories, each a distinct power of two, with a name table that
 * nameOf and codeOf search in both directions.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class NotificationCategory {

    public static final short INCOMING_CALL = 0x0001;
    public static final short MISSED_CALL = 0x0002;
    public static final short VOICEMAIL = 0x0004;
    public static final short SOCIAL = 0x0008;
    public static final short SCHEDULE = 0x0010;
    public static final short EMAIL = 0x0020;
    public static final short NEWS = 0x0040;
    public static final short HEALTH = 0x0080;
    public static final short INVALID = InvalidValues.INVALID_SHORT;

    /**
     * Keyed by single flags only: a combined value such as INCOMING_CALL | MISSED_CALL = 0x0003
     * finds no entry, so nameOf gives an empty string.
     */
    private static final Map<Short, String> NAMES_BY_FLAG = new HashMap<Short, String>();

    static {
        NAMES_BY_FLAG.put(INCOMING_CALL, "INCOMING_CALL");
        NAMES_BY_FLAG.put(MISSED_CALL, "MISSED_CALL");
        NAMES_BY_FLAG.put(VOICEMAIL, "VOICEMAIL");
        NAMES_BY_FLAG.put(SOCIAL, "SOCIAL");
        NAMES_BY_FLAG.put(SCHEDULE, "SCHEDULE");
        NAMES_BY_FLAG.put(EMAIL, "EMAIL");
        NAMES_BY_FLAG.put(NEWS, "NEWS");
        NAMES_BY_FLAG.put(HEALTH, "HEALTH");
    }

    /**
     * Returns an empty string for null, INVALID or any unlisted value.
     */
    public static String nameOf(Short flag) {
        return NAMES_BY_FLAG.containsKey(flag) ? NAMES_BY_FLAG.get(flag) : "";
    }

    /**
     * Matches the name exactly and case-sensitively; null or no match returns INVALID.
     */
    public static Short codeOf(String name) {
        for(Map.Entry<Short, String> entry : NAMES_BY_FLAG.entrySet()) {
            if(entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return INVALID;
    }

}
