package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Two-way lookup between known device model ids and their names.
 */
public class DeviceModel {
    public static final int ASSIOMA_UNO_ID = 10;
    public static final int ASSIOMA_DUO_ID = 12;
    public static final int DEFAULT_ID = Constants.INVALID_ID;

    private static final Map<Integer, String> namesById = new HashMap<>();
    static {
		namesById.put(ASSIOMA_UNO_ID, "ASSIOMA_UNO");
		namesById.put(ASSIOMA_DUO_ID, "ASSIOMA_DUO");
    }

    /**
     * Gives an empty string for unknown ids, including null, since the map holds no null key.
     */
    public static String getNameById(Integer id) {
        return (namesById.containsKey(id) ? namesById.get(id) : "");
    }

    /**
     * Linear search over the names. A null or unknown name gives DEFAULT_ID.
     */
    public static Integer getIdByName(String name) {
        for (Map.Entry<Integer, String> entry : namesById.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_ID;
    }
}
