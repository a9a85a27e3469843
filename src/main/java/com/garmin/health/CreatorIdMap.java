package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Two-way lookup between creator ids and names. Only CREATOR_ID (0) is registered.
 */
public class CreatorIdMap {
    public static final short CREATOR_ID = 0;
    public static final short DEFAULT_ID = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> names = new HashMap<>();

    static {
        names.put(CREATOR_ID, "CREATOR");
    }

    /**
     * get creator id's name
     *
     * @param id creator id
     * @return creator id's name, empty string if id is not supported
     */
    public static String getName(Short id) {
        if (names.containsKey(id)) {
            return names.get(id);
        }
        return "";
    }

    /**
     * get id for creator id's name
     *
     * @param name creator id's name
     * @return id for creator id's name
     * if creator id's name is unknown, default creator id will be returned
     */
    public static Short getId(String name) {
        // Linear scan. Names are compared with equals, so a null name never matches and gets
        // DEFAULT_ID.
        for (Map.Entry<Short, String> entry : names.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_ID;
    }
}
