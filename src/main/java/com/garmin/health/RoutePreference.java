package com.garmin.health;

/**
 * Route preference type enum
 */
public enum RoutePreference {
    /**
     * Each short code is what fromCode matches against, so two constants must not share a code.
     */
    ON_ROAD_TIME((short) 0),
    ON_ROAD_DISTANCE((short) 1),
    OFF_ROAD((short) 2),
    MINIMIZE_ASCENT((short) 3),
    ON_ROAD_LOCAL((short) 4),
    ON_ROAD_TOLL((short) 5),
    CYCLING_ROAD((short) 6),

    INVALID((short) 255);

    protected short code;

    private RoutePreference(short code) {
        this.code = code;
    }

    /**
     * An unmatched code gives INVALID (255). A null code throws a NullPointerException during
     * unboxing.
     */
    public static RoutePreference fromCode(Short code) {
        // For each enum in the list
        for (RoutePreference i : RoutePreference.values()) {
            // check if code matches
            if (code == i.code) {
                // return enum
                return i;
            }
        }

        // return invalid if not found
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String nameOf(RoutePreference locationType) {
        return locationType.name();
    }
}
