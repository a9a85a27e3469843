/*
 * Translates single-bit connectivity flags to names and back through one static map filled at
 * class load.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class ConnectivityType {

    public static final int ANT = 1 << 0;
    public static final int BLE = 1 << 1;
    public static final int BLUETOOTH_CLASSIC = 1 << 2;
    public static final int DEFAULT_VALUE = InvalidValues.INVALID_INT;

    private static final Map<Integer, String> NAMES = new HashMap<Integer, String>();
    static {
        NAMES.put(ANT, "ANT");
        NAMES.put(BLE, "BLE");
        NAMES.put(BLUETOOTH_CLASSIC, "BLUETOOTH_CLASSIC");
    }

    /**
     * Only exact single flags are keys, so a combined mask such as ANT | BLE, which is 3, gets the
     * empty string.
     */
    public static String toName(Integer type) {
        if (NAMES.containsKey(type)) {
            return NAMES.get(type);
        } else {
            return "";
        }
    }

    /**
     * Scans the map linearly; an unknown or null name yields DEFAULT_VALUE, never null.
     */
    public static Integer fromName(String type) {
        for (Map.Entry<Integer, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(type)) {
                return entry.getKey();
            }
        }
        return DEFAULT_VALUE;
    }
}
