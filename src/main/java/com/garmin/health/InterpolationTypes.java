package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class InterpolationTypes {
    public static final int TYPE_INTERPOLATED = 1;
    public static final int TYPE_DEFAULT = InvalidValues.INVALID_INT;

    private final static Map<Integer, String> NAMES;

    static {
        NAMES = new HashMap<>();

        NAMES.put(TYPE_INTERPOLATED, "INTERPOLATED");
    }

    public static String getTypeName(Integer type) {
        if (NAMES.containsKey(type)) {
            return NAMES.get(type);
        }
        return "";
    }

    public static Integer getTypeCode(String name) {
        for (Map.Entry<Integer, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return TYPE_DEFAULT;
    }
}
