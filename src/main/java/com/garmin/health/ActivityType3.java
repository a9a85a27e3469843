/*
 * Maps four integer activity codes to their names and back, using one static map filled once when
 * the class loads. nameOf returns an empty string for an unknown or null code. codeOf scans the
 * map entries one by one and returns DEFAULT_TYPE when no name matches.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class ActivityType3 {

    public static final int CARDIO = 0;

    public static final int FLOOR_CLIMB = 1;

    public static final int ELLIPTICAL = 2;

    public static final int STAIR_STEPPER = 3;

    public static final int DEFAULT_TYPE = InvalidValues.INVALID_INT;

    private static final Map<Integer, String> TYPE_NAMES = new HashMap<>();

    public static String nameOf(Integer activityType) {
        return TYPE_NAMES.containsKey(activityType) ? TYPE_NAMES.get(activityType) : "";
    }

    public static Integer codeOf(String name) {
        Iterator iterator = TYPE_NAMES.entrySet().iterator();

        Entry entry;
        do {
            if (!iterator.hasNext()) {
                return DEFAULT_TYPE;
            }

            entry = (Entry) iterator.next();
        } while (!((String) entry.getValue()).equals(name));

        return (Integer) entry.getKey();
    }

    static {
        TYPE_NAMES.put(CARDIO, "CARDIO");
        TYPE_NAMES.put(FLOOR_CLIMB, "FLOOR_CLIMB");
        TYPE_NAMES.put(ELLIPTICAL, "ELLIPTICAL");
        TYPE_NAMES.put(STAIR_STEPPER, "STAIR_STEPPER");
    }
}
