/*
 * Names seven single-bit setting flags and maps between each flag value and its name, in both
 * directions, through one static map filled at class load. Lookups understand single flags only;
 * anything else falls back to an empty name or to DEFAULT_FLAGS.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SettingFlags {

    /**
     * The flags occupy bits 0 to 6, so their values are 1, 2, 4, 8, 16, 32 and 64 and can be
     * combined with bitwise OR.
     */
    public static final int SETTINGS_INITIALIZED = 1 << 0;
    public static final int MOTION_ACTIVATED = 1 << 1;
    public static final int AUTO_BEAM_ANGLE = 1 << 2;
    public static final int AUTO_DECELERATION = 1 << 3;
    public static final int AUTO_TURN_CANCELLATION = 1 << 4;
    public static final int AUTO_INTENSITY_MODE = 1 << 5;
    public static final int POWER_CONSERVATION = 1 << 6;
    public static final int DEFAULT_FLAGS = InvalidValues.INVALID_INT;
    private static final Map<Integer, String> namesByFlag = new HashMap<>();
    static {
        namesByFlag.put(SETTINGS_INITIALIZED, "SETTINGS_INITIALIZED");
        namesByFlag.put(MOTION_ACTIVATED, "MOTION_ACTIVATED");
        namesByFlag.put(AUTO_BEAM_ANGLE, "AUTO_BEAM_ANGLE");
        namesByFlag.put(AUTO_DECELERATION, "AUTO_DECELERATION");
        namesByFlag.put(AUTO_TURN_CANCELLATION, "AUTO_TURN_CANCELLATION");
        namesByFlag.put(AUTO_INTENSITY_MODE, "AUTO_INTENSITY_MODE");
        namesByFlag.put(POWER_CONSERVATION, "POWER_CONSERVATION");
    }

    /**
     * A combined value such as 3 (SETTINGS_INITIALIZED | MOTION_ACTIVATED) is not a key, so it
     * yields an empty string, as does null.
     */
    public static String nameOf(Integer flag) {
        if (namesByFlag.containsKey(flag)) {
            return namesByFlag.get(flag);
        }
        return "";
    }

    /**
     * Scans every entry; a null or unknown name returns DEFAULT_FLAGS.
     */
    public static Integer flagOf(String name) {
        for (Map.Entry<Integer, String> entry : namesByFlag.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_FLAGS;
    }
}
