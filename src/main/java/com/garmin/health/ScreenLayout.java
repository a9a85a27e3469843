package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * The Screen Layout types for a device.
 *
 */
public class ScreenLayout {
    /**
    * Field values
    */

    /**
    * Full Screen Layout
    */
    public static final long FULL_SCREEN = 1;

    /**
    * Half Screen Vertical Layout
    */
    public static final long HALF_VERTICAL = 2;

    /**
    * Half Screen Horizontal Layout
    */
    public static final long HALF_HORIZONTAL = 4;

    /**
    * Half Screen Vertical Right Split Layout
    */
    public static final long HALF_VERTICAL_RIGHT_SPLIT = 8;

    /**
    * Half Screen Horizontal Bottom Split Layout
    */
    public static final long HALF_HORIZONTAL_BOTTOM_SPLIT = 16;

    /**
    * Full Screen Quarter Split layout
    */
    public static final long FULL_QUARTER_SPLIT = 32;

    /**
    * Half Screen Vertical Left Split layout
    */
    public static final long HALF_VERTICAL_LEFT_SPLIT = 64;

    /**
    * Half Screen Horizontal Top Split layout
    */
    public static final long HALF_HORIZONTAL_TOP_SPLIT = 128;

    /**
    * Dynamic Layout
    */
    public static final long DYNAMIC = 256;
    
    /**
     * Each constant is a distinct power of two from 1 to 256. This lets layouts be combined as bit
     * flags. NAMES maps only single flags, so a combined value has no name.
     */
    public static final long DEFAULT_VALUE = InvalidValues.INVALID_LONG;

    private static final Map<Long, String> NAMES = new HashMap<>();

    static {
        NAMES.put(FULL_SCREEN, "FULL_SCREEN");
        NAMES.put(HALF_VERTICAL, "HALF_VERTICAL");
        NAMES.put(HALF_HORIZONTAL, "HALF_HORIZONTAL");
        NAMES.put(HALF_VERTICAL_RIGHT_SPLIT, "HALF_VERTICAL_RIGHT_SPLIT");
        NAMES.put(HALF_HORIZONTAL_BOTTOM_SPLIT, "HALF_HORIZONTAL_BOTTOM_SPLIT");
        NAMES.put(FULL_QUARTER_SPLIT, "FULL_QUARTER_SPLIT");
        NAMES.put(HALF_VERTICAL_LEFT_SPLIT, "HALF_VERTICAL_LEFT_SPLIT");
        NAMES.put(HALF_HORIZONTAL_TOP_SPLIT, "HALF_HORIZONTAL_TOP_SPLIT");
        NAMES.put(DYNAMIC, "DYNAMIC");
    }

    /**
     * Returns the associated name for the provided {@code Long} value.
     * @return the associated name or empty string if the value does not exist.
     */
    public static String nameOf(Long value) {
        // Looks up only exact single values. A combination such as 3 returns an empty string.
        return NAMES.containsKey(value) ? NAMES.get(value) : "";
    }

    /**
     * Returns the associated value of the provided name.
     * @return the associated value or {@code DEFAULT_VALUE} if the name does not exist.
     */
    public static Long valueOf(final String name) {
        // The name match is exact. An unknown name returns DEFAULT_VALUE rather than null.
        for (Map.Entry<Long, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_VALUE;
    }
}
